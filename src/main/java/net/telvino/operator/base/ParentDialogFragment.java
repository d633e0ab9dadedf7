package net.telvino.operator.base;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Предок всех диалогов c дополнительным весом. Используйте его как наследник для DialogFragment.
 * Он нужен для унификации работы с findViewById.
 * Используйте sendResult(...) вместо стандартных методов.
 */

@AndroidEntryPoint
public class ParentDialogFragment extends Hilt_ParentDialogFragment {

    /**
     * Set by subclasses through setRootView; findViewById fails with NullPointerException until
     * then.
     */
    private View mRootView;

    protected <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected void setRootView(@NonNull View rootView) {
        mRootView = rootView;
    }

    protected View getRootView() {
        return mRootView;
    }

    /**
     * Routes a result either to the hosting ParentActivity or to the target fragment. The first
     * path needs a ParentActivity host, the second a target fragment set.
     */
    protected void sendResult(int requestCode, int resultCode, Intent data, boolean sendToActivity) {

        if (sendToActivity) {

            ((ParentActivity) getActivity()).onDialogResult(requestCode, resultCode, data);
        } else {

            getTargetFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
