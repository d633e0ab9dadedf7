/*
 * Presents a modal dialog for editing a BombFinishConditionDto read from the "data" argument: two
 * rows, each a checkbox plus a count shown as text. onCreateDialog inflates and binds the views,
 * copies the DTO's flags and counts into them, and wires the click handling. onClick sends
 * checkbox taps to setExplosionState or setDeminingState, and taps on a label or value to
 * showNumberPicker, which writes the picked value back into that row's value TextView. On OK the
 * displayed state is parsed back into the same DTO and passed to the listener's onConfirm. Cancel
 * only calls onCancel, and with no listener set either button just dismisses.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.ms_bomb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;

import net.telvino.operator.R;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.ms_bomb.dto.BombFinishConditionDto;

/**
 * Implements NumberPicker.OnValueChangeListener so it can be registered on the picker in
 * showNumberPicker; that callback is empty, so the picker's value is read only when its positive
 * button is pressed.
 */
public class BombFinishConditionDialog extends DialogFragment
        implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreateDialog; each label and value pair is enabled or
     * disabled together with its checkbox.
     */
    @BindView(R.id.enable_explosions) CheckBox enableExplosions;
    @BindView(R.id.tv_explosions_text) TextView tvExplosionsText;
    @BindView(R.id.tv_explosions_value) TextView tvExplosionsValue;
    @BindView(R.id.enable_demining) CheckBox enableDemining;
    @BindView(R.id.tv_demining_text) TextView tvDeminingText;
    @BindView(R.id.tv_demining_value) TextView tvDeminingValue;
    @BindView(R.id.buttonCancel) Button btnCancel;
    @BindView(R.id.buttonOK) Button btnOk;

    /**
     * May be null, in which case OK and Cancel only dismiss the dialog.
     */
    private OnResultListener listener;
    /**
     * OK writes the edited flags and counts into this object and then hands it to onConfirm.
     */
    private BombFinishConditionDto dto;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder= new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView; the related lint warning is suppressed.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_bomb_finish_condition, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        Bundle arg = getArguments();
        // getArguments() must be non-null here or this line throws, so the dialog has to be
        // created with an arguments Bundle.
        Serializable ser = arg.getSerializable("data");

        // Rows are initialised and their label and value taps wired only when a DTO is present;
        // the checkboxes are wired in every case.
        if (ser != null && ser instanceof BombFinishConditionDto) {
            dto = (BombFinishConditionDto) ser;
            setExplosionState(dto.isExplosionsEnable());
            setDeminingState(dto.isDeminingEnable());

            // Counts are kept as decimal text because OK and showNumberPicker read them back with
            // Integer.parseInt.
            tvExplosionsValue.setText(String.valueOf(
                    dto.getExplosionsValue()));
            tvDeminingValue.setText(String.valueOf(
                    dto.getDeminingValue()));

            tvExplosionsText.setOnClickListener(this::onClick);
            tvExplosionsValue.setOnClickListener(this::onClick);
            tvDeminingText.setOnClickListener(this::onClick);
            tvDeminingValue.setOnClickListener(this::onClick);
        }
        enableExplosions.setOnClickListener(this::onClick);
        enableDemining.setOnClickListener(this::onClick);

        // Saves the checkbox states and the value texts, so the value from the last confirmed
        // picker is what is stored; a row whose checkbox is off still saves its count.
        btnOk.setOnClickListener(v -> {
            dto.setExplosionsEnable(enableExplosions.isChecked());
            dto.setExplosionsValue(Integer.parseInt(tvExplosionsValue.getText().toString()));
            dto.setDeminingEnable(enableDemining.isChecked());
            dto.setDeminingValue(Integer.parseInt(tvDeminingValue.getText().toString()));

            if (listener != null) listener.onConfirm(dto);
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });

        return builder.create();
    }

    /**
     * Must be called before the user presses OK or Cancel for the result to be delivered.
     */
    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a row's checkbox state and the enabled state of its label and value in step; used for
     * the initial DTO state and after each checkbox tap.
     */
    private void setExplosionState(boolean enable) {
        enableExplosions.setChecked(enable);
        tvExplosionsText.setEnabled(enable);
        tvExplosionsValue.setEnabled(enable);
    }

    private void setDeminingState(boolean enable) {
        enableDemining.setChecked(enable);
        tvDeminingText.setEnabled(enable);
        tvDeminingValue.setEnabled(enable);
    }

    /**
     * Does nothing, so turning the wheel changes no dialog state until the picker's positive
     * button is pressed.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) { }

    @Override
    public void onClick(View view) {
        // A CheckBox toggles itself before its click listener runs, so isChecked() already holds
        // the new state to apply to the row.
        switch (view.getId()) {
            case R.id.enable_explosions:
                setExplosionState(enableExplosions.isChecked());
                break;
            case R.id.tv_explosions_text:
            case R.id.tv_explosions_value:
                showNumberPicker(tvExplosionsValue);
                break;
            case R.id.tv_demining_text:
            case R.id.tv_demining_value:
                showNumberPicker(tvDeminingValue);
                break;
            case R.id.enable_demining:
                setDeminingState(enableDemining.isChecked());
                break;
        }
    }

    /**
     * Opens a separate plain Dialog with a NumberPicker bounded to 1..100 and seeded from
     * destination's text; confirming copies the picker value into destination and hides the soft
     * keyboard, while the negative button leaves destination unchanged.
     */
    private void showNumberPicker(TextView destination) {
        final Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setTitle("NumberPicker");
        d.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker numberPicker = d.findViewById(R.id.dfnp_number_piker);
        Button b1 = d.findViewById(R.id.dfnp_bt_positive);
        Button b2 = d.findViewById(R.id.dfnp_bt_negative);

        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(100);
        // destination must hold integer text here, or Integer.parseInt throws.
        numberPicker.setValue(Integer.parseInt(destination.getText().toString()));
        // findInput locates the picker's inner text field so typed digits can be watched; it
        // returns null if the picker has no EditText child.
        EditText editText = findInput(numberPicker);
        // Both listeners return false, leaving editor actions and key events to the default
        // handling.
        editText.setOnEditorActionListener((v, actionId, event) -> false);
        editText.setOnKeyListener((v, keyCode, event) -> false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text is passed to the picker only when it is an integer within 1..100; typing
                // "2", "25", "250" selects 2, then 25, then ignores "250" and keeps 25.
                if (charSequence.length() > 0
                        && isInteger(charSequence.toString())) {
                    int val = Integer.parseInt(charSequence.toString());
                    if (val >= 1 && val <= 100) {
                        numberPicker.setValue(val);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
        // With wrapping off, the wheel stops at 1 and at 100 instead of cycling from one to the
        // other.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(this);
        // Positive button copies the value into the row's TextView and hides the keyboard the
        // picker's text field may have opened.
        b1.setOnClickListener(v -> {
            destination.setText(String.valueOf(numberPicker.getValue()));
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(numberPicker.getWindowToken(), 0);
            d.dismiss();
        });

        b2.setOnClickListener(v -> d.dismiss());
        d.show();
    }

    /**
     * Depth-first search that goes into each nested ViewGroup before checking later siblings,
     * returning the first EditText found or null.
     */
    @Nullable
    private EditText findInput(ViewGroup np) {
        int count = np.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = np.getChildAt(i);
            if (child instanceof ViewGroup) {
                EditText found = findInput((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    private boolean isFloat(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Rejects any text with a "." outright, then requires a double with no fractional part; "12"
     * gives true, "abc" gives false, and "3000000000" gives false because the int cast saturates
     * at Integer.MAX_VALUE and leaves a nonzero difference.
     */
    private boolean isInteger(String text) {
        try {
            if (text.contains(".")) return false;
            double val = Double.parseDouble(text);
            return val - ((int) val) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isValidFloat(String text) {
        return text.contains(".") && text.length() >= 3 && text.indexOf('.') != text.length();
    }

    /**
     * Receives the dialog's outcome: onConfirm gets the DTO holding the edited flags and counts,
     * onCancel signals the Cancel button.
     */
    public interface OnResultListener {

        void onConfirm(BombFinishConditionDto data);

        void onCancel();
    }
}
