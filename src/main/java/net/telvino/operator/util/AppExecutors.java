/*
 * Groups three executors, for disk work, main-thread work and pooled work, so callers can choose
 * where a task runs. The public constructor fills them with default implementations, and the
 * package-private one lets other executors be passed in. MainThreadExecutor posts each task to a
 * handler on the main looper.
 */
package net.telvino.operator.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutors {

  private final Executor diskIO;

  private final Executor mainThread;

  private final Executor threadPool;

  AppExecutors(Executor diskIO, Executor mainThread, Executor threadPool) {
    this.diskIO = diskIO;
    this.mainThread = mainThread;
    this.threadPool = threadPool;
  }

  public AppExecutors() {
    this(new DiskIOThreadExecutor(), new MainThreadExecutor(), new PoolThreadExecutor());
  }

  public Executor diskIO() {
    return diskIO;
  }

  public Executor mainThread() {
    return mainThread;
  }
  
  public Executor getThreadPool() {
    return threadPool;
  }
  
  private static class MainThreadExecutor implements Executor {
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      // post queues the task, so it runs later on the main thread even when execute is called from
      // that thread.
      mainThreadHandler.post(command);
    }
  }
}
