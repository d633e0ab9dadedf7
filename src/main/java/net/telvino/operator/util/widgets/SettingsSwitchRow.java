/*
 * Shows a title with a SwitchMaterial and turns every change of the switch into a click on this
 * row. A tap on the root layout flips the switch, and the switch's change listener then calls
 * performClick. A listener set on the row reads the new state with isChecked, which always asks
 * the switch. The title and its color come from indexes 1 and 0 of the SettingsSwitchRow
 * styleable.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.telvino.operator.R;

public class SettingsSwitchRow extends SettingsRow implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private String mTitle;
    private int mTitleColor = Color.WHITE;

    private SwitchMaterial mSwitchValue;
    private ConstraintLayout linearLayout;
    private TextView mTextViewTitle;

    public SettingsSwitchRow(Context context) {
        super(context);
        initUi(context);
    }

    public SettingsSwitchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initUi(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSwitchRow, 0, 0);
        try {
            mTitle = typedArray.getString(1);
            // The title color falls back to white when index 0 is absent; built from code it is
            // white.
            mTitleColor = typedArray.getColor(0, Color.WHITE);
        } finally {
            typedArray.recycle();
        }
    }

    private void initUi(Context context) {

        LayoutInflater.from(context).inflate(R.layout.settings_row_switch, this, true);

        mSwitchValue = findViewById(R.id.settings_switch);
        mTextViewTitle = findViewById(R.id.settings_button);
        linearLayout = findViewById(R.id.ll_root_settings_row_switch);

        mTextViewTitle.setText(mTitle);
        mTextViewTitle.setTextColor(mTitleColor);

        // Because this listener fires on any change, calling setChecked with a new value from code
        // also triggers performClick; setting the same value fires nothing.
        mSwitchValue.setOnCheckedChangeListener(this);
        linearLayout.setOnClickListener(this);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch already holds isChecked, so this setChecked changes nothing and does not
        // re-enter the listener.
        setChecked(isChecked);
        performClick();

    }

    @Override
    public void onClick(View v) {
        // Toggling fires onCheckedChanged, which calls performClick, so a row tap clicks once.
        setChecked(!mSwitchValue.isChecked());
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

    public void setChecked(boolean isChecked) {
        // No state is cached here; the switch alone holds the checked value.
        mSwitchValue.setChecked(isChecked);
    }

    public boolean isChecked() {
        return mSwitchValue.isChecked();
    }

}
