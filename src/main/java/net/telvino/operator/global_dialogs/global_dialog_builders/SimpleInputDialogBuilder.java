/*
 * Shows a dialog with a title and a text field, and passes the entered text to a
 * SimpleInputDialogImpl callback. A Builder from newBuilder writes into the fragment it wraps.
 * With isSaveB1Key(true) the field starts empty and shows a fixed hint; otherwise it is filled
 * with the stored hint text. Unlike the editing variants, title, hint and the flag are saved in
 * onSaveInstanceState and restored in onCreate, so a recreated dialog shows the same content. The
 * callback is not saved and is null after recreation.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telvino.operator.R;
import net.telvino.operator.global_dialogs.global_dialog_builders.interfaces.SimpleInputDialogImpl;
import net.telvino.operator.util.UtillDialog;

public class SimpleInputDialogBuilder extends DialogFragment {

    @BindView(R.id.tv_dialog_simple_input_builder_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.et_dialog_simple_input_builder)
    AppCompatEditText etHint;
    @BindView(R.id.btn_dialog_simple_input_builder_cancel)
    AppCompatButton btnCancel;
    @BindView(R.id.btn_dialog_simple_input_builder_ok)
    AppCompatButton btnOk;


    private String title;
    /**
     * In the default mode this value becomes the field's starting text; with saveB1Key set, it is
     * ignored.
     */
    private String hint;
    private SimpleInputDialogImpl iSimpleDialog;
    /**
     * This flag selects one of the two field modes in initSimpleDialogBuilderUI and is false
     * unless the Builder sets it.
     */
    private boolean saveB1Key;


    public static Builder newBuilder() {
        return new SimpleInputDialogBuilder().new Builder();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring in onCreate runs before onCreateView and onViewCreated, so
        // initSimpleDialogBuilderUI sees the restored values.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            hint = savedInstanceState.getString("hint");
            saveB1Key = savedInstanceState.getBoolean("saveB1Key");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("title", title);
        outState.putString("hint", hint);
        outState.putBoolean("saveB1Key", saveB1Key);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_input_builder, container, false);
        ButterKnife.bind(SimpleInputDialogBuilder.this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSimpleDialogBuilderUI();
    }


    public void initSimpleDialogBuilderUI() {

        // With the flag set, the field gets only a display hint and no text, so pressing OK
        // without typing delivers nothing.
        if (saveB1Key){
            etHint.setHint("Input the game id");
            tvTitle.setText(title);
        }else {
            tvTitle.setText(title);
            // In the default mode the stored text is placed in the field, so an unchanged OK
            // returns it.
            etHint.setText(hint);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog is sized on every start, when it exists; the value 90 is passed unchanged to
        // UtillDialog.
        UtillDialog.setDialogSize(getDialog(), 90);
    }


    @OnClick(R.id.btn_dialog_simple_input_builder_cancel)
    void onCancelClick() {
        if (iSimpleDialog != null) {
            // Cancel always reports false with an empty string.
            iSimpleDialog.onCompleteAction(false, "");
        }
        dismiss();
    }


    @OnClick(R.id.btn_dialog_simple_input_builder_ok)
    void onOkClick() {
        // If the field is empty or no callback is set, OK only dismisses. For example, typed text
        // "7" gives onCompleteAction(true, "7").
        if (iSimpleDialog != null && etHint.getText() != null && etHint.getText().length() > 0) {
            iSimpleDialog.onCompleteAction(true, etHint.getText().toString());
        }
        dismiss();
    }


    /**========================================================================
     * |                              Builder                                 |
     * ========================================================================*/
    public class Builder{

        private Builder() {}


        public Builder setTitle(String title) {
            SimpleInputDialogBuilder.this.title = title;
            return this;
        }


        public Builder setMessage(String hint) {
            SimpleInputDialogBuilder.this.hint = hint;
            return this;
        }


        public Builder setISimpleDialog(SimpleInputDialogImpl impl) {
            SimpleInputDialogBuilder.this.iSimpleDialog = impl;
            return this;
        }

        /**
         * Passing true switches the dialog to the empty field with the fixed hint; the flag is
         * also saved across recreation.
         */
        public Builder isSaveB1Key(boolean save) {
            SimpleInputDialogBuilder.this.saveB1Key = save;
            return this;
        }


        /**
         * build returns the same fragment the Builder has been writing into.
         */
        public SimpleInputDialogBuilder build() {
            return SimpleInputDialogBuilder.this;
        }

    }


}
