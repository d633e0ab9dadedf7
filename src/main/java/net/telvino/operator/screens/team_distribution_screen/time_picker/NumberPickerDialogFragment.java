/*
 * Shows a dialog where the user picks one value from the range and labels held in a
 * ParameterValue. The user can scroll a NumberPicker or, with auto-ending on, type into the
 * picker's text field. getInstance packs the value, request code and two flags into arguments, and
 * onCreateView styles the window, unpacks them and builds the UI. Confirming sends the chosen
 * label or number as a String in an Intent, either straight to the target fragment or through
 * sendResult, and the receiver reads it with getResult.
 */
package net.telvino.operator.screens.team_distribution_screen.time_picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.util.ParameterValue;

@AndroidEntryPoint
public class NumberPickerDialogFragment extends Hilt_NumberPickerDialogFragment implements View.OnClickListener {
    public static final String TAG = NumberPickerDialogFragment.class.getSimpleName();
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";

    private static final String EXTRA_VALUE = "EXTRA_VALUE";
    private static final String EXTRA_IS_ACTIVITY = "EXTRA_IS_ACTIVITY";
    private static final String EXTRA_RESULT = "EXTRA_NUMBER";
    private static final String EXTRA_AUTOENDING = "EXTRA_AUTOENDING";

    private NumberPicker mNumberPicker;
    /**
     * Bounds, current value and optional labels for the picker. getBundle sets it, and it is read
     * both when the picker is filled and while typed text is matched.
     */
    private ParameterValue mData;
    private int requestCode;

    /**
     * Set from the arguments. When true, initUi attaches a text watcher that moves the picker as
     * the user types.
     */
    boolean useAutoEnding;
    /**
     * Chooses the result path on confirm: false calls the target fragment's onActivityResult
     * directly, and true goes through sendResult with requestCode.
     */
    private boolean isOpenByActivity;

    /**
     * Milliseconds between steps while an arrow of the picker is held down.
     */
    private static final int LONG_PRESS_INTERVAL = 10;

    /**
     * Метод фабрики создает фрагмент
     * @param requestCode - код request-a
     * @param data - текущий парамметр
     * @return - объект диалога
     */
    public static NumberPickerDialogFragment getInstance(int requestCode, ParameterValue data, boolean isOpenByActivity, boolean useAutoEnding){
        NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VALUE, data);
        args.putBoolean(EXTRA_IS_ACTIVITY, isOpenByActivity);
        args.putInt(EXTRA_REQUEST_CODE, requestCode);
        args.putBoolean(EXTRA_AUTOENDING, useAutoEnding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(inflater.inflate(R.layout.dialog_fragment_number_picker, container));

        initDialog();
        getBundle();
        initUi();

        return getRootView();
    }

