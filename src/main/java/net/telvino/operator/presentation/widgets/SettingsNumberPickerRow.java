/*
 * Settings row with a title button and a value text, filled from XML attributes or the setters. A
 * click on either view is forwarded to the row's own performClick, so a single click listener set
 * on the row handles both. getNumber parses the stored value string. The context-only constructor
 * skips attribute reading, so title and value stay null until set.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.telvino.operator.R;

public class SettingsNumberPickerRow extends SettingsRow implements View.OnClickListener {

    // Fields
    private String mTitle;
    private String mValue;

    private TextView mTextViewValue;
    private Button btnTitle;

    /**
     * Value used when the XML gives no value or an empty one.
     */
    private static final String DEFAULT_VALUE = "1";



    // Init
    public SettingsNumberPickerRow(Context context) {
        super(context);

        initUi();
    }

    public SettingsNumberPickerRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttrs(attrs);
        // Attributes must be read first because initUi writes mValue and mTitle into the views.
        initUi();
    }

    private void initAttrs(AttributeSet attrs) {

        // Reuses the IndivSettTextRow styleable: index 0 is the title and index 1 the value.
        final TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndivSettTextRow, 0, 0);

        try {
            mValue = mTypedArray.getString(1);
            mTitle = mTypedArray.getString(0);
        } finally {
            mTypedArray.recycle();
        }

        // An empty string counts as missing, so value="" shows "1" and getNumber returns 1.
        if (mValue == null || mValue.isEmpty())
            mValue = DEFAULT_VALUE;
    }
    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_number_picker, this, true);

        // Initialize views
        mTextViewValue = (TextView) findViewById(R.id.visr_tv_value);
        btnTitle = (Button) findViewById(R.id.visr_tv_title);
        mTextViewValue.setText(mValue);
        btnTitle.setText(mTitle);

        // Set the click mListener
        mTextViewValue.setOnClickListener(this);
        btnTitle.setOnClickListener(this);

        // Set the orientation
        setOrientation(HORIZONTAL);
    }

    public void setTitle(@StringRes int res) {
        setTitle(getResources().getString(res));
    }
    public void setTitle(String title) {
        mTitle = title;
        btnTitle.setText(mTitle);
    }
    public String getTitle() {
        return mTitle;
    }


    public void setText(@StringRes int res) {
        setText(getResources().getString(res));
    }
    /**
     * The text is stored without validation; for example, setText("12") makes getNumber return 12.
     */
    public void setText(String value) {
        mValue = value;
        mTextViewValue.setText(mValue);
    }
    public String getText() {return mValue;}
    /**
     * A null or empty value gives 0; non-numeric text from setText makes parseInt throw.
     */
    public int getNumber() {
        if (mValue == null || mValue.isEmpty())
            return 0;
        else
            return Integer.parseInt(mValue);
    }

    @Override
    public void onClick(View v) {
        // performClick invokes the OnClickListener registered on this row, so clicks on the inner
        // views reach callers that listen on the row.
        performClick();
    }


}
