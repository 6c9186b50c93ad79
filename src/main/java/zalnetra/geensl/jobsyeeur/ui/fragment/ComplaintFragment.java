/*
 * Shows a complaint form with four text fields bound from fragment_complaint, and releases those
 * bindings when the view is destroyed.
 */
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

public class ComplaintFragment extends BaseFragment {


    @BindView(R.id.feedback_name)
    EditText feedbackName;
    @BindView(R.id.feedback_phone)
    EditText feedbackPhone;
    @BindView(R.id.feedback_money)
    EditText feedbackMoney;
    @BindView(R.id.feedback_text)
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows the base class's inflation, so the four EditText fields are usable only
        // from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound fields. A second unbind on the same Unbinder
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.feedback_apply)
    public void onViewClicked() {
    }
}