    private void initDialog() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() == null) return;

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void getBundle() {
        Bundle args = getArguments();
        // With no arguments the dialog still opens: it reports through sendResult, uses a default
        // ParameterValue, keeps requestCode at 0 and leaves auto-ending off.
        if (args == null){
            isOpenByActivity = true;
            mData = new ParameterValue();
            return;
        }

        // A missing activity flag defaults to true, and a missing auto-ending flag defaults to
        // false.
        isOpenByActivity = args.getBoolean(EXTRA_IS_ACTIVITY, true);
        requestCode = args.getInt(EXTRA_REQUEST_CODE);
        mData = (ParameterValue) args.getSerializable(EXTRA_VALUE);
        useAutoEnding = args.getBoolean(EXTRA_AUTOENDING, false);
    }

    private void initUi() {
        mNumberPicker = findViewById(R.id.dfnp_number_piker);
        MaterialButton btPositive = findViewById(R.id.dfnp_bt_positive);
        MaterialButton btNegative = findViewById(R.id.dfnp_bt_negative);
        mNumberPicker.setOnLongPressUpdateInterval(LONG_PRESS_INTERVAL);
        setDataNumberPicker();

        if (useAutoEnding) {
            // The text field inside the NumberPicker is looked up so that typed input can move the
            // selection while the user is still typing.
            @SuppressLint("RestrictedApi") EditText myText = findInput(mNumberPicker);
            myText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field is ignored, so deleting all the text leaves the picker where
                    // it was.
                    if (s.length() > 0) {
                        //если вводим целое число
                        if (isInteger(s.toString())) {
                            // A whole number within the bounds becomes the picker value directly.
                            // With bounds 0 to 59, typing 12 selects 12 and typing 75 changes
                            // nothing.
                            int value = Integer.parseInt(s.toString());
                            if (value >= mData.getMinValue() && value <= mData.getMaxValue())
                                mNumberPicker.setValue(value);
                        }
                        //если вводим дробное число
                        if (isFloat(s.toString())) {
                            // Whole numbers also parse here, but isValidFloat rejects them for
                            // lacking a dot, so at most one branch moves the picker. Decimal text
                            // is range-checked by its numeric value and then matched exactly
                            // against the labels. With minimum 0 and labels 0.5, 1.0, 1.5, typing
                            // 1.5 finds index 2 and selects value 2.
                            float value = Float.parseFloat(s.toString());
                            if ((value >= mData.getMinValue() && value <= mData.getMaxValue()) &&
                                    isValidFloat(s.toString())) {
                                for (int i = 0; i < mData.getDisplayedValues().length; i++) {
                                    if (mData.getDisplayedValues()[i].equals(s.toString()))
                                        mNumberPicker.setValue(i + mData.getMinValue());
                                }
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        btPositive.setOnClickListener(this);
        btNegative.setOnClickListener(this);
    }

    private void setDataNumberPicker() {
        mNumberPicker.setMaxValue(mData.getMaxValue());
        mNumberPicker.setMinValue(mData.getMinValue());
        // Labels are applied after the range. Label i is shown for value minimum plus i, so the
        // array needs at least max minus min plus one entries.
        mNumberPicker.setValue(mData.getCurrentValue());
        mNumberPicker.setDisplayedValues(mData.getDisplayedValues());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dfnp_bt_negative:
                onClickNegativeButton();
                break;

            case R.id.dfnp_bt_positive:
                onClickPositiveButton();
                break;
        }
    }

    private void onClickPositiveButton() {
        // Clearing focus first lets the picker commit text still being typed into its field, so
        // the value read next matches what the user sees.
        mNumberPicker.clearFocus();
        String currentChoice;
        // With labels, the result is the label at value minus minimum, so minimum 5 and value 7
        // give label index 2. Without labels, it is the number itself as text.
        if (mNumberPicker.getDisplayedValues() != null)
            currentChoice = mNumberPicker.getDisplayedValues()[mNumberPicker.getValue() - mNumberPicker.getMinValue()];
        else
            currentChoice = String.valueOf(mNumberPicker.getValue());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mNumberPicker.getWindowToken(), 0);

        if (!isOpenByActivity) {
            // This path needs a target fragment set with setTargetFragment. It passes back the
            // target request code stored with that fragment, not the requestCode argument.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getIntent(currentChoice));
        }
        else
            sendResult(requestCode, Activity.RESULT_OK, getIntent(currentChoice), isOpenByActivity);
        dismiss();
    }

    private Intent getIntent(String currentChoice) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, currentChoice);
        return intent;
    }

    private void onClickNegativeButton() {
        // Cancelling delivers no result, so the receiver is not called at all.
        dismiss();
    }

    /**
     * Метод используется, когда NumberPickerDialogFragment вызван из Активити
     * Нужно вызвать этот метод в onActivityResult активити, из которой фрагмент был запущен
     * @param intent - в onActivityResult() в performActivityResult данный метод используется
     * чтобы достать результат из intent, когда диалоговое окно закрывается
     *             ---------------
     *             Используется в onActivityResult() в performActivityResult.
     *             Достает из intent по ключу результат работы диалога
     *
     *             Пример кода:
     *             @Override
     *             public void performActivityResult(int requestCode, int resultCode, Intent data) {
     *                 switch (requestCode){
     *                     case NAME_CONSTANT_REQUEST_CODE:
     *                         parameterName.setText(NumberPickerDialogFragment.getResult(data));
     *                         break;
     */
    public static String getResult(Intent intent) {
        // Returns null when the intent carries no string under that key.
        return intent.getStringExtra(EXTRA_RESULT);
    }

    @SuppressLint("RestrictedApi")
    private EditText findInput(ViewGroup numberPicker) {
        // Returns the first EditText among the group's direct children, in child order, or null if
        // there is none.
        int childCount = numberPicker.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof ViewGroup) {
                findInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    private boolean isInteger(String input) {
        try {
            // Any dot rejects the text at once, so 3.0 counts as decimal, not whole. Other text
            // must parse as a double with no fractional part.
            if (input.contains("."))
                return false;
            double dInput = Double.parseDouble(input);
            if ((dInput - (int) dInput) != 0)
                return false;
            return true;
        } catch (NumberFormatException e) {
            // Unparsable text, such as a lone minus sign, is logged and counted as not whole.
            e.printStackTrace();
        }
        return false;
    }

    private boolean isFloat(String input) {
        try {
            Double.parseDouble(input);
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isValidFloat(String string) {
        // Requires a dot and at least three characters, so 1.5 passes while 1. and .5 fail.
        if (!string.contains(".") || string.length() < 3 || string.indexOf('.') == string.length())
            return false;
        return true;
    }
}
