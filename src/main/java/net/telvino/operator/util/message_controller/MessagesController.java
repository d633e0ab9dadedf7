/*
 * Shows short dark-styled MotionToast messages at the bottom of an injected Activity, with one
 * method per style. Each method posts to the UI thread with runOnUiThread, so callers may be on
 * any thread. showMessage resolves a string resource and picks the method from a ToastType.
 */
package net.telvino.operator.util.message_controller;

import android.app.Activity;
import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;

import javax.inject.Inject;

import net.telvino.operator.R;

import www.sanju.motiontoast.MotionToast;

public class MessagesController {
    /**
     * Held for the controller's lifetime; it supplies the UI thread, the strings and the font.
     */
    private final Activity context;

    @Inject
    public MessagesController(Activity context) {
        this.context = context;
    }

    public void showEventMessageSuccess(String message) {
        context.runOnUiThread(() -> {
            // The third argument selects the toast style; every method shares bottom gravity,
            // duration 2000 and the helvetica_regular font.
            MotionToast.Companion.darkColorToast(context, message, "SUCCESS", Gravity.BOTTOM, 2000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
        });
    }

    public void showEventMessageInfo(String message) {
        context.runOnUiThread(() -> {
            MotionToast.Companion.darkColorToast(context, message, "INFO", Gravity.BOTTOM, 2000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
        });
    }

    public void showEventMessageError(String message) {
        context.runOnUiThread(() -> {
            MotionToast.Companion.darkColorToast(context, message, "FAILED", Gravity.BOTTOM, 2000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
        });
    }

    public void showEventMessageDelete(String message) {
        context.runOnUiThread(() -> {
            MotionToast.Companion.darkColorToast(context, message, "DELETE", Gravity.BOTTOM, 2000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
        });
    }

    public void showEventMessageNoInternet(String message) {
        context.runOnUiThread(() -> {
            MotionToast.Companion.darkColorToast(context, message, "NO INTERNET", Gravity.BOTTOM, 2000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
        });
    }

    public void showEventMessageWarning(String message) {
        context.runOnUiThread(() -> {
            MotionToast.Companion.darkColorToast(context, message, "WARNING", Gravity.BOTTOM, 2000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
        });
    }

    /**
     * getString runs on the caller's thread before posting, so stringId must be a valid string
     * resource. A null toastType throws NullPointerException at the switch, and any value not
     * listed falls to the info style.
     */
    public void showMessage(ToastType toastType, int stringId) {
        switch (toastType) {
            case ERROR:
                showEventMessageError(context.getString(stringId));
                break;
            case WARNING:
                showEventMessageWarning(context.getString(stringId));
                break;
            case SUCCESS:
                showEventMessageSuccess(context.getString(stringId));
                break;
            case NO_INTERNET:
                showEventMessageNoInternet(context.getString(stringId));
                break;
            case DELETE:
                showEventMessageDelete(context.getString(stringId));
                break;

            default:
                showEventMessageInfo(context.getString(stringId));
        }
    }

    /**
     * Takes the same arguments as showMessage, so an implementation can forward straight to it.
     */
    public interface ToastMessagesListener {
        void onToastMessageReceived(ToastType toastType, int stringId);
    }
}
