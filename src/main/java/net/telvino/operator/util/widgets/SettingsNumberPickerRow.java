/*
 * Shows a title and a value string in a row inflated from settings_row_number_picker and forwards
 * taps on its root layout to this view's performClick, so a click listener on the row fires. From
 * XML it reads the value from index 2 and the title from index 1 of the IndivSettTextRow
 * styleable, using "1" when the value is absent or empty. setText and setTitle update both the
 * field and the view. setDisableColor and setEnableColor restyle the two texts.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.telvino.operator.R;

public class SettingsNumberPickerRow extends SettingsRow implements View.OnClickListener {

    private final static String DEFAULT_VALUE = "1";

    private String mValue;
    private String mTitle;

    private TextView mTextViewValue;
    private TextView btnTitle;
    private ConstraintLayout linearLayout;

    public SettingsNumberPickerRow(Context context) {
        super(context);
        // Built from code, mValue and mTitle stay null, so both text views start empty and
        // getNumber returns 0.
        initUi();
    }

    public SettingsNumberPickerRow(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        if (mValue == null || mValue.isEmpty()) {
            mValue = DEFAULT_VALUE;
        }
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_number_picker, this, true);

        mTextViewValue = findViewById(R.id.visr_tv_value);
        btnTitle = findViewById(R.id.visr_tv_title);
        linearLayout = findViewById(R.id.ll_root_settings_row_number_picker);

        mTextViewValue.setText(mValue);
        btnTitle.setText(mTitle);
        // Clicks on the root reach onClick below, which sends them on as a click on this row.
        linearLayout.setOnClickListener(this);


        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setTitle(int res) {
        this.setTitle(getResources().getString(res));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        btnTitle.setText(title);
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

    public void setDisableColor() {
        mTextViewValue.setTextColor(getResources().getColor(R.color.grey_600));
        btnTitle.setTextColor(getResources().getColor(R.color.grey_600));
        // Only the two text views are disabled; the root stays enabled, so row taps still reach
        // performClick.
        mTextViewValue.setEnabled(false);
        btnTitle.setEnabled(false);

    }

    public void setEnableColor() {
        mTextViewValue.setTextColor(getResources().getColor(R.color.white_1000));
        btnTitle.setTextColor(getResources().getColor(R.color.white_1000));
        mTextViewValue.setEnabled(true);
        btnTitle.setEnabled(true);
    }

    public String getText() {
        return mValue;
    }

    /**
     * A null or empty value reads as 0; other non-numeric text throws NumberFormatException.
     */
    public int getNumber() {
        if (mValue == null || mValue.isEmpty()) return 0;
        else
            return Integer.parseInt(mValue);
    }

    @Override
    public void onClick(View v) {
        // performClick runs whatever OnClickListener was set on this row with setOnClickListener.
        performClick();
    }

}
