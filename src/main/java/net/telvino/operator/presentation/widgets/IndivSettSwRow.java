/*
 * Horizontal settings row with a title and a Switch, inflated from
 * view_individual_settings_switch_row in the constructor. The title comes from the first attribute
 * of the IndivSettSwRow styleable and can be changed later with setTitle. onSwitchClick forwards
 * to the listener stored by setSwitchListener, passing this row.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import net.telvino.operator.R;

public class IndivSettSwRow extends LinearLayout implements View.OnClickListener{

    // Fields
    private String mTitle;

    private Switch mSwitchValue;
    private TextView mTextViewTitle;

    OnSwitchClickListener mListener;

    // Init
    public IndivSettSwRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before inflation so mTitle is ready when the title view is filled.
        initAttrs(attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.view_individual_settings_switch_row, this, true);

        // Initialize views
        mSwitchValue = (Switch) findViewById(R.id.visswr_sw_value);
        mTextViewTitle = (TextView) findViewById(R.id.visswr_tv_title);
        mTextViewTitle.setText(mTitle);
        setOrientation(HORIZONTAL);
    }

    private void initAttrs(AttributeSet attrs) {
        final TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndivSettSwRow, 0, 0);

        try {
            // Index 0 is the first attribute of the IndivSettSwRow styleable in declaration order;
            // getString gives null if it is absent.
            mTitle = mTypedArray.getString(0);
        } finally {
            mTypedArray.recycle();
        }
    }
    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_switch, this, true);

        // Initialize views
        mTextViewTitle.setText(mTitle);

        // Set the click mListener
        mSwitchValue.setOnClickListener(this);

        // Set the orientation
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
    }

    private void onSwitchClick() {
        // Without a registered listener the click has nowhere to go and is ignored.
        if (mListener == null)
            return;

        mListener.onClick(this);
    }

    //Listener for switch click
    public interface OnSwitchClickListener {
        void onClick(IndivSettSwRow changedSwRow);
    }
    public void setSwitchListener(OnSwitchClickListener onSwitchClickListener) {
        mListener = onSwitchClickListener;
    }

    public void setTitle(@StringRes int res) {
        // Resolves the string resource and delegates, so both overloads keep mTitle and the view
        // in step.
        setTitle(getResources().getString(res));
    }
    public void setTitle(String title) {
        mTitle = title;
        mTextViewTitle.setText(mTitle);
    }
    public String getTitle() {
        return mTitle;
    }
    /**
     * Only changes the Switch's checked state; it does not call the row listener.
     */
    public void setSwitchIsChecked(boolean isChecked) {mSwitchValue.setChecked(isChecked);}
}
