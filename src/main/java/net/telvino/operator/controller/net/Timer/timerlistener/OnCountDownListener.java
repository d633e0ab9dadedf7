/*
 * Callbacks for timer events; time values arrive as preformatted minutes:seconds strings.
 */
package net.telvino.operator.controller.net.Timer.timerlistener;

public interface OnCountDownListener {

    void onCountDown(String timeLeft);

    void onGeneralTimeChanged(String timeLeft);

    void onStarted();

    void onStopped();

    void onPaused();

    void onResumed();
}
