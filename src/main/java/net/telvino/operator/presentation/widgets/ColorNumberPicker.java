/*
 * NumberPicker that recolours its wheel text and selection divider through reflection on
 * NumberPicker's private fields. The attribute constructor reads both colours from XML, with white
 * as the default, and then applies them. The context-only constructor applies nothing, so both
 * colours stay 0 until setTextColor is called. Text colour is written both to the private wheel
 * Paint and to each EditText child. The divider is replaced with a solid ColorDrawable.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import net.telvino.operator.R;

/**
 * The android default {@link NumberPicker} cannot colorize the text color and divider.
 * <p/>
 * And this picker can do it.
 * <p/>
 * <li>Call {@link ColorNumberPicker#setTextColor(int)} to set the text color.
 * <p/>
 */

public class ColorNumberPicker extends NumberPicker {
    /**
     * Used when the XML does not set pickerTextColor or pickerDividerColor.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_DIVIDER_COLOR = Color.WHITE;

    // The color of the text
    @ColorInt
    private int mColorText;

    // The color of the divider
    @ColorInt
    private int mColorDivider;

    public ColorNumberPicker(Context context) {
        super(context);
    }

    public ColorNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(attrs);
        // Attributes must be read before initUi, which applies the stored colours.
        initUi();
    }

    private void initAttrs(AttributeSet attrs) {

        final TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorNumberPicker, 0, 0);

        try {
            mColorText = mTypedArray.getColor(R.styleable.ColorNumberPicker_pickerTextColor, DEFAULT_TEXT_COLOR);
            mColorDivider = mTypedArray.getColor(R.styleable.ColorNumberPicker_pickerDividerColor, DEFAULT_DIVIDER_COLOR);

        } finally {
            mTypedArray.recycle();
        }
    }
    private void initUi() {
        setupTextColor();
        setupColorDivider();
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        mColorText = color;
        setupTextColor();
    }
    /**
     * Only EditText children are coloured; other children are skipped by the overload below.
     */
    public void setupTextColor() {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            setTextColor(child, mColorText);
        }
    }

    private void setTextColor(View child, @ColorInt int color) {
        // if child is not an EditText, it has no need to colorize.
        if (!(child instanceof EditText))
            return;

        // looking for the mSelectorWheelPaint field pick the field
        final Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields)
            if (setTextColor(child, pf, color))
                break;
    }

    private boolean setTextColor(View child, Field pf, @ColorInt int color) {
        if (!pf.getName().equals("mSelectorWheelPaint"))
            return false;

        // The field is private to NumberPicker, so reflective access must be enabled first.
        pf.setAccessible(true);

        try {
            ((Paint) pf.get(this)).setColor(color);
            ((EditText) child).setTextColor(color);

            // Forces a redraw so the wheel picks up the new Paint colour.
            invalidate();
        } catch (Resources.NotFoundException | IllegalArgumentException | IllegalAccessException e) {
            Log.w("ColorNumberPicker", e);
        }

        // Returns true once the field name matches, even if the reflective write failed, so the
        // search still stops; failures are only logged.
        return true;
    }

    private void setColorDivider(@ColorInt int color) {
        mColorDivider = color;
        setupColorDivider();
    }

    private void setupColorDivider() {
        final Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields)
            if (setColorDivider(pf, mColorDivider))
                break;
    }

    private boolean setColorDivider(Field pf, @ColorInt int color) {
        if (!pf.getName().equals("mSelectionDivider"))
            return false;

        pf.setAccessible(true);

        try {
            final ColorDrawable colorDrawable = new ColorDrawable(color);
            // Swaps the private divider drawable for a solid drawable of the stored colour.
            pf.set(this, colorDrawable);
        } catch (IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }
}
