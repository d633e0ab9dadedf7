/*
 * Shows toast messages to the user and can also log them, through one shared instance. Each show
 * method checks its arguments and logs the text at error level under the caller's tag when one is
 * given. It then posts the toast to the main looper, so callers may use it from any thread. The
 * three methods differ only in how long the toast stays and where it sits: warnings are short and
 * centred, errors long and centred, events short at the bottom.
 */
package net.telvino.operator.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import org.jetbrains.annotations.Contract;

public class EventLogger {

    /**
     * Created eagerly; the private constructor below stops other code from making more.
     */
    private static final EventLogger ourInstance = new EventLogger();

    @Contract(pure = true)
    public static EventLogger getInstance() {
        return ourInstance;
    }

    private EventLogger() {}

    /**
     * Short toast centred on screen. Bad arguments are logged and the message is not shown.
     */
    public void showWarningMessage(Context context, final String text, String logTag) {
        if (context == null || text == null) {
            Log.e("EventLogger", "Incorrect arguments!");
            return;
        }
        // A null logTag is allowed and only skips the tagged log line.
        if (logTag != null) {
            Log.e(logTag, text);
        }
        // Toasts must be shown on the main thread, so the work is posted to the main looper rather
        // than run on the caller's thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast message = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // Offsets are half of the toast's own default offsets.
                message.setGravity(Gravity.CENTER, message.getXOffset() / 2, message.getYOffset() / 2);
                message.show();
            }
        });

    }

    public void showErrorMessage(Context context, final String text, String logTag) {
        if (context == null || text == null) {
            Log.e("EventLogger", "Incorrect arguments!");
            return;
        }
        if (logTag != null) {
            Log.e(logTag, text);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast message = Toast.makeText(context, text, Toast.LENGTH_LONG);
                message.setGravity(Gravity.CENTER, message.getXOffset() / 2, message.getYOffset() / 2);
                message.setDuration(Toast.LENGTH_LONG);
                message.show();
            }
        });

    }

    public void showEventMessage(Context context, final String text, String logTag) {
        if (context == null || text == null) {
            Log.e("EventLogger", "Incorrect arguments!");
            return;
        }
        if (logTag != null) {
            Log.e(logTag, text);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast message = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                message.setGravity(Gravity.BOTTOM, message.getXOffset() / 2, message.getYOffset() / 2);
                message.show();
            }
        });

    }
}
