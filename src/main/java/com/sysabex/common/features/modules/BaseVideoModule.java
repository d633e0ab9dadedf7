/*
 * Base for modules: each one gets a log tag from its runtime class name and a Context that stays
 * null until setContext is called.
 */
package com.sysabex.common.features.modules;

import android.content.Context;

public abstract class BaseVideoModule<T, P> implements IVideoModule<T, P> {

    protected String TAG = getClass().getSimpleName();

    private Context mContext;

    public void setContext(final Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
