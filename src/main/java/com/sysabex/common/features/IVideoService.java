/*
 * Commands to start, pause and stop a video recording.
 */
package com.sysabex.common.features;

public interface IVideoService {

    void startRecording();

    void pauseRecording();

    void stopRecording();
}
