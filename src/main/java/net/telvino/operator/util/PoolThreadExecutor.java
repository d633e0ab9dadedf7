/*
 * Hands each task to a cached thread pool that reuses idle threads and creates more as needed, so
 * tasks may run concurrently.
 */
package net.telvino.operator.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PoolThreadExecutor implements Executor {

    private final Executor mPool;

    public PoolThreadExecutor(){
        mPool = Executors.newCachedThreadPool();
    }

    @Override
    public void execute(Runnable runnable) {
        mPool.execute(runnable);
    }
}
