/*
 * Keeps a static list of OnCountDownListener objects for the main game timer and sends each event
 * to every non-null entry in the order they were added. addListener does not check for duplicates,
 * so a listener added twice gets every event twice, and removeListener removes only one copy.
 * notifyAllCountDown loops over an array copy, so listeners may add or remove themselves during
 * that callback. The other notify methods loop over the live list, so a change made during their
 * callbacks throws ConcurrentModificationException.
 */
package net.telvino.operator.data.management.timer.timer_listener;

import java.util.ArrayList;

public class OnCountDownDispatcher {
    /**
     * Shared by all callers and not synchronized, while ticks arrive on the Timer thread.
     */
    private static ArrayList<OnCountDownListener> listenerList = new ArrayList<>();

    public static void addListener(OnCountDownListener onCountDownListener) {
        listenerList.add(onCountDownListener);
    }

    public static void removeListener(OnCountDownListener onCountDownListener) {
        listenerList.remove(onCountDownListener);
    }

    public static void notifyAllCountDown(String timeLeft) {
        // A snapshot taken once per tick; listeners added during this loop first hear the next
        // tick.
        Object[] listeners = listenerList.toArray();

        for (int i = 0, e = listeners.length; i < e; ++i) {
            if (listeners[i] != null) {
                ((OnCountDownListener) listeners[i]).onCountDown(timeLeft);
            }
        }
    }

    public static void notifyAllGeneralTimeChanged(String timeLeft) {
        for (OnCountDownListener listener : listenerList) {
            if (listener != null) {
                listener.onGeneralTimeChanged(timeLeft);
            }
        }
    }

    public static void notifyAllStarted() {
        for (OnCountDownListener listener : listenerList) {
            if (listener != null) {
                listener.onStarted();
            }
        }
    }

    public static void notifyAllStopped() {
        for (OnCountDownListener listener : listenerList) {
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    public static void notifyAllPaused() {
        for (OnCountDownListener listener : listenerList) {
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    public static void notifyAllResumed() {
        for (OnCountDownListener listener : listenerList) {
            if (listener != null) {
                listener.onResumed();
            }
        }
    }
}
