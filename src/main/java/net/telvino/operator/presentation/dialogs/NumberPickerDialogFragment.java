/*
 * Shows a dialog with a NumberPicker configured from a ParameterValue passed in the fragment
 * arguments, and returns the chosen entry to whoever opened it. getInstance packs the value, an
 * opener flag and a request code into a Bundle. onCreateView inflates the layout, then removes the
 * dialog's title and background, reads the arguments and wires the picker and buttons, in that
 * order. The positive button turns the selection into a string, hides the keyboard, dismisses and
 * passes an Intent to sendResult; the negative button only dismisses. Callers read the string back
 * with getResult.
 */
package net.telvino.operator.presentation.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.NumberPicker;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.ParameterValue;

import org.parceler.Parcels;

/**
 * Класс выбора числа из списка
 */
public class NumberPickerDialogFragment
        extends ParentDialogFragment
        implements View.OnClickListener {

    private static final String EXTRA_VALUE = "EXTRA_VALUE";
    private static final String EXTRA_IS_ACTIVITY = "EXTRA_IS_ACTIVITY";
    private static final String EXTRA_RESULT = "EXTRA_NUMBER";
    /**
     * Milliseconds between value steps while an increment or decrement arrow is held down.
     */
    private static final int LONG_PRESS_INTERVAL = 10;

    public static final String TAG = "NumberPickerDialogFragment";
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";

    private int requestCode;

    private ParameterValue mData;

    private NumberPicker mNumberPicker;
    private boolean isOpenByActivity;
    /**
     * Создает диалог выбора числа из списка.
     *
     * @param requestCode код запроса.
     * @param data        данные из контроллера.
     * @param isOpenByActivity    флаг, открывают ли этот диалог из активити.
     * @return Возвращает объект диалога выбора числа из списка.
     */
    public static NumberPickerDialogFragment getInstance(int requestCode, ParameterValue data, boolean isOpenByActivity) {
        NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
        final Bundle arg = new Bundle();
        // ParameterValue is wrapped with Parceler so it can travel in the Bundle; getBundle
        // reverses this with Parcels.unwrap.
        arg.putParcelable(EXTRA_VALUE, Parcels.wrap(data));
        arg.putBoolean(EXTRA_IS_ACTIVITY, isOpenByActivity);
        arg.putInt(EXTRA_REQUEST_CODE, requestCode);
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setRootView(inflater.inflate(R.layout.dialog_fragment_number_picker, container));
        initDialog();
        // Must run before initUi, because setDataNumberPicker reads mData.
        getBundle();
        initUi();
        return getRootView();
    }

    /**
     * Убирает заголовок и фон по периметру диалогового окна.
     */
    private void initDialog() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() == null) {
            return;
        }

        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Инициализирует данные из переданного бандла.
     * Если бандл отсутствует, тогда создается новый ParameterValue.
     */
    private void getBundle() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            // With no arguments the result goes to the activity, and the picker is filled from a
            // default-constructed ParameterValue.
            isOpenByActivity = true;
            mData = new ParameterValue();
            return;
        }
        // An absent flag counts as true, so the result is routed to ParentActivity rather than to
        // a target fragment.
        isOpenByActivity = bundle.getBoolean(EXTRA_IS_ACTIVITY, true);
        requestCode = bundle.getInt(EXTRA_REQUEST_CODE);
        mData = Parcels.unwrap(bundle.getParcelable(EXTRA_VALUE));
    }

    private void initUi() {
        mNumberPicker = (NumberPicker) findViewById(R.id.dfnp_number_piker);
        final Button mButtonPositive = (Button) findViewById(R.id.dfnp_bt_positive);
        final Button mButtonNegative = (Button) findViewById(R.id.dfnp_bt_negative);
        mNumberPicker.setOnLongPressUpdateInterval(LONG_PRESS_INTERVAL);
        setDataNumberPicker();
        mButtonPositive.setOnClickListener(this);
        mButtonNegative.setOnClickListener(this);
    }

    /**
     * Подставляет значения из бандла в ранее созданные поля.
     */
    private void setDataNumberPicker() {
        // Range, current value and labels all come from mData, so a null mData fails here.
        mNumberPicker.setMaxValue(mData.getMaxValue());
        mNumberPicker.setMinValue(mData.getMinValue());
        mNumberPicker.setValue(mData.getCurrentValue());
        // When non-null, this array needs one label per value from min to max, because
        // onClickPositiveButton indexes it by value minus min.
        mNumberPicker.setDisplayedValues(mData.getDisplayedValues());
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.dfnp_bt_negative:
                onClickNegativeButton();
                break;
            case R.id.dfnp_bt_positive:
                onClickPositiveButton();
                break;
            default:
                break;
        }
    }

    /**
     * Нажатие на положительную кнопку.
     */
    private void onClickPositiveButton() {
        getActivity().getCurrentFocus();
        // Clearing focus commits any text typed into the picker's edit field before the value is
        // read.
        mNumberPicker.clearFocus();
        final String res;
        if (mNumberPicker.getDisplayedValues() != null) {
            // With labels the result is the label, not the number: min 1 and value 3 give index 2,
            // the third label.
            res = mNumberPicker.getDisplayedValues()[mNumberPicker.getValue() - mNumberPicker.getMinValue()];
        } else {
            // Without labels the value is returned as a decimal string, for example 7 becomes "7".
            res = String.valueOf(mNumberPicker.getValue());
        }
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard that typing into the picker may have opened, using this dialog
        // view's window token.
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        dismiss();

        // isOpenByActivity selects the recipient inside sendResult, under the request code from
        // the arguments.
        sendResult(requestCode, Activity.RESULT_OK, getIntent(res), isOpenByActivity);
    }

    private Intent getIntent(String number) {
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, number);
        return intent;
    }

    /**
     * Нажатие на отрицательную кнопку.
     */
    private void onClickNegativeButton() {
        dismiss();
    }

    /**
     * Reads the selection from the Intent passed to onDialogResult or onActivityResult;
     * getStringExtra returns null if the extra is absent.
     */
    public static String getResult(Intent intent) {
        return intent.getStringExtra(EXTRA_RESULT);
    }
}
