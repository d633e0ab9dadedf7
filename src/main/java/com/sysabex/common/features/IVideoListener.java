/*
 * Callbacks for when video recording starts, pauses and stops.
 */
package com.sysabex.common.features;

public interface IVideoListener {

    void onStart();

    void onPause();

    void onStop();
}
