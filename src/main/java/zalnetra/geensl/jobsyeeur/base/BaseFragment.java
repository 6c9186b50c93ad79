/*
 * Base fragment that inflates the layout its subclass names. It also offers shortcuts to toast
 * through ToastUtils and to start a screen from the hosting activity.
 */
package zalnetra.geensl.jobsyeeur.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

/**
 * A fragment whose view is the layout that getLayoutId names.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * @return fragment布局文件资源id
     */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void openActivity(Class<?> cls) {
        // Call only while the fragment is attached, since getActivity supplies the context the
        // intent is built from.
        startActivity(new Intent(getActivity(), cls));
    }
}
