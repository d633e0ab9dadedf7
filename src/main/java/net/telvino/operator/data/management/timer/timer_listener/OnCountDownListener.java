/*
 * Callbacks used by both dispatchers: the countdown text on each tick, the new length text when it
 * is set while idle, and start and stop events.
 */
package net.telvino.operator.data.management.timer.timer_listener;

public interface OnCountDownListener {
    void onCountDown(String timeLeft);
    void onGeneralTimeChanged(String time);
    void onStarted();
    void onStopped();
    void onPaused();
    void onResumed();
}
