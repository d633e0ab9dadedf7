package net.telvino.operator.proto_communication.servers;

import android.util.Log;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One selector thread for one or more servers. Every socket operation of the registered protocol
 * handlers runs here: handlers open their channels in onStart and register them with the selector,
 * using a {@link SelectionHandler} as the key attachment. Other threads hand work over with post,
 * which wakes the selector. A handler whose onStart fails is retried every second while the thread
 * runs (a port still held by a previous run, for example).
 */
public class NetworkThread extends Thread {

    /**
     * Attached to a selection key; called on this thread when the key is ready.
     */
    public interface SelectionHandler {
        void keySelected(SelectionKey key);
    }

    /**
     * Life cycle of one server on this thread.
     */
    public interface ProtocolHandler {
        void onStart(Selector selector) throws IOException;

        void onStop() throws IOException;

        /**
         * Absolute time (System.currentTimeMillis) at which processTimeouts should run next;
         * Long.MAX_VALUE when nothing is due.
         */
        long getNextWakeupTime();

        void processTimeouts();
    }

    /**
     * Milliseconds between two onStart attempts of a handler that failed to start.
     */
    static final long START_RETRY_DELAY = 1000;

    private final ConcurrentLinkedQueue<Runnable> mTasks = new ConcurrentLinkedQueue<>();
    /**
     * Handlers that are started, in start order. Touched only on this thread.
     */
    private final List<ProtocolHandler> mStarted = new ArrayList<>();
    /**
     * Handlers waiting for a (re)try of onStart, with the time of that try. Only this thread.
     */
    private final Map<ProtocolHandler, Long> mPending = new LinkedHashMap<>();
    private volatile boolean mRunning = true;
    private volatile Selector mSelector;

    public NetworkThread(String name) {
        super(name);
    }

    /**
     * May be called before or after start; onStart runs on this thread.
     */
    public void addHandler(final ProtocolHandler handler) {
        post(() -> {
            // A handler that is already started is never started twice; adding a pending one again
            // resets its retry time to now.
            if (!mStarted.contains(handler)) {
                // A retry time of 0 is always in the past, so onStart is tried on the next loop
                // pass.
                mPending.put(handler, 0L);
            }
        });
    }

    /**
     * onStop runs on this thread, after the tasks queued before this call.
     */
    public void removeHandler(final ProtocolHandler handler) {
        post(() -> {
            // A handler that never started is only dropped; its failed start already ran onStop.
            mPending.remove(handler);
            if (mStarted.remove(handler)) {
                stopHandler(handler);
            }
        });
    }

    /**
     * Returns false when the thread has been shut down.
     */
    public boolean post(Runnable task) {
        if (!mRunning) {
            return false;
        }
        mTasks.add(task);
        // Before run has opened the selector there is nothing to wake; the loop runs runTasks
        // before its first select, so the task still runs.
        Selector selector = mSelector;
        if (selector != null) {
            selector.wakeup();
        }
        return true;
    }

    /**
     * Runs the queued tasks, stops every started handler and ends the thread.
     */
    public void shutdown() {
        // This only signals the thread; it does not wait for it to end.
        mRunning = false;
        Selector selector = mSelector;
        if (selector != null) {
            selector.wakeup();
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void run() {
        Selector selector;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            Log.e("proto_srv", "selector open failed", e);
            mRunning = false;
            return;
        }
        // Published only after the selector opened, so post and shutdown never wake a selector
        // that is not ready yet.
        mSelector = selector;
        try {
            while (mRunning) {
                runTasks();
                startPending(selector);

                long now = System.currentTimeMillis();
                long wakeup = Long.MAX_VALUE;
                for (ProtocolHandler handler : mStarted) {
                    wakeup = Math.min(wakeup, handler.getNextWakeupTime());
                }
                for (Long retry : mPending.values()) {
                    wakeup = Math.min(wakeup, retry);
                }
                // Tasks added while tasks or starts ran would otherwise wait for the next select
                // to return, which may be forever.
                if (!mTasks.isEmpty()) {
                    continue;
                }
                // Nothing is due, so this blocks until a key is ready or post or shutdown call
                // wakeup.
                if (wakeup == Long.MAX_VALUE) {
                    selector.select();
                } else if (wakeup > now) {
                    // The timeout here is always at least 1 ms; select(0) would block with no
                    // limit.
                    selector.select(wakeup - now);
                } else {
                    // The due time has already passed, so this only polls the keys and never
                    // blocks.
                    selector.selectNow();
                }
                // Shutdown woke the selector, so ready keys are not handled any more.
                if (!mRunning) {
                    break;
                }

                Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
                while (iterator.hasNext()) {
                    SelectionKey key = iterator.next();
                    // Each key must be removed by hand, or it stays in the selected set and would
                    // be handled again on the next pass.
                    iterator.remove();
                    Object attachment = key.attachment();
                    if (!key.isValid() || !(attachment instanceof SelectionHandler)) {
                        continue;
                    }
                    try {
                        ((SelectionHandler) attachment).keySelected(key);
                    } catch (CancelledKeyException e) {
                        // the channel was closed while handling this key
                    } catch (RuntimeException e) {
                        Log.e("proto_srv", "selection handler failed", e);
                    }
                }

                now = System.currentTimeMillis();
                // A copy, so changes to mStarted during a callback cannot break the loop.
                for (ProtocolHandler handler : new ArrayList<>(mStarted)) {
                    // Read again after the keys were handled, because handling them can move a
                    // handler's due time.
                    if (handler.getNextWakeupTime() <= now) {
                        try {
                            handler.processTimeouts();
                        } catch (RuntimeException e) {
                            Log.e("proto_srv", "processTimeouts failed", e);
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // An IOException from select ends the thread; the finally block still stops every
            // handler.
            Log.e("proto_srv", "network thread failed", e);
        } finally {
            // Set first, so post rejects new tasks while the queue is drained below.
            mRunning = false;
            runTasks();
            // Handlers stop in the reverse of their start order.
            for (int i = mStarted.size() - 1; i >= 0; i--) {
                stopHandler(mStarted.get(i));
            }
            mStarted.clear();
            mPending.clear();
            mSelector = null;
            try {
                selector.close();
            } catch (IOException e) {
                Log.e("proto_srv", "selector close failed", e);
            }
        }
    }

    private void runTasks() {
        Runnable task;
        while ((task = mTasks.poll()) != null) {
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e("proto_srv", "network task failed", e);
            }
        }
    }

    private void startPending(Selector selector) {
        if (mPending.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<ProtocolHandler, Long>> iterator = mPending.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ProtocolHandler, Long> entry = iterator.next();
            // Not due yet; it stays in mPending for a later pass.
            if (entry.getValue() > now) {
                continue;
            }
            ProtocolHandler handler = entry.getKey();
            try {
                handler.onStart(selector);
                // A handler moves to mStarted only after onStart returned without an exception.
                iterator.remove();
                mStarted.add(handler);
            } catch (IOException | RuntimeException e) {
                Log.e("proto_srv", "open or bind failed. msg = " + e.getMessage());
                // Whatever the failed start opened is closed before the next try.
                stopHandler(handler);
                // For example, a failure at now = 5000 gives the next try at 6000.
                entry.setValue(now + START_RETRY_DELAY);
            }
        }
    }

    private void stopHandler(ProtocolHandler handler) {
        try {
            handler.onStop();
        } catch (IOException | RuntimeException e) {
            Log.e("proto_srv", "stop failed", e);
        }
    }
}
