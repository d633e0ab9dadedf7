/*
 * Lets the user set minutes and seconds for either the main game timer or the pretimer. The mode
 * is chosen through setPretimerMode and kept across recreation in saved state. onCreateView
 * restores the mode, styles the window and builds the UI, which fixes the picker ranges and then
 * preloads current or saved values for that mode. Confirming writes the picked time into the
 * matching timer.
 */
package net.telvino.operator.screens.team_distribution_screen.time_picker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import net.telvino.operator.R;
import net.telvino.operator.base.ParentDialogFragment;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.data.management.timer.Pretimer;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.AppSettings;

/** TimerDialog
 * Класс создан для установки времени игры и предварительного отчета
 */
public class TimerDialog extends ParentDialogFragment implements View.OnClickListener {
    public static final String TAG = "TIMER_DIALOG";

    private NumberPicker mMinutesPicker, mSecondsPicker;
    private Button btnOk, btnCancel;

    /**
     * Defaults to the game timer. It is read when the pickers are preloaded and again when OK is
     * pressed.
     */
    private boolean isSettingPretimer = false;
    private static final String KEY_PRETIMER_MODE = "is_setting_pretimer";

    public TimerDialog() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(inflater.inflate(R.layout.dialog_fragment_time_picker, container));
        if (savedInstanceState != null) {
            // A saved mode overrides the field. A fresh dialog keeps whatever setPretimerMode set.
            isSettingPretimer = savedInstanceState.getBoolean(KEY_PRETIMER_MODE, isSettingPretimer);
        }

        initDialog();
        initUi();

        return getRootView();
    }

    /**
     * Инициализация DialogFragment
     */
    private void initDialog() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() == null) return;

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Инициализация UI
     */
    private void initUi() {
        mMinutesPicker = findViewById(R.id.dfnp_minutes_picker);
        mSecondsPicker = findViewById(R.id.dfnp_seconds_picker);

        btnOk = findViewById(R.id.timer_btn_positive);
        btnCancel = findViewById(R.id.timer_btn_negative);

        // Ranges go first because NumberPicker clamps setValue to its current range, so preloading
        // earlier would clamp the values against the old range.
        setDataNumberPicker();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        /* Depending on the mode, show either the current
         * game-timer values or the current pretimer values
         */
        if (!isSettingPretimer)
            setDefaultValuesForMainTimer();
        else
            setDefaultValuesForPretimer();
    }

    private void setDefaultValuesForMainTimer() {
        // Until the server store is initialized nothing is preloaded, and both pickers keep their
        // current values.
        if (ServerStore.getInstance().isAlreadyInitialized()) {
            if (ServerStore.getInstance().isRunning()){
                // A running game shows the time currently on the game timer. Otherwise the stored
                // game length from the settings is shown.
                mMinutesPicker.setValue(MainGameTimer.getInstance().getCurrentMinutes());
                mSecondsPicker.setValue(MainGameTimer.getInstance().getCurrentSeconds());
            }
            else {
                mMinutesPicker.setValue(AppSettings.getGameMinutes());
                mSecondsPicker.setValue(AppSettings.getGameSeconds());
            }
        }
    }

    private void setDefaultValuesForPretimer() {
        if (Pretimer.getInstance().isTimerRunning()) {
            mMinutesPicker.setValue(Pretimer.getInstance().getMinutes());
            mSecondsPicker.setValue(Pretimer.getInstance().getSeconds());
        }
        else {
            // The stored pretimer length is in seconds and is split across the two pickers, so 90
            // becomes 1 minute and 30 seconds.
            mMinutesPicker.setValue(AppSettings.getPretimerSeconds() / 60);
            mSecondsPicker.setValue(AppSettings.getPretimerSeconds() % 60);
        }
    }

    /**
     * Задает настройки для кнопок-стрелочек
     */
    private void setDataNumberPicker() {
        // Minutes run from 0 to 60 and seconds from 0 to 59, so the longest time that can be set
        // is 60:59.
        mMinutesPicker.setMaxValue(60);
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

    private void onClickPositiveButton() {
        mMinutesPicker.clearFocus();
        mSecondsPicker.clearFocus();

        // In game-timer mode the picked time is applied and then broadcast. In pretimer mode only
        // the local pretimer is set, and nothing is sent from here.
        if (!isSettingPretimer) {
            // setting main game timer
            MainGameTimer.getInstance().setGameTimer(mMinutesPicker.getValue(), mSecondsPicker.getValue());
            // The game timer was set just above, so the seconds sent to all are read back from the
            // newly set timer.
            ServerStore.getInstance().getMessageSender().sendSetPlayTimeToAll(
                    MainGameTimer.getInstance().getCurrentTimeInSeconds()
            );
        }
        else
            // setting pretimer
            Pretimer.getInstance().setTimeLeft(mMinutesPicker.getValue(), mSecondsPicker.getValue());
        dismiss();
    }

    private void onClickNegativeButton() {
        dismiss();
    }

    /**
     * Call this before the dialog is shown. The values are preloaded once in onCreateView, while
     * OK reads the flag at click time.
     */
    public void setPretimerMode(boolean value) {
        this.isSettingPretimer = value;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the mode so that a recreated dialog reopens for the same timer.
        outState.putBoolean(KEY_PRETIMER_MODE, isSettingPretimer);
    }
}
