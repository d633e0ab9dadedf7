/*
 * Shows a confirmation dialog with a title, a message and confirm and cancel buttons, built from
 * the dialog_confirm layout with ButterKnife-bound views. Title and message travel through the
 * fragment arguments. Clicks go to an optional OnDialogAction listener set after construction.
 */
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

public class ConfirmDialog extends DialogFragment {

    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    private String titleString;
    private String messageString;

    /**
     * Empty constructor for when the system recreates the fragment; arguments saved by the
     * two-argument constructor come back with it.
     */
    public ConfirmDialog() {
    }

    /**
     * The title and message are kept in the arguments, so they are restored when the system
     * recreates the fragment. The listener is not.
     */
    public ConfirmDialog(String title, String message) {
        super();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        setArguments(args);
    }

    public interface OnDialogAction {
        void onConfirm(DialogFragment dialog);
        void onCancel(DialogFragment dialog);
    }

    /**
     * Not saved with the arguments, so after recreation it is null until setListener is called
     * again, and until then the buttons do nothing.
     */
    private ConfirmDialog.OnDialogAction listener;

    public void setListener(ConfirmDialog.OnDialogAction listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the arguments each time the dialog is built; a fragment created without arguments
        // cannot get past this line.
        titleString = getArguments().getString(KEY_TITLE);
        messageString = getArguments().getString(KEY_MESSAGE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        // Binding must come before the setText and click-listener calls, because those use the
        // bound fields.
        ButterKnife.bind(this, view);
        builder.setView(view);
        title.setText(titleString);
        message.setText(messageString);
        // Neither button closes the dialog here; the listener receives the fragment and can
        // dismiss it.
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
