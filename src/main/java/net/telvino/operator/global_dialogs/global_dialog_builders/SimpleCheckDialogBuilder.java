/*
 * Shows a title, a message and a "do not show again" check box, and hands the OK or cancel answer
 * to an optional SimpleDialogImpl. A caller gets a Builder from newBuilder, sets the texts and the
 * listener on the single dialog that Builder wraps, and shows what build returns. onViewCreated
 * copies those texts into the views that ButterKnife bound in onCreateView. The check box is read
 * from and written to AppSettings directly, whichever way the dialog closes.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import net.telvino.operator.R;
import net.telvino.operator.global_dialogs.global_dialog_builders.interfaces.SimpleDialogImpl;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.UtillDialog;

/**
 * SimpleDialogBuilder with a "do not show again" check box: the box is stored through
 * AppSettings.setDoNotShowDialog as soon as it changes; cancel/ok report to a SimpleDialogImpl
 * and dismiss.
 */
public class SimpleCheckDialogBuilder extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and null before it; the same holds for the other
     * bound views.
     */
    @BindView(R.id.tv_dialog_simple_check_builder_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_dialog_simple_check_builder_message)
    AppCompatTextView tvMessage;
    @BindView(R.id.cb_dialog_simple_check_builder)
    AppCompatCheckBox cbSettings;
    @BindView(R.id.btn_dialog_simple_check_builder_cansel)
    AppCompatButton btnCancel;
    @BindView(R.id.btn_dialog_simple_check_builder_ok)
    AppCompatButton btnOk;

    /**
     * Written by the Builder before the dialog is shown and read once in onViewCreated; a null
     * text shows as empty.
     */
    private String title;
    private String message;
    private SimpleDialogImpl simpleDialogImpl;

    public static Builder newBuilder() {
        // Creates one dialog and a Builder tied to it; every Builder setter writes into that same
        // dialog, so each newBuilder call starts a fresh one.
        return new SimpleCheckDialogBuilder().new Builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_check_builder, container, false);
        // Binding also attaches the check and click listeners, so they are already live when
        // onViewCreated sets the check box.
        ButterKnife.bind(SimpleCheckDialogBuilder.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // If this changes the box's state, the listener bound earlier fires and writes the same
        // stored value back, so the setting stays as it was.
        cbSettings.setChecked(AppSettings.getDoNotShowDialog());
    }

    @Override
    public void onStart() {
        super.onStart();
        UtillDialog.setDialogSize(getDialog(), 90);
    }

    @OnCheckedChanged(R.id.cb_dialog_simple_check_builder)
    void onDoNotShowAgain(CompoundButton buttonView, boolean isChecked) {
        // The setting is stored on every toggle, so it keeps the last state however the dialog is
        // closed.
        AppSettings.setDoNotShowDialog(isChecked);
    }

    @OnClick(R.id.btn_dialog_simple_check_builder_cansel)
    void onCancelClick() {
        // A dialog built without a listener still closes on either button.
        if (simpleDialogImpl != null) {
            simpleDialogImpl.onCompleteAction(false);
        }
        dismiss();
    }

    @OnClick(R.id.btn_dialog_simple_check_builder_ok)
    void onOkClick() {
        if (simpleDialogImpl != null) {
            simpleDialogImpl.onCompleteAction(true);
        }
        dismiss();
    }

    public class Builder {

        /**
         * Private, so a Builder can only come from newBuilder.
         */
        private Builder() {}

        public Builder setTitle(String title) {
            SimpleCheckDialogBuilder.this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            SimpleCheckDialogBuilder.this.message = message;
            return this;
        }

        public Builder setISimpleDialog(SimpleDialogImpl impl) {
            SimpleCheckDialogBuilder.this.simpleDialogImpl = impl;
            return this;
        }

        public SimpleCheckDialogBuilder build() {
            // Returns the wrapped dialog itself, so calling build twice gives the same instance.
            return SimpleCheckDialogBuilder.this;
        }
    }
}
