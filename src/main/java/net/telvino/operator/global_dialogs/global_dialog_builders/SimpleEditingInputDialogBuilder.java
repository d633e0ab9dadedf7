/*
 * Shows a dialog with a title and an editable field filled with a given text, and passes the
 * entered text to a SimpleInputDialogImpl callback. newBuilder returns a Builder that writes
 * title, prefill and callback into the one fragment it wraps, and build returns that fragment.
 * onCreateView inflates and binds the views, onViewCreated fills them, and onStart sizes the
 * window. Nothing is saved in the instance state, so after recreation the title, prefill and
 * callback are all unset.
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

public class SimpleEditingInputDialogBuilder extends DialogFragment {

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
     * Although it is named hint, this value is put into the field as editable text, not as a hint.
     */
    private String hint;
    private SimpleInputDialogImpl iSimpleDialog;


    public static Builder newBuilder() {
        return new SimpleEditingInputDialogBuilder().new Builder();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_input_builder, container, false);
        // Binding here comes before onViewCreated, which reads tvTitle and etHint.
        ButterKnife.bind(SimpleEditingInputDialogBuilder.this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSimpleDialogBuilderUI();
    }


    public void initSimpleDialogBuilderUI() {
        tvTitle.setText(title);
        // The prefill goes in as real text, so pressing OK without editing returns it unchanged.
        etHint.setText(hint);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog is sized on every start, once it exists; the value 90 is passed unchanged to
        // UtillDialog.
        UtillDialog.setDialogSize(getDialog(), 90);
    }


    @OnClick(R.id.btn_dialog_simple_input_builder_cancel)
    void onCancelClick() {
        if (iSimpleDialog != null) {
            // Cancel always reports false with an empty string, whatever was typed.
            iSimpleDialog.onCompleteAction(false, "");
        }
        dismiss();
    }


    @OnClick(R.id.btn_dialog_simple_input_builder_ok)
    void onOkClick() {
        // If the field is empty or no callback is set, OK only dismisses and no result is
        // delivered. For example, a prefill "abc" cleared to "" gives no callback, while "abc"
        // gives onCompleteAction(true, "abc").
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
            SimpleEditingInputDialogBuilder.this.title = title;
            return this;
        }


        /**
         * setMessage sets the field's starting text, which is stored in hint.
         */
        public Builder setMessage(String hint) {
            SimpleEditingInputDialogBuilder.this.hint = hint;
            return this;
        }


        public Builder setISimpleDialog(SimpleInputDialogImpl impl) {
            SimpleEditingInputDialogBuilder.this.iSimpleDialog = impl;
            return this;
        }


        /**
         * build returns the same fragment instance, not a copy.
         */
        public SimpleEditingInputDialogBuilder build() {
            return SimpleEditingInputDialogBuilder.this;
        }

    }


}
