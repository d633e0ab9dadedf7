package net.telvino.operator.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Предок всех фрагментов c дополнительным весом. Используйте его как наследник для Fragment.
 * Он нужен для унификации работы с findViewById.
 */

public class ParentFragment extends Fragment {
    /**
     * Captured in onCreate, so it is null before then.
     */
    public Activity activity;
    /**
     * Must be set through setRootView before findViewById is called, else it throws
     * NullPointerException.
     */
    private View vRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    protected void setRootView(@NonNull View rootView) {
        this.vRootView = rootView;
    }

    protected View getRootView() {
        return vRootView;
    }

    protected View findViewById(int id) {
        return vRootView.findViewById(id);
    }

}
