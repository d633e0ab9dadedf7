/*
 * Shows a checkable list of names handed in through the fragment arguments and reports the user's
 * choice to an OnDialogAction listener. onCreateView inflates the layout and binds the view
 * fields. onViewCreated fills the title and the list from the "names" and "title" arguments and
 * wires the two buttons, and onStart sizes the window. The listener is a plain field set through
 * setListener, so it must be assigned before a button is pressed; without it both buttons only
 * dismiss the dialog.
 */
package net.telvino.operator.screens.game_scripts_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.screens.team_distribution_screen.adapters.ImportAdapter;
import net.telvino.operator.util.UtillDialog;

public class ImportDialog extends DialogFragment {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.lv_constructor_list)
    ListView scriptList;

    @BindView(R.id.tv_file_not_found)
    TextView tvFileNotFound;

    /**
     * Stays null when the arguments hold no names, which makes Confirm dismiss without calling
     * onConfirm.
     */
    private ImportAdapter adapter;
    private OnDialogAction listener;

    public void setListener(OnDialogAction listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.import_dialog, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle data = getArguments();
        // With no arguments at all, neither the list nor the not-found text is touched, and the
        // title keeps whatever text the layout gives it.
        if (data != null && !data.isEmpty()) {
            final ArrayList<String> names = data.getStringArrayList("names");
            if (names != null && names.size() > 0) {
                tvFileNotFound.setVisibility(View.GONE);
                adapter = new ImportAdapter(names);
                scriptList.setAdapter(adapter);
            } else {
                tvFileNotFound.setVisibility(View.VISIBLE);
            }

            String data_title = data.getString("title");
            title.setText(data_title);
        }

        confirm.setOnClickListener(v -> {
            if (listener != null && adapter != null)
                listener.onConfirm(adapter.getCheckedGameScript());
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (listener != null)
                listener.onCancel(this);
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() only returns the dialog once it has been created, so sizing waits for
        // onStart instead of happening in onCreateView.
        UtillDialog.setDialogSize(getDialog(), 80,80);
    }

    public interface OnDialogAction {
        void onConfirm(List<String> res);
        void onCancel(DialogFragment dialog);
    }
}
