/*
 * Lays out a title next to a Switch, with the title read from index 1 of the SettingsSwitchRow
 * styleable. Only the XML constructor exists; it reads attributes first so that mTitle is set
 * before the inflated title view shows it. The switch state is set through setSwitchIsChecked. An
 * OnSwitchClickListener can be stored for onSwitchClick, which does nothing while none is set.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import net.telvino.operator.R;

public class IndivSettSwRow extends LinearLayout implements View.OnClickListener {

    private String mTitle;

    private TextView mTextViewTitle;
    private Switch mSwitchValue;

    public IndivSettSwRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.view_individual_settings_switch_row, this, true);

        // Views are looked up only after inflation attaches the layout to this row; before that,
        // findViewById returns null.
        mSwitchValue = findViewById(R.id.visswr_sw_value);
        mTextViewTitle = findViewById(R.id.visswr_tv_title);

        mTextViewTitle.setText(mTitle);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsSwitchRow, 0, 0);
        try {
            mTitle = ta.getString(1);
        } finally {
            ta.recycle();
        }
    }

    private void initUi() {

        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_switch, this, true);

        mTextViewTitle.setText(mTitle);

        mSwitchValue.setOnClickListener(this);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnSwitchClickListener {
        void onClick(IndivSettSwRow settingsRow1);
    }

    /**
     * Package-private and null until setSwitchListener is called; setting it again replaces the
     * earlier listener.
     */
    IndivSettSwRow.OnSwitchClickListener mListener;

    public void setSwitchListener(IndivSettSwRow.OnSwitchClickListener listener) {
        mListener = listener;
    }

    private void onSwitchClick() {

        if (mListener == null) {
            return;
        }

        mListener.onClick(this);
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

    public void setSwitchIsChecked(boolean isChecked) {
        mSwitchValue.setChecked(isChecked);
    }
}
