/*
 * Limits an Android text field to integers in a range by checking the whole text an edit would
 * produce. filter returns null to accept the edit, or an empty string to replace the inserted text
 * with nothing. A lone "-" is let through so a negative number can be typed.
 */
package net.telvino.operator.util;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;


    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Rebuilds the prospective text. If dest is "12" and "5" is typed at the end, the
            // result is "125", which a range of 1 to 100 rejects.
            String beforeReplacedText = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
            String result = beforeReplacedText.substring(0, dstart) + source.toString() + beforeReplacedText.substring(dstart, beforeReplacedText.length());
            //if input -
            if(result.equals("-")){

                return null;
            }
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
            return "";
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may come in either order: isInRange(10, 1, 5) is true.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
