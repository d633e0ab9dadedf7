/*
 * Shows a title with a SeekBar and mirrors the bar's progress into mValue through its own change
 * listener, so getValue returns the last value from a drag or from setValue.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import net.telvino.operator.R;

public class SettingsSeekBarRow extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    TextView mTextViewTitle;
    SeekBar mSeekValue;

    String mTitle;
    int mValue;

    public SettingsSeekBarRow(Context context) {
        super(context);
        initUi();
    }

    private void initUi() {

        LayoutInflater.from(getContext()).inflate(R.layout.settings_row_seek_bar, this, true);

        mSeekValue = findViewById(R.id.settings_seek_bar);
        mTextViewTitle = findViewById(R.id.seek_bar_title);

        // At this point mTitle is null and mValue is 0, so the row starts with an empty title and
        // zero progress.
        mTextViewTitle.setText(mTitle);
        mSeekValue.setProgress(mValue);
        // The listener is attached after the first setProgress, so that call does not reach
        // onProgressChanged.
        mSeekValue.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        mTextViewTitle.setText(title);
    }

    /**
     * Stores the value and moves the seek bar to match it.
     */
    public void setValue(int value) {
        mValue = value;
        // setProgress clamps to the bar's range; if the progress changes, onProgressChanged then
        // overwrites mValue with the clamped value.
        mSeekValue.setProgress(value);
    }

    public int getValue() {
        return mValue;
    }

    public String getTitle() {
        return mTitle;
    }


}
