package net.telvino.operator.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telvino.operator.R;

/**
 * Dialog with a title, message, and confirm/cancel buttons. Clicks go to the listener, and neither
 * button closes the dialog itself, so the listener must dismiss it.
 */
public class ConfirmDialog extends DialogFragment {

    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;

    private String titleString;
    private String messageString;

    /**
     * The title and message live only in fields, not in arguments, so they are not restored if the
     * system recreates the fragment.
     */
    public ConfirmDialog(String title, String message) {
        super();
        this.titleString = title;
        this.messageString = message;
    }

    public interface OnDialogAction {
        void onConfirm(DialogFragment dialog);
        void onCancel(DialogFragment dialog);
    }

    private ConfirmDialog.OnDialogAction listener;

    public void setListener(ConfirmDialog.OnDialogAction listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        // Must run before the views are used below, because ButterKnife fills the bound fields
        // here.
        ButterKnife.bind(this, view);
        builder.setView(view);
        title.setText(titleString);
        message.setText(messageString);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        return builder.create();
    }

}
