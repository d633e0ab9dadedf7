/*
 * Builds a new preset from a typed name and a preset to copy from. newBuilder's setters fill the
 * title, hint and listener before the dialog is shown, since onViewCreated reads them;
 * onCreateView finds the views and wires both buttons. onViewCreated shows the base preset as the
 * copy source and loads the full preset list into the adapter. The fields preset and progresStep
 * carry the dialog's state between presses: each list tap replaces preset, and the first OK press
 * moves progresStep from 1 to 2.
 */
package net.telvino.operator.screens.presets_screen.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuhart.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;
import net.telvino.operator.util.message_controller.MessagesController;

/**
 * Two-step dialog for a new preset, the preset twin of CopyAndCreateNewGameScript: the first OK
 * press swaps the name field for a list of presets to copy from, and the second press reports the
 * name and the chosen preset to the listener and closes the dialog.
 */
@AndroidEntryPoint
public class CopyAndCreateNewPreset extends Hilt_CopyAndCreateNewPreset {

    AppCompatTextView tvTitle;
    AppCompatTextView tvCopyFrom;
    AppCompatTextView tvCurrentPreset;
    AppCompatEditText etNamePreset;
    RecyclerView rvPresets;
    AppCompatButton btnCancel;
    AppCompatButton btnOk;
    StepView progress;

    /**
     * Injected by Hilt when the generated base class attaches the dialog; used here only for the
     * error shown when the name is empty.
     */
    @Inject
    MessagesController messagesController;

    private ICopyAndCreatePreset iCopyAndCreatePreset;
    /**
     * The copy source handed to the listener: the base preset from onViewCreated onward, then
     * whichever preset was last tapped in the list.
     */
    private Preset preset;

    private String title;
    private String hint;

    /**
     * 1 until the first OK press, 2 after it.
     */
    private int progresStep = 1;

    public CopyAndCreateNewPreset() {
    }

    public static Builder newBuilder() {
        // The Builder is an inner class of a dialog made right here, so each setter writes
        // straight into that dialog's fields and build returns the same instance rather than
        // making a new one.
        return new CopyAndCreateNewPreset().new Builder();
    }

    public class Builder {
        private Builder() {
        }

        public Builder setTitle(String title) {
            CopyAndCreateNewPreset.this.title = title;
            return this;
        }

        public Builder setMessage(String hint) {
            CopyAndCreateNewPreset.this.hint = hint;
            return this;
        }

        public Builder setICopyAndCreateGameScript(ICopyAndCreatePreset listener) {
            CopyAndCreateNewPreset.this.iCopyAndCreatePreset = listener;
            return this;
        }

        public CopyAndCreateNewPreset build() {
            return CopyAndCreateNewPreset.this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the game-script dialog's layout, so every view id below belongs to that layout.
        View view = inflater.inflate(R.layout.dialog_copy_and_create_game_script, container, false);
        tvTitle = view.findViewById(R.id.tv_dialog_copy_and_create_title);
        tvCopyFrom = view.findViewById(R.id.tv_copy_from);
        tvCurrentPreset = view.findViewById(R.id.tv_selected);
        etNamePreset = view.findViewById(R.id.et_dialog_copy_and_create_name);
        rvPresets = view.findViewById(R.id.rv_dialog_copy_and_create_game_scripts);
        btnCancel = view.findViewById(R.id.btn_dialog_copy_and_create_cancel);
        btnOk = view.findViewById(R.id.btn_dialog_dialog_copy_and_create_ok);
        progress = view.findViewById(R.id.step_view);
        btnCancel.setOnClickListener(v -> onCancelClick());
        btnOk.setOnClickListener(v -> onOkClick());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(title);
        etNamePreset.setHint(hint);

        // The base preset is the choice until the user picks another one in the list.
        preset = ServerStore.getInstance().getPresetsRepository().getBasePreset();
        initRecyclerView();

        tvCopyFrom.setText("Copy preset from");
        // presetName turns the preset into the text shown as the current copy source, using the
        // dialog's context.
        tvCurrentPreset.setText(ConvertFiledKt.presetName(getContext(), preset));

        etNamePreset.addTextChangedListener(editTextWatcher);
        List<String> steps = new ArrayList<>();
        steps.add("Naming");
        steps.add("Copy from");
        progress.setSteps(steps);
    }

    private void initRecyclerView() {
        final CopyAndCreatePresetsAdapter adapter = new CopyAndCreatePresetsAdapter();
        ServerStore.getInstance().getPresetsRepository().getPresets(
                new PresetsDataSource.LoadPresetsCallback() {
                    @Override
                    public void onPresetsLoaded(List<Preset> presets) {
                        if (getActivity() != null) {
                            // The loaded list is posted to the UI thread before the adapter sees
                            // it; if the dialog no longer has an activity, the list is dropped and
                            // the adapter stays empty.
                            getActivity().runOnUiThread(() -> adapter.setData(presets));
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                        // the base preset stays selected.
                    }
                });
        // A tap makes that preset the copy source, shows its name, and asks the adapter to
        // highlight the row whose name matches it.
        adapter.setOnPresetSelected(selected -> {
            this.preset = selected;
            tvCurrentPreset.setText(ConvertFiledKt.presetName(getContext(), selected));
            adapter.updateBackground(selected.getName());
        });

        rvPresets.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPresets.setAdapter(adapter);
    }

    void onCancelClick() {
        dismiss();
    }

    void onOkClick() {
        // First press: the keyboard is closed, the name field and title are hidden, and the list
        // with its labels is shown. The typed name stays in the field, which the second press
        // reads.
        if (progresStep == 1) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getView() != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
            btnOk.setText(getString(R.string.ok));
            rvPresets.setVisibility(View.VISIBLE);
            tvCopyFrom.setVisibility(View.VISIBLE);
            tvCurrentPreset.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            etNamePreset.setVisibility(View.GONE);
            // With progresStep at 1, the step view moves to index 1, the second label "Copy from",
            // and the post-increment leaves progresStep at 2, so the next press takes the else
            // branch.
            progress.go(progresStep++, true);
        } else {
            // Second press: a non-empty name sends true, the name and the chosen preset to the
            // listener, if one was set; an empty name shows an error instead. Either way the
            // dialog then closes.
            if (etNamePreset.getText() != null && etNamePreset.getText().length() > 0) {
                if (iCopyAndCreatePreset != null) {
                    iCopyAndCreatePreset.onCopyAndCreatePreset(true,
                            etNamePreset.getText().toString(), preset);
                }
            } else {
                messagesController.showEventMessageError(getString(R.string.you_must_enter_the_name));
            }
            dismiss();
        }
    }

    private final TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // OK is enabled only while the trimmed name has text; for example, typing "  "
            // disables it and typing "A" enables it.
            btnOk.setEnabled(!(etNamePreset.getText().toString().trim().isEmpty()));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
}
