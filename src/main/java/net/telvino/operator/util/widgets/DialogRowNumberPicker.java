/*
 * Shows a title and a value string in a row inflated from dialog_row_number_picker, reading both,
 * plus an initial disable flag, from the IndivSettTextRow styleable by index. A tap anywhere on
 * the root layout is forwarded to this view's performClick, so a listener set on the row itself
 * receives it. setText changes the shown value and getNumber parses it. setDisable and setEnable
 * grey or whiten both texts and disable or enable the root.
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

public class DialogRowNumberPicker extends SettingsRow implements View.OnClickListener {

    private final static String DEFAULT_VALUE = "1";

    private String mValue;
    private String mTitle;
    private boolean viewEnable;

    private TextView mTextViewValue;
    private TextView btnTitle;
    private ConstraintLayout linearLayout;

    public DialogRowNumberPicker(Context context) {
        super(context);
        // Built from code, the title stays null and the row starts enabled.
        mValue = DEFAULT_VALUE;
        initUi();
    }

    public DialogRowNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initUi();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndivSettTextRow, 0, 0);
        try {
            // Indexes 2, 1 and 0 hold the value, the title and the disable flag; getString returns
            // null for an absent attribute.
            mValue = typedArray.getString(2);
            mTitle = typedArray.getString(1);
            viewEnable = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
        if (mValue == null || mValue.isEmpty()) {
            mValue = DEFAULT_VALUE;
        }
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_row_number_picker, this, true);

        mTextViewValue = findViewById(R.id.visr_tv_value);
        btnTitle = findViewById(R.id.visr_tv_title);
        linearLayout = findViewById(R.id.ll_root_settings_row_number_picker);

        mTextViewValue.setText(mValue);
        btnTitle.setText(mTitle);
        linearLayout.setOnClickListener(this);

        setOrientation(LinearLayout.HORIZONTAL);
        // A true flag at index 0 starts the row greyed out and unclickable.
        if (viewEnable == true) {
            setDisable();
        }
    }

    public void setTitle(int res) {
        this.setTitle(getResources().getString(res));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        btnTitle.setText(mTitle);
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

    public void setDisable() {
        mTextViewValue.setTextColor(getResources().getColor(R.color.grey_600));
        btnTitle.setTextColor(getResources().getColor(R.color.grey_600));
        // A disabled root still takes touches but no longer calls onClick, so performClick on the
        // row stops firing.
        linearLayout.setEnabled(false);
    }

    public void setEnable() {
        mTextViewValue.setTextColor(getResources().getColor(R.color.white_1000));
        btnTitle.setTextColor(getResources().getColor(R.color.white_1000));
        linearLayout.setEnabled(true);
    }

    public String getText() {
        return mValue;
    }

    public int getNumber() {
        // For example "12" gives 12 and "" gives 0; any other non-numeric text throws
        // NumberFormatException.
        if (mValue.isEmpty()) return 0;
        else
            return Integer.parseInt(mValue);
    }

    @Override
    public void onClick(View v) {
        performClick();
    }
}
