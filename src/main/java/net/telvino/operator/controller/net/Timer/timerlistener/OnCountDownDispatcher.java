/*
 * Broadcasts main-timer events to listeners held in one static list shared by all callers. Each
 * notify method walks the list in the order listeners were added, skips null entries and calls the
 * matching OnCountDownListener method.
 */
package net.telvino.operator.controller.net.Timer.timerlistener;

import java.util.ArrayList;

public class OnCountDownDispatcher {

    /**
     * Listeners are never removed; adding the same one twice makes it receive every event twice.
     */
    private static ArrayList<OnCountDownListener> listenerList = new ArrayList<>();

    public static void addListener(OnCountDownListener l) {
        listenerList.add(l);
    }

    /**
     * When MainGameTimer calls this on a tick, it runs on the Timer thread, so listeners receive
     * it off the main thread.
     */
    public static void notifyAllCountDown(String timeLeft) {
        for (OnCountDownListener l : listenerList) {
            if (l != null) {
                l.onCountDown(timeLeft);
            }
        }
    }

    public static void notifyAllGeneralTimeChanged(String timeLeft) {
        for (OnCountDownListener l : listenerList) {
            if (l != null) {
                l.onGeneralTimeChanged(timeLeft);
            }
        }
    }

    public static void notifyAllStarted() {
        for (OnCountDownListener l : listenerList) {
            if (l != null) {
                l.onStarted();
            }
        }
    }

    public static void notifyAllStopped() {
        for (OnCountDownListener l : listenerList) {
            if (l != null) {
                l.onStopped();
            }
        }
    }

    public static void notifyAllPaused() {
        for (OnCountDownListener l : listenerList)
            if (l != null) {
                l.onPaused();
            }
    }

    public static void notifyAllResumed() {
        for (OnCountDownListener l : listenerList)
            if (l != null) {
                l.onResumed();
            }
    }


}
