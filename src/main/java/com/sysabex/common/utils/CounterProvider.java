/*
 * Hands out process-wide distinct long values from one lazily created instance: the counter starts
 * at the clock time in milliseconds and each call adds one, e.g. a start of 1000 gives 1001, then
 * 1002.
 */
package com.sysabex.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class CounterProvider {

  private static CounterProvider sInstance;

  private AtomicLong mLongValue;

  private CounterProvider() {
    mLongValue = new AtomicLong(System.currentTimeMillis());
  }

  public static CounterProvider getInstance() {
    if (sInstance == null) {
      synchronized (CounterProvider.class) {
        if (sInstance == null) {
          sInstance = new CounterProvider();
        }
      }
    }

    return sInstance;
  }

  public long getLongValue() {
    return mLongValue.incrementAndGet();
  }
}
