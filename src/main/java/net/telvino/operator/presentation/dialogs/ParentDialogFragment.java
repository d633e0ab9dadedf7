/*
 * Base dialog fragment that keeps the inflated root view for view lookups and delivers results
 * either to the hosting activity or to the target fragment.
 */
package net.telvino.operator.presentation.dialogs;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.view.View;

import net.telvino.operator.presentation.activities.ParentActivity;

public class ParentDialogFragment extends DialogFragment {

    private View mRootView;

    /**
     * setRootView must be called first, because mRootView is null until then.
     */
    protected View findViewById(@IdRes int resId) {
        return mRootView.findViewById(resId);
    }

    protected void setRootView(View v) {
        mRootView = v;
    }

    protected View getRootView() {
        return mRootView;
    }

    /**
     * When true, the host activity must be a ParentActivity; when false, a target fragment must
     * have been set.
     */
    protected void sendResult(int requestCode, int resultCode, Intent intent, boolean isActivityOpen) {
        if (isActivityOpen) {
            ((ParentActivity) getActivity()).onDialogResult(requestCode, resultCode, intent);
        } else {
            getTargetFragment().onActivityResult(requestCode, resultCode, intent);
        }
    }
}
