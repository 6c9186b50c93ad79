package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseFragment;

/**
 * Complaint form with name, phone, amount and free-text fields.
 */
public class ComplaintFragment extends BaseFragment {


    @BindView(R.id.feedbackName)
    EditText feedbackName;
    @BindView(R.id.feedbackPhone)
    EditText feedbackPhone;
    @BindView(R.id.feedbackMoney)
    EditText feedbackMoney;
    @BindView(R.id.feedbackText)
    EditText feedbackText;
    Unbinder unbinder;

    /**
     * @return fragment布局文件资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaint;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void h() {
        super.h();
        // Releases the bindings made at view creation. After this the EditText fields are null and
        // must not be read.
        unbinder.unbind();
    }

    @OnClick(R.id.feedback_btn)
    public void onViewClicked() {
    }
}
