/*
 * Runs as a singleton background thread that, about once a second, calls update on every
 * registered observer unless a delay is in effect. The loop reads the stop flag through a
 * synchronized getter, so setStopped(true) ends it after the current sleep. Delay starts a helper
 * thread that holds the delayed flag for the given number of seconds.
 */
package net.telvino.operator.controller.net.controller;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Contract;

public class DataDispatcher extends Thread {
    /**
     * swapInstance replaces this with a fresh, unstarted dispatcher; callers holding the old
     * instance keep the old thread.
     */
    private static DataDispatcher ourInstance = new DataDispatcher();
    /**
     * The copy-on-write list lets notifyObservers iterate over a snapshot, so an add or remove
     * during a notification pass does not disturb it.
     */
    private List<Observer> observers = new CopyOnWriteArrayList<>();
    private boolean isStopped;
    private boolean isDelayed;
    private Thread delayThread;

    private DataDispatcher() { }

    @Contract(pure = true)
    public static DataDispatcher getInstance() {
        return ourInstance;
    }
    void swapInstance() {
        ourInstance = new DataDispatcher();
    }

    @Override
    public void run() {
        super.run();
        while (!isStopped()) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!isDelayed) {
                notifyObservers();
            }
        }
    }

    public void delay(final int seconds) {
        // An interrupted earlier delay thread exits without clearing the flag, and the new thread
        // sets it again, so only the latest delay decides when ticks resume.
        if (delayThread != null) {
            delayThread.interrupt();
        }

        delayThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    setDelayed(true);
                    TimeUnit.SECONDS.sleep(seconds);
                    setDelayed(false);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        delayThread.start();
    }
    public synchronized void setDelayed(boolean delayed) {
        isDelayed = delayed;
    }

    public interface Observer {
        void update();
    }

    public synchronized void addObserver(Observer observer) {
        observers.add(observer);
    }
    public synchronized void deleteObserver(Observer observer) {
        observers.remove(observer);
    }
    @Contract(pure = true) private synchronized List<Observer> getObservers() { return observers; }
    @Contract(pure = true) private synchronized boolean isStopped() { return isStopped; }
    synchronized void setStopped(boolean stopped) { isStopped = stopped; }

    private synchronized void notifyObservers() {
        for (DataDispatcher.Observer o : getObservers()) {
            o.update();
        }
    }
}
