/*
 * Same registry shape as OnCountDownDispatcher, used by Pretimer. Here every notify method,
 * including notifyAllCountDown, loops over the live list, so adding or removing a listener inside
 * any callback throws ConcurrentModificationException. Duplicate adds are kept, and removeListener
 * drops one copy.
 */
package net.telvino.operator.data.management.timer.timer_listener;

import java.util.ArrayList;

/**
 * Static listener registry for the pretimer. Listeners stay registered until removed.
 */
public class OnPretimerCountDownDispatcher {
    private static ArrayList<OnCountDownListener> listenerList = new ArrayList<>();

    public static void addListener(OnCountDownListener onCountDownListener) {
        listenerList.add(onCountDownListener);
    }

    /**
     * Removes the first entry equal to the argument; it does nothing if the listener is absent.
     */
    public static void removeListener(OnCountDownListener onCountDownListener) {
        listenerList.remove(onCountDownListener);
    }

    /**
     * Called from the Timer thread once per second while the pretimer runs.
     */
    public static void notifyAllCountDown(String timeLeft) {
        for (OnCountDownListener listener : listenerList) {
            if (listener != null) {
                listener.onCountDown(timeLeft);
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
