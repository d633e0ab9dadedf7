// Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer, not
// served): the stand-in player reads no media, so there is nothing to make here.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    /**
     * Both arguments are ignored. ExoPlayer builds data sources from them.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
