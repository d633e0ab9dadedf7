/*
 * Shows a dialog for picking one value from a ParameterValue's range and optional labels. The user
 * can scroll a NumberPicker or, with auto-ending on, type into its text field. getInstance stores
 * the value, request code and two flags as arguments, and onCreateView styles the window, unpacks
 * them, then builds the UI that depends on them. Confirming passes the chosen label or number,
 * wrapped in an Intent, to sendResult with the request code and activity flag, then dismisses, and
 * receivers read it back with getResult.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import net.telvino.operator.R;
import net.telvino.operator.base.ParentDialogFragment;
import net.telvino.operator.util.ParameterValue;

public class NumberPickerDialogFragmentRefactor extends ParentDialogFragment implements View.OnClickListener {
    public static final String TAG = NumberPickerDialogFragment.class.getSimpleName();
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";

    private static final String EXTRA_VALUE = "EXTRA_VALUE";
    private static final String EXTRA_IS_ACTIVITY = "EXTRA_IS_ACTIVITY";
    private static final String EXTRA_RESULT = "EXTRA_NUMBER";
    private static final String EXTRA_AUTOENDING = "EXTRA_AUTOENDING";

    private NumberPicker mNumberPicker;
    /**
     * Range, current value and optional labels. getBundle fills it, and setDataNumberPicker and
     * the text watcher read it.
     */
    private ParameterValue mData;
    private int requestCode;

    boolean useAutoEnding;
    /**
     * Read from the arguments and handed unchanged to sendResult when a choice is confirmed.
     */
    private boolean isOpenByActivity;

    private static final int LONG_PRESS_INTERVAL = 10;

    /**
     * Метод фабрики создает фрагмент
     * @param requestCode - код request-a
     * @param data - текущий парамметр
     * @return - объект диалога
     */
    public static NumberPickerDialogFragmentRefactor getInstance(int requestCode, ParameterValue data, boolean isOpenByActivity, boolean useAutoEnding){
        NumberPickerDialogFragmentRefactor fragment = new NumberPickerDialogFragmentRefactor();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VALUE, data);
        args.putBoolean(EXTRA_IS_ACTIVITY, isOpenByActivity);
        args.putInt(EXTRA_REQUEST_CODE, requestCode);
        // Keeping these in the arguments Bundle lets them survive the system recreating the
        // fragment.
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
        // Without arguments the dialog falls back to the activity flag set to true, a default
        // ParameterValue, request code 0 and no auto-ending.
        if (args == null){
            isOpenByActivity = true;
            mData = new ParameterValue();
            return;
        }

        isOpenByActivity = args.getBoolean(EXTRA_IS_ACTIVITY, true);
        requestCode = args.getInt(EXTRA_REQUEST_CODE);
        mData = (ParameterValue) args.getSerializable(EXTRA_VALUE);
        useAutoEnding = args.getBoolean(EXTRA_AUTOENDING, false);
    }

    private void initUi() {
        mNumberPicker = findViewById(R.id.dfnp_number_piker);
        Button btPositive = findViewById(R.id.dfnp_bt_positive);
        Button btNegative = findViewById(R.id.dfnp_bt_negative);
        mNumberPicker.setOnLongPressUpdateInterval(LONG_PRESS_INTERVAL);
        setDataNumberPicker();

        if (useAutoEnding) {
            @SuppressLint("RestrictedApi") EditText myText = findInput(mNumberPicker);
            myText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false leaves the editor action unconsumed, so the field's default
                    // handling still runs.
                    return false;
                }
            });
            myText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returning false here likewise lets every key event continue to the field's
                    // normal handling.
                    return false;
                }
            });
            myText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Nothing happens for an empty field, so clearing the text keeps the current
                    // selection.
                    if (s.length() > 0) {
                        //если вводим целое число
                        if (isInteger(s.toString())) {
                            // A whole number inside the bounds becomes the picker value directly.
                            // With bounds 1 to 10, typing 4 selects 4 and typing 0 is ignored.
                            int value = Integer.parseInt(s.toString());
                            if (value >= mData.getMinValue() && value <= mData.getMaxValue())
                                mNumberPicker.setValue(value);
                        }
                        //если вводим дробное число
                        if (isFloat(s.toString())) {
                            // Whole numbers also parse as floats, but isValidFloat demands a dot,
                            // so this branch acts only on decimal text. That text is range-checked
                            // by its numeric value, then compared exactly with each label. With
                            // minimum 0 and labels 0.0, 0.5, 1.0, typing 0.5 matches index 1 and
                            // selects value 1.
                            float value = Float.parseFloat(s.toString());
                            if ((value >= mData.getMinValue() && value <= mData.getMaxValue()) &&
                                    isValidFloat(s.toString())) {
                                for (int i = 0; i < mData.getDisplayedValues().length; i++) {
                                    if (mData.getDisplayedValues()[i].equals(s.toString()))
                                        mNumberPicker.setValue(mData.getMinValue() + i);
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
        // Labels apply after the range, and label i is shown for value minimum plus i. The array
        // therefore needs at least max minus min plus one entries.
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
        View focusedView = getActivity().getCurrentFocus();
        // Dropping focus first makes the picker commit any half-typed text, so the value read
        // below matches the user's entry.
        mNumberPicker.clearFocus();
        // Labels are indexed from the minimum, so minimum 2 and value 5 return label index 3.
        // Without labels, the value itself is returned as decimal text.
        String currentChoice = (mNumberPicker.getDisplayedValues() != null)
                ? mNumberPicker.getDisplayedValues()[mNumberPicker.getValue()-mNumberPicker.getMinValue()]
                : String.valueOf(mNumberPicker.getValue());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that typing into the picker may have opened, before the dialog
        // closes.
        imm.hideSoftInputFromWindow(mNumberPicker.getWindowToken(), 0);

        // The result goes to the inherited sendResult in every case, along with the stored request
        // code and the activity flag. The dismiss call follows only after that.
        sendResult(requestCode, Activity.RESULT_OK, getIntent(currentChoice), isOpenByActivity);
        dismiss();
    }

    private Intent getIntent(String currentChoice) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, currentChoice);
        return intent;
    }

    private void onClickNegativeButton() {
        // Cancelling closes the dialog without sending any result.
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
        // Yields null if the intent holds no string under that key.
        return intent.getStringExtra(EXTRA_RESULT);
    }

    @SuppressLint("RestrictedApi")
    private EditText findInput(ViewGroup numberPicker) {
        // Returns the first EditText among the group's direct children, in child order, or null
        // when there is none.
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
        boolean answer;
        try {
            // A dot anywhere rules the text out, so 2.0 counts as decimal. Other text must parse
            // as a double with no fractional part.
            if (input.contains("."))
                return false;
            double dInput = Double.parseDouble(input);
            if ((dInput - (int) dInput) != 0)
                return false;
            answer = true;
        } catch (NumberFormatException e) {
            // Text that does not parse, such as a lone minus sign, is reported as not whole
            // without any logging.
            answer = false;
        }
        return answer;
    }

    private boolean isFloat(String input) {
        boolean answer;
        try {
            Double.parseDouble(input);
            answer = true;
        } catch (NumberFormatException e) {
            answer = false;
        }
        return answer;
    }

    private boolean isValidFloat(String string) {
        boolean answer = true;
        // Needs a dot and at least three characters: 0.5 passes, while 5. and .5 do not.
        if (!string.contains(".") || string.length()<3 || string.indexOf('.') == string.length())
            answer = false;
        return answer;
    }
}
