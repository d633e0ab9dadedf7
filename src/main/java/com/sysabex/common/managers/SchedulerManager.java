/*
 * Wraps one process-wide scheduled pool of ten threads. It runs tasks at once, after a delay or
 * again and again, and runs video modules once a minute. getInstance creates the single manager
 * the first time it is needed. destroy shuts the pool down and sets it to null while the singleton
 * is kept, so the scheduling methods must not be called after destroy.
 */
package com.sysabex.common.managers;

import com.sysabex.common.features.modules.IVideoModule;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SchedulerManager {

    private static SchedulerManager schedulerManager;
    private ScheduledExecutorService executorService;

    private SchedulerManager() {
        executorService = Executors.newScheduledThreadPool(10);
    }

    public static final SchedulerManager getInstance() {

        if (schedulerManager == null) {
            synchronized (SchedulerManager.class) {
                if (schedulerManager == null) {
                    schedulerManager = new SchedulerManager();
                }
            }
        }

        return schedulerManager;
    }

    public ScheduledFuture addSchedule(final Runnable task, final long delay, final TimeUnit units) {
        return executorService.schedule(task, delay, units);
    }

    public void execute(final Runnable task) {
        executorService.execute(task);
    }

    /**
     * With a fixed delay, the wait is counted from the end of one run to the start of the next.
     */
    public ScheduledFuture addScheduleWithFixedDelay(final Runnable task, final long initialDelay, final long delay, final TimeUnit units) {
        return executorService.scheduleWithFixedDelay(task, initialDelay, delay, units);
    }

    /**
     * With a fixed rate, runs are spaced from their start times however long each run takes, and a
     * late run is not started at the same time as the next one.
     */
    public ScheduledFuture addScheduleAtFixedRate(final Runnable task, final long initialDelay, final long delay, final TimeUnit units) {
        return executorService.scheduleAtFixedRate(task, initialDelay, delay, units);
    }

    public void cancelSchedule(final ScheduledFuture scheduledFuture) {
        // Futures that are already cancelled or finished are left alone. cancel(false) lets a run
        // in progress finish and stops only the runs still to come.
        if (scheduledFuture != null && !scheduledFuture.isCancelled() && !scheduledFuture.isDone()) {
            scheduledFuture.cancel(false);
        }
    }

    public void destroy() {
        if (executorService != null) {
            // shutdown refuses new tasks. Under the default policy, delayed one-time tasks still
            // run, but periodic ones stop.
            executorService.shutdown();
            executorService = null;
        }
    }

    /**
     * Calls doAction with the same param every minute, the first time after one minute, and throws
     * away the result. If doAction throws an exception, the executor stops scheduling further runs
     * for that module.
     */
    public ScheduledFuture startModule(final IVideoModule videoModule, final Object param) {
        return executorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                videoModule.doAction(param);
            }
        }, 1, 1, TimeUnit.MINUTES);
    }
}
