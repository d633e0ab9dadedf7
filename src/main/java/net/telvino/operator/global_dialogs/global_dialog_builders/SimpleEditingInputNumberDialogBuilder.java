/*
 * Shows a dialog with a title and an editable field filled with a given text, and passes the
 * entered text as a String to a SimpleInputDialogImpl callback. A Builder from newBuilder writes
 * title, prefill and callback into the one fragment it wraps, and build returns that fragment.
 * onCreateView inflates a number-input layout that must provide the same view ids as the text
 * variant. onViewCreated fills the views and onStart sizes the window. No state is saved, so after
 * recreation the title, prefill and callback are unset.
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

public class SimpleEditingInputNumberDialogBuilder extends DialogFragment {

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
     * Although it is named hint, this value is set as the field's starting text.
     */
    private String hint;
    private SimpleInputDialogImpl iSimpleDialog;


    public static Builder newBuilder() {
        return new SimpleEditingInputNumberDialogBuilder().new Builder();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout differs from the text-input one, but the bindings use the same ids, so both
        // layouts must define them.
        View view = inflater.inflate(R.layout.dialog_simple_input_number_builder, container, false);
        ButterKnife.bind(SimpleEditingInputNumberDialogBuilder.this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSimpleDialogBuilderUI();
    }


    public void initSimpleDialogBuilderUI() {
        tvTitle.setText(title);
        // The prefill is set as real text, so OK without editing returns it as is.
        etHint.setText(hint);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The size is applied on each start, when the dialog exists; 90 is passed unchanged to
        // UtillDialog.
        UtillDialog.setDialogSize(getDialog(), 90);
    }


    @OnClick(R.id.btn_dialog_simple_input_builder_cancel)
    void onCancelClick() {
        if (iSimpleDialog != null) {
            // Cancel always reports false and an empty string.
            iSimpleDialog.onCompleteAction(false, "");
        }
        dismiss();
    }


    @OnClick(R.id.btn_dialog_simple_input_builder_ok)
    void onOkClick() {
        // With an empty field or no callback, OK only dismisses and nothing is reported. For
        // example, "42" gives onCompleteAction(true, "42"), and any number parsing is left to the
        // callback.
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
            SimpleEditingInputNumberDialogBuilder.this.title = title;
            return this;
        }


        /**
         * setMessage fills the field's starting text through hint.
         */
        public Builder setMessage(String hint) {
            SimpleEditingInputNumberDialogBuilder.this.hint = hint;
            return this;
        }


        public Builder setISimpleDialog(SimpleInputDialogImpl impl) {
            SimpleEditingInputNumberDialogBuilder.this.iSimpleDialog = impl;
            return this;
        }


        /**
         * build returns the wrapped fragment itself, so Builder changes made later still affect
         * it.
         */
        public SimpleEditingInputNumberDialogBuilder build() {
            return SimpleEditingInputNumberDialogBuilder.this;
        }

    }


}
