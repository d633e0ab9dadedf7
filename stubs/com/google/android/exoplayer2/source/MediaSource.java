// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer, not served): something
// the stand-in player can take as (part of) its playlist.
package com.google.android.exoplayer2.source;

/**
 * Empty here, unlike ExoPlayer's MediaSource, which declares many methods.
 */
public interface MediaSource {
}
