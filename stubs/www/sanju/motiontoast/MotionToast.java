// Stand-in for www.sanju.motiontoast.MotionToast (Kotlin library, not served): shows the message as
// a plain Android toast, "STYLE: message" (the style is the title MotionToast shows), at the
// requested gravity; 2 s or less is a short toast, longer is a long one. The font is not applied.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public final class MotionToast {
    /** Kotlin companion object, called from Java as MotionToast.Companion. */
    public static final Companion Companion = new Companion();

    private MotionToast() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void darkColorToast(Activity context, String message, String style, int position, long duration,
                                   Typeface font) {
            Toast toast = Toast.makeText(context, style + ": " + message,
                    duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // Android 11+ ignores this on text toasts, unlike MotionToast's custom view.
            toast.setGravity(position, 0, 0);
            toast.show();
        }
    }
}
