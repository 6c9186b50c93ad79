/*
 * Connects LoginActivity to its layout. The two input fields are looked up by id. Four views
 * (login, get-code, agreement link, agreement checkbox) are cast into the activity's fields and
 * given debouncing click listeners that all call onViewClicked. Those four views are also held
 * here so unbind can remove their listeners after it nulls the activity's fields. A second unbind
 * throws.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewBtnGetverify;

  private View viewLoginAgreement;

  private View viewIdIvSelect3;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once with a message naming the field.
    target.etInputnumber = Utils.findRequiredViewAsType(source, R.id.et_inputnumber, "field 'etInputnumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Each clickable view is looked up once and used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // onViewClicked switches on p0.getId(), so all four listeners can share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getverify, "field 'btnGetverify' and method 'onViewClicked'");
    target.btnGetverify = Utils.castView(view, R.id.btn_getverify, "field 'btnGetverify'", TextView.class);
    viewBtnGetverify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'loginAgreement' and method 'onViewClicked'");
    target.loginAgreement = Utils.castView(view, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    viewLoginAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_select3, "field 'idIvSelect3' and method 'onViewClicked'");
    target.idIvSelect3 = Utils.castView(view, R.id.id_iv_select3, "field 'idIvSelect3'", ImageView.class);
    viewIdIvSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Only the first unbind gets past this check; target is then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputnumber = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnGetverify = null;
    target.loginAgreement = null;
    target.idIvSelect3 = null;

    // The listeners capture target, so they are removed to stop the views from reaching the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnGetverify.setOnClickListener(null);
    viewBtnGetverify = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewIdIvSelect3.setOnClickListener(null);
    viewIdIvSelect3 = null;
  }
}
