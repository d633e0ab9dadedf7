/*
 * Displays a title and value pair in a row inflated from settings_row_number_picker, with no click
 * handling. From XML it reads the value from index 2 and the title from index 1 of the
 * IndivSettTextRow styleable, falling back to "1" when the value is absent or empty. setText
 * replaces the shown value, and getNumber turns it into an int.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.telvino.operator.R;

public class IndivSettTextRow extends LinearLayout {

    private final static String DEFAULT_VALUE = "1";

    private String mValue;
    private String mTitle;

    private TextView mTextViewValue;
    private TextView mTextViewTitle;

    public IndivSettTextRow(Context context) {
        // Built from code, the layout is inflated with the default value and no title.
        super(context);
        mValue = DEFAULT_VALUE;
        initUi();
    }

    public IndivSettTextRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initUi, since initUi copies mValue and mTitle into the
        // views.
        initAttrs(attrs);
        initUi();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndivSettTextRow, 0, 0);
        try {
            mValue = typedArray.getString(2);
            mTitle = typedArray.getString(1);
        } finally {
            typedArray.recycle();
        }
        // getString returns null for a missing attribute, so both null and "" map to the default.
        if (mValue == null || mValue.isEmpty()) {
            mValue = DEFAULT_VALUE;
        }
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_number_picker, this, true);

        mTextViewValue = findViewById(R.id.visr_tv_value);
        mTextViewTitle = findViewById(R.id.visr_tv_title);

        mTextViewValue.setText(mValue);
        mTextViewTitle.setText(mTitle);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setTitle(int res) {
        this.setTitle(getResources().getString(res));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        mTextViewTitle.setText(title);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setText(int res) {
        this.setTitle(getResources().getString(res));
    }

    public void setText(String text) {
        this.mValue = text;
        mTextViewValue.setText(mValue);

    }

    public String getText() {
        return mValue;
    }

    public int getNumber() {
        // An empty value reads as 0 and "7" as 7; text that is not an integer throws
        // NumberFormatException.
        if (mValue.isEmpty()) return 0;
        else
            return Integer.parseInt(mValue);
    }
}
