/*
 * Tints a NumberPicker's numbers and selection dividers with colors read from XML attributes. The
 * XML constructor runs initAttrs and then initUi. initUi recolors each EditText child and the
 * private selector-wheel Paint, then swaps the private divider drawable for a ColorDrawable. Both
 * private fields are found by scanning NumberPicker's declared fields for a fixed name; when no
 * field has that name, nothing changes and no error is reported. setTextColor stores a new text
 * color and reapplies it.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import net.telvino.operator.R;

public class ColorNumberPicker extends NumberPicker {

    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_DIVIDER_COLOR = Color.WHITE;

    private int mColorText;
    private int mColorDivider;

    public ColorNumberPicker(Context context) {
        // Built from code, no attributes are read and initUi does not run, so the picker keeps its
        // own colors until setTextColor is called.
        super(context);
    }

    public ColorNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initUi();
    }

    private void initAttrs(AttributeSet attrs) {
        // Each color falls back to white when its attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorNumberPicker, 0, 0);
        try {
            mColorText = typedArray.getColor(R.styleable.ColorNumberPicker_pickerTextColor, DEFAULT_TEXT_COLOR);
            mColorDivider = typedArray.getColor(R.styleable.ColorNumberPicker_pickerDividerColor, DEFAULT_DIVIDER_COLOR);
        } finally {
            typedArray.recycle();
        }
    }

    private void initUi() {
        setupTextColor();
        setupColorDivider();
    }

    @Override
    public void setTextColor(int color) {
        // The color is stored before setupTextColor runs because that method reads mColorText for
        // every child.
        mColorText = color;
        setupTextColor();
    }

    public void setupTextColor() {

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children that are not EditText are skipped by the overload below.
            setTextColor(child, mColorText);
        }
    }

    private void setTextColor(View child, int color) {
        if (!(child instanceof EditText)) {
            return;
        }
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field field : fields) {
            // The scan stops at the first field this returns true for, which is the one named
            // mSelectorWheelPaint.
            if (setTextColor(child, field, color)) {
                break;
            }
        }
    }

    // Recolors the private wheel paint of NumberPicker through reflection.
    private boolean setTextColor(View child, Field field, int color) {

        if (!field.getName().equals("mSelectorWheelPaint")) {
            return false;
        }

        field.setAccessible(true);
        try {
            ((Paint) field.get(this)).setColor(color);
            ((EditText) child).setTextColor(color);
            // Redraws the picker so the numbers painted with the changed Paint show the new color
            // at once.
            invalidate();
        } catch (Resources.NotFoundException e) {
            Log.w("ColorNumberPicker", e);
        } catch (IllegalArgumentException e) {
            Log.w("ColorNumberPicker", e);
        } catch (IllegalAccessException e) {
            Log.w("ColorNumberPicker", e);
        }

        // Returns true even when an exception was caught and logged, so the caller stops after the
        // first matching name whatever happened.
        return true;
    }

    private void setColorDivider(int color) {
        mColorDivider = color;
        setupColorDivider();
    }

    private void setupColorDivider() {
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field field : fields) {
            if (setColorDivider(field, mColorDivider)) {
                break;
            }
        }
    }

    // Replaces the private divider drawable of NumberPicker through reflection.
    private boolean setColorDivider(Field field, int color) {

        if (!field.getName().equals("mSelectionDivider")) {
            return false;
        }

        field.setAccessible(true);
        try {
            // The new drawable is a plain fill of the given color; the picker draws it into the
            // divider bounds it computes itself.
            field.set(this, new ColorDrawable(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // As above, a matching name ends the scan even if setting the field failed.
        return true;
    }
}
