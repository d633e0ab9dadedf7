/*
 * Lets the user pick minutes and seconds and applies them either to the main game timer or to the
 * pretimer, depending on a mode flag. The mode is set through setPretimerMode before the dialog is
 * shown, and it is saved and restored across recreation. When the view is built, the pickers get
 * their ranges first and are then filled from the running timer or from the stored settings. OK
 * writes the picked values to the chosen timer and closes the dialog, while Cancel only closes it.
 */
package net.telvino.operator.presentation.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.Timer.MainGameTimer;
import net.telvino.operator.controller.net.Timer.Pretimer;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.model.AppSettings;

public class TimerDialog extends ParentDialogFragment implements View.OnClickListener {
    public static final String TAG = "TIMER_DIALOG";
    private NumberPicker mMinutesPicker;
    private NumberPicker mSecondsPicker;
    private Button btnOk;
    private Button btnCancel;
    /**
     * Chooses which timer the pickers read from and write to; false targets the main game timer.
     */
    private boolean isSettingPretimer = false;
    private static final String KEY_PRETIMER_MODE = "is_setting_pretimer";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setRootView(inflater.inflate(R.layout.dialog_fragment_time_picker, container));
        if (savedInstanceState != null) {
            // Restores the mode after recreation, falling back to the current field value when the
            // key is absent.
            isSettingPretimer = savedInstanceState.getBoolean(KEY_PRETIMER_MODE, isSettingPretimer);
        }
        initDialog();
        initUi();
        return getRootView();
    }

    private void initDialog() {
        // Drops the dialog's title bar so only the inflated layout shows; the transparent
        // background below lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() == null) return;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initUi() {
        mMinutesPicker = (NumberPicker) findViewById(R.id.dfnp_minutes_picker);
        mSecondsPicker = (NumberPicker) findViewById(R.id.dfnp_seconds_picker);
        btnOk = (Button) findViewById(R.id.timer_btn_positive);
        btnCancel = (Button) findViewById(R.id.timer_btn_negative);
        // Ranges must be set before the default values below, because the pickers' default range
        // would not accept those values.
        setDataNumberPicker();
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        if (!isSettingPretimer) {
            setDefaultValuesForMainTimer();
        } else {
            setDefaultValuesForPretimer();
        }
    }

    /**
     * When the server store is not initialized, neither branch runs and the pickers keep their
     * initial values.
     */
    private void setDefaultValuesForMainTimer() {
        if (ServerStore.getInstance().isAlreadyInitialized()) {
            // A running game shows its remaining time; otherwise the configured game length is
            // shown.
            if(ServerStore.getInstance().isRunning()) {
                mMinutesPicker.setValue(MainGameTimer.getInstance().getCurrentMinutes());
                mSecondsPicker.setValue(MainGameTimer.getInstance().getCurrentSeconds());
            } else {
                mMinutesPicker.setValue(AppSettings.getGameMinutes());
                mSecondsPicker.setValue(AppSettings.getGameSeconds());
            }
        }
    }

    private void setDefaultValuesForPretimer() {
        if(Pretimer.getInstance().isTimerRunning()) {
            mMinutesPicker.setValue(Pretimer.getInstance().getMinutes());
            mSecondsPicker.setValue(Pretimer.getInstance().getSeconds());
        } else {
            // The stored pretimer length is in seconds, so it is split into whole minutes and the
            // remainder; for example, 150 gives 2 minutes and 30 seconds.
            mMinutesPicker.setValue(AppSettings.getPretimerSeconds() / 60);
            mSecondsPicker.setValue(AppSettings.getPretimerSeconds() % 60);
        }
    }

    private void setDataNumberPicker() {
        // Minutes range over 0–99 and seconds over 0–59, which bounds what onClickPositiveButton
        // can pass on.
        mMinutesPicker.setMaxValue(99);
        mMinutesPicker.setMinValue(0);
        mSecondsPicker.setMaxValue(59);
        mSecondsPicker.setMinValue(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timer_btn_negative:
                onClickNegativeButton();
                break;
            case R.id.timer_btn_positive:
                onClickPositiveButton();
                break;
        }
    }

    /**
     * Both timers take the picked minutes and seconds as separate values.
     */
    private void onClickPositiveButton() {
        if(!isSettingPretimer) {
            MainGameTimer.getInstance().setGameTimer(mMinutesPicker.getValue(), mSecondsPicker.getValue());
        } else {
            Pretimer.getInstance().setTimeLeft(mMinutesPicker.getValue(), mSecondsPicker.getValue());
        }
        dismiss();
    }

    private void onClickNegativeButton() {
        dismiss();
    }

    /**
     * Must be called before the dialog is shown, since initUi reads the flag when the view is
     * created.
     */
    public void setPretimerMode(boolean pretimerMode) {
        this.isSettingPretimer = pretimerMode;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the mode so that onCreateView can read it back after the fragment is recreated.
        outState.putBoolean(KEY_PRETIMER_MODE, isSettingPretimer);
    }
}
