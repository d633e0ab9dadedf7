package net.telvino.operator.proto_communication;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs posted work in order on one target: an executor (ServerStore gives each protocol its own
 * single-thread pool) or an Android Handler.
 */
public class HandlerWrapper {

    private final Executor executor;
    /**
     * Exactly one of executor and handler is non-null, depending on the constructor used.
     */
    private final Handler handler;

    public HandlerWrapper(Executor executor) {
        this.executor = executor;
        this.handler = null;
    }

    public HandlerWrapper(Handler handler) {
        this.executor = null;
        this.handler = handler;
    }

    /**
     * Returns false when the target no longer takes work (a shut-down pool or a quit looper).
     */
    public boolean post(Runnable runnable) {
        if (handler != null) {
            // Handler.post returns false when its looper is exiting.
            return handler.post(runnable);
        }
        // The isShutdown check avoids the exception in the common case. The catch still covers a
        // pool that shuts down between the check and execute, or one that rejects for any other
        // reason.
        if (executor instanceof ExecutorService && ((ExecutorService) executor).isShutdown()) {
            return false;
        }
        try {
            executor.execute(runnable);
            return true;
        } catch (java.util.concurrent.RejectedExecutionException e) {
            return false;
        }
    }
}
