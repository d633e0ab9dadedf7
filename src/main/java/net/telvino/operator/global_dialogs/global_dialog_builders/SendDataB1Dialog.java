/*
 * Shows a password-style input for the results-relay key, prefilled from AppSettings, and on OK
 * trims and stores whatever was typed before checking it. Hilt injects the MessagesController when
 * the fragment attaches, before any button can be pressed. The results to send come only through
 * newInstance, and cancel closes the dialog without storing anything.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.statistics.enums.ServerKeys;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.retrofit.dto.UsersStatisticsDto;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.UtillDialog;
import net.telvino.operator.util.message_controller.MessagesController;

/**
 * Asks for the results-relay key (prefilled with the stored one) and stores it. When the stored
 * key matches the relay's key (ServerKeys.isSendDataB1_200) and the dialog was given results,
 * they are sent to the results relay; a key that does not match sends nothing.
 */
@AndroidEntryPoint
public class SendDataB1Dialog extends Hilt_SendDataB1Dialog {

    /**
     * Filled by Hilt through Hilt_SendDataB1Dialog.inject during onAttach.
     */
    @Inject
    MessagesController messagesController;

    private AppCompatTextView tvTitle;
    private AppCompatEditText etKey;
    /**
     * The results to send; null when the dialog only stores the key.
     */
    private UsersStatisticsDto statistics;

    /**
     * Passing null gives a dialog that only stores the key.
     */
    public static SendDataB1Dialog newInstance(UsersStatisticsDto statistics) {
        SendDataB1Dialog dialog = new SendDataB1Dialog();
        dialog.statistics = statistics;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the simple input dialog's layout; the views are looked up here and filled in
        // onViewCreated.
        View view = inflater.inflate(R.layout.dialog_simple_input_builder, container, false);
        tvTitle = view.findViewById(R.id.tv_dialog_simple_input_builder_title);
        etKey = view.findViewById(R.id.et_dialog_simple_input_builder);
        AppCompatButton btnCancel = view.findViewById(R.id.btn_dialog_simple_input_builder_cancel);
        AppCompatButton btnOk = view.findViewById(R.id.btn_dialog_simple_input_builder_ok);
        // Cancel leaves the stored key unchanged.
        btnCancel.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> onOkClick());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("Send statistics to " + ServerKeys.B1_200_SERVICE.getService());
        // The password variation masks the key as it is typed.
        etKey.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etKey.setHint("Input the key");
        etKey.setText(AppSettings.getB1_200_KEY());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is showing by onStart, so its window can be sized here.
        UtillDialog.setDialogSize(getDialog(), 90);
    }

    private void onOkClick() {
        // A null Editable reads as an empty key, and surrounding spaces are dropped, so " abc " is
        // stored as "abc".
        String key = etKey.getText() != null ? etKey.getText().toString().trim() : "";
        // The key is stored even when it does not match, and it is stored before the check because
        // the check reads the stored key.
        AppSettings.setB1_200_KEY(key);
        if (!ServerKeys.isSendDataB1_200()) {
            messagesController.showEventMessageError("The key does not match");
        } else if (statistics != null) {
            ServerStore.getInstance().getStatisticManager().sendStatisticB1_200(statistics);
            messagesController.showEventMessageSuccess(getString(R.string.sent));
        }
        // Every OK path closes the dialog, including a mismatch.
        dismiss();
    }
}
