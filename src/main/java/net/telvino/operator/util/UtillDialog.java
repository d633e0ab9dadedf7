package net.telvino.operator.util;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sizes dialogs relative to the screen.
 */
public final class UtillDialog {

    private UtillDialog() {
    }

    /**
     * Makes the dialog widthPercent of the screen width, height wrapping its content. Does
     * nothing when the dialog or its window is not there yet.
     */
    public static void setDialogSize(Dialog dialog, int widthPercent) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        // Multiplied before dividing so integer division keeps precision. Example: 1080 px at 90
        // gives 972. A percent above 100 is not capped.
        window.setLayout(metrics.widthPixels * widthPercent / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Makes the dialog widthPercent of the screen width and heightPercent of its height.
     */
    public static void setDialogSize(Dialog dialog, int widthPercent, int heightPercent) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        // Example: 1920 px high at 80 gives 1536.
        window.setLayout(metrics.widthPixels * widthPercent / 100, metrics.heightPixels * heightPercent / 100);
    }
}
