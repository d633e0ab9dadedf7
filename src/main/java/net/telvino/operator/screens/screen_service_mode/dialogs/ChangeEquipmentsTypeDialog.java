/*
 * Shows a dialog with a title and a spinner offering OUTDOOR and INDOOR, preselected to the type
 * it was created with. It reports the chosen EquipmentType, or a cancel, to an OnDialogAction
 * listener. The title and the starting type travel in the fragment arguments and are read back in
 * onCreateDialog. The listener has to be set with setListener after the dialog is created. Neither
 * button closes the dialog: the listener gets the fragment and decides.
 */
package net.telvino.operator.screens.screen_service_mode.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;

public class ChangeEquipmentsTypeDialog extends DialogFragment {

    /**
     * Kept only in memory, not in the arguments. After the framework recreates the fragment it is
     * null, and both buttons do nothing until setListener is called again.
     */
    private OnDialogAction listener;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.changeEquipmentsTypeSpinner)
    Spinner spinner;

    private static final String KEY_TITLE = "title";
    private static final String KEY_TYPE = "type";

    private String titleString;
    private EquipmentType type;

    /**
     * onCreateDialog reads the arguments that the two-argument constructor stores, so a dialog
     * made with this constructor alone has no title or type to read.
     */
    public ChangeEquipmentsTypeDialog() {
    }

    /**
     * Arguments are kept in a Bundle, so they survive when the framework recreates the fragment.
     */
    public ChangeEquipmentsTypeDialog(String titleString, EquipmentType type) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, titleString);
        args.putSerializable(KEY_TYPE, type);
        setArguments(args);
    }

    public void setListener(OnDialogAction listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        titleString = getArguments().getString(KEY_TITLE);
        type = (EquipmentType) getArguments().getSerializable(KEY_TYPE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_change_equipments_type, null);
        ButterKnife.bind(this, view);

        builder.setView(view);

        title.setText(titleString);

        // Entries go in as OUTDOOR, then INDOOR, and positions convert to and from EquipmentType
        // by ordinal, so this order must match the enum's declaration order; for example position
        // 1 becomes EquipmentType.values()[1].
        List<String> list = new ArrayList<>();
        list.add(EquipmentType.OUTDOOR.name());
        list.add(EquipmentType.INDOOR.name());

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.change_equipments_type_spinner_item, list);
        arrayAdapter.setDropDownViewResource(R.layout.change_equipments_type_spinner_item_drop_down);
        spinner.setAdapter(arrayAdapter);

        // type keeps the value from the arguments until the spinner reports a selection, so
        // confirm sends that value if the user never changes the spinner.
        spinner.setSelection(type.ordinal());

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    type = EquipmentType.values()[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                type = EquipmentType.OUTDOOR;
            }
        });

        // Sends the type held at click time and leaves dismissing to the listener.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this, type);
            }
        });

        cancel.setOnClickListener( v -> {
            if (listener !=null) {
                listener.onCancel(this);
            }
        });

        return builder.create();
    }

    public interface OnDialogAction {
        public void onConfirm(DialogFragment dialogFragment, EquipmentType type);
        public void onCancel(DialogFragment dialogFragment);
    }
}
