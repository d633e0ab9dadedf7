package net.telvino.operator.util;

import android.util.Log;

/**
 * The program's log front: every message goes to the Android log under its tag.
 */
public final class LogManager {

    private LogManager() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as "null"; Log itself throws on a null message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs the message with the stack trace of the throwable (which may be null).
     */
    public static void e(String tag, String msg, Throwable throwable) {
        // String.valueOf keeps a null message from throwing here too.
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
