/*
 * Settings row with a title and a SeekBar, inflated from settings_row_seek_bar. mValue follows the
 * bar through onProgressChanged, and setValue pushes a value into the bar. With only a context
 * constructor, the title starts as null and the value as 0.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import net.telvino.operator.R;

public class SettingsSeekBarRow extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    // Fields
    String mTitle;
    int mValue;

    SeekBar mSeekValue;
    TextView mTextViewTitle;


    // Init
    public SettingsSeekBarRow(Context context) {
        super(context);

        initUi();
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_seek_bar, this, true);

        // Initialize views
        mSeekValue = (SeekBar) findViewById(R.id.settings_seek_bar);

        mTextViewTitle = (TextView) findViewById(R.id.seek_bar_title);
        mTextViewTitle.setText(mTitle);
        // At this point mValue is still 0, so the bar always starts at zero progress.
        mSeekValue.setProgress(mValue);


        // Listen for progress changes
        mSeekValue.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This fires for user drags and for programmatic setProgress changes alike, keeping mValue
        // equal to the bar's progress.
        mValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setTitle(String title) {
        mTitle = title;
        // mTextViewTitle is assigned in initUi from the constructor, so this is safe to call right
        // after construction.
        mTextViewTitle.setText(mTitle);
    }
    /**
     * Stores the value and moves the bar to match it.
     */
    public void setValue(int sbValue){mValue = sbValue; mSeekValue.setProgress(sbValue);}

    public int getValue(){
        return mValue;
    }
    public String getTitle(){
        return mTitle;
    }
}
