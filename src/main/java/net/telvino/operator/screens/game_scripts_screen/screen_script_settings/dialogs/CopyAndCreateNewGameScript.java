/*
 * Shows a two-step dialog that asks for a new game script name and then for an existing script to
 * copy from, and hands both to a listener. A Builder writes the title, hint and listener straight
 * into one dialog instance. onViewCreated fills the views, loads the script list into the adapter
 * and preselects a base script by equipment type. The first OK press swaps the name field for the
 * list, and the second reports the result through ICopyAndCreateGameScript and closes the dialog.
 * The chosen source script is held in gameScript, which the list callback, the label and the OK
 * handler all share.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuhart.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.adapters.CopyAndCreateGameScriptsAdapter;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.message_controller.MessagesController;

public class CopyAndCreateNewGameScript extends Hilt_CopyAndCreateNewGameScript {

    @BindView(R.id.tv_dialog_copy_and_create_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_copy_from)
    AppCompatTextView tvCopyFrom;
    @BindView(R.id.tv_selected)
    AppCompatTextView tvCurrentPreset;
    @BindView(R.id.et_dialog_copy_and_create_name)
    AppCompatEditText etNameGameScript;
    @BindView(R.id.rv_dialog_copy_and_create_game_scripts)
    RecyclerView rvGameScripts;
    @BindView(R.id.btn_dialog_copy_and_create_cancel)
    AppCompatButton btnCancel;
    @BindView(R.id.btn_dialog_dialog_copy_and_create_ok)
    AppCompatButton btnOk;
    @BindView(R.id.step_view)
    StepView progress;

    @Inject
    MessagesController messagesController;

    /**
     * Set only through the Builder and may be null, so onOkClick checks it before calling.
     */
    private ICopyAndCreateGameScript iCopyAndCreateGameScript;
    /**
     * Starts as the default or warm-up script and is replaced whenever a row in the list is
     * tapped; the second OK press passes it to the listener.
     */
    private GameScript gameScript;

    /**
     * Bundle keys that onSaveInstanceState writes and onViewCreated reads back.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_HINT = "hint";

    private String title;
    private String hint;

    /**
     * A value of 1 means the naming step; the first OK press passes 1 to the StepView and leaves 2
     * behind, so every later press takes the copy branch.
     */
    private int progresStep = 1;

    public CopyAndCreateNewGameScript() {
    }

    /**
     * Creates a builder for a new instance of this dialog.
     *
     * @return Builder of the dialog.
     */
    public static Builder newBuilder() {
        // The dialog is created first, and the inner Builder edits that instance's fields
        // directly, so build() returns the same object rather than a new one.
        return new CopyAndCreateNewGameScript().new Builder();
    }

    public class Builder {
        private Builder() {
        }

        public Builder setTitle(String title) {
            CopyAndCreateNewGameScript.this.title = title;
            return this;
        }

        /**
         * Despite its name, this sets the hint shown in the empty name field.
         */
        public Builder setMessage(String hint) {
            CopyAndCreateNewGameScript.this.hint = hint;
            return this;
        }

        public Builder setICopyAndCreateGameScript(ICopyAndCreateGameScript listener) {
            CopyAndCreateNewGameScript.this.iCopyAndCreateGameScript = listener;
            return this;
        }

        public CopyAndCreateNewGameScript build() {
            return CopyAndCreateNewGameScript.this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_copy_and_create_game_script, container, false);
        // Binding must happen here, because onViewCreated reads every annotated view field.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builder values are plain fields, so after the dialog is recreated they come back only
        // from this bundle.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            hint = savedInstanceState.getString(KEY_HINT);
        }
        initSimpleDialogBuilderUI();
        initRecyclerView();

        // load with base game script
        if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) {
            gameScript = ServerStore.getInstance().getGameScriptsRepository().getDefaultGameScript();
        } else {
            gameScript = ServerStore.getInstance().getGameScriptsRepository().getWarmUpScript();
        }

        tvCopyFrom.setText(getString(R.string.copy_game_script_from));
        // The label is set only after gameScript has been assigned above, because
        // setGameScriptName reads its fields.
        tvCurrentPreset.setText(setGameScriptName(gameScript));

        initTextView();
        initStepsProgress();
    }

    private void initTextView() {
        etNameGameScript.addTextChangedListener(editTextWatcher);
    }

    private void initStepsProgress() {
        List<String> steps = new ArrayList<>();
        // StepView indexes these labels in order, so index 0 is Naming and index 1 is Copy from.
        steps.add("Naming");
        steps.add("Copy from");
        progress.setSteps(steps);
    }

    private void initRecyclerView() {
        final CopyAndCreateGameScriptsAdapter adapter = new CopyAndCreateGameScriptsAdapter();
        // The list arrives through the callback. If no data is available the list stays empty and
        // the base script stays selected.
        ServerStore.getInstance().getGameScriptsRepository().getGameScripts(
                SettingsManager.getInstance().getEquipmentType(),
                new GameScriptsDataSource.LoadGameScriptsCallback() {
                    @Override
                    public void onGameScriptsLoaded(List<GameScript> scripts) {
                        adapter.setData(scripts);
                    }

                    @Override
                    public void onDataNotAvailable() {
                        // nothing to do.
                    }
                });
        // The lambda parameter shadows the field, so this.gameScript is needed to store the tapped
        // row. The row highlight is then updated by script name.
        adapter.setGameScriptSelected(gameScript -> {
            this.gameScript = gameScript;
            tvCurrentPreset.setText(setGameScriptName(gameScript));
            adapter.updateBackground(CopyAndCreateNewGameScript.this.gameScript.getGameScriptName());
        });

        rvGameScripts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGameScripts.setAdapter(adapter);
    }

    public void initSimpleDialogBuilderUI() {
        tvTitle.setText(title);
        etNameGameScript.setHint(hint);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the title and hint are saved here.
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_HINT, hint);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @OnClick(R.id.btn_dialog_copy_and_create_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_dialog_copy_and_create_ok)
    void onOkClick() {
        // Naming step: hide the keyboard, then hide the title and name field and show the list and
        // the copy-from labels.
        if (progresStep == 1) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            btnOk.setText(getString(R.string.ok));
            rvGameScripts.setVisibility(View.VISIBLE);
            tvCopyFrom.setVisibility(View.VISIBLE);
            tvCurrentPreset.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            etNameGameScript.setVisibility(View.GONE);

            // Example: progresStep is 1, so go(1) moves the StepView to Copy from and the field
            // becomes 2.
            progress.go(progresStep++, true);
        } else {
            // The name is passed untrimmed, so only its raw length is checked here. A missing
            // listener also leads to the error message.
            if (etNameGameScript.getText() != null && etNameGameScript.getText().length() > 0
                    && iCopyAndCreateGameScript != null) {
                // The first argument is always true at this call.
                iCopyAndCreateGameScript.onCopeAndCreateGameScript(true,
                        etNameGameScript.getText().toString(), gameScript);
            } else {
                messagesController.showEventMessageError(getString(R.string.you_must_enter_the_name));
            }
            // Runs in both branches, so the dialog closes after the error message as well.
            dismiss();
        }
    }

    private final TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // nothing for now
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs after every edit. OK is enabled only when the trimmed text is non-empty, so "
            // " leaves it disabled.
            btnOk.setEnabled(!(etNameGameScript.getText().toString().trim().isEmpty()));
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // nothing to do
        }
    };

    /**
     * Works out the display name in this order: a non-empty second name wins outright. Otherwise,
     * a predefined script with a name resource shows that string resource. A predefined script
     * without one shows its name minus the first three characters, so "abcWarm" becomes "Warm".
     * Any other script shows its name unchanged.
     */
    private String setGameScriptName(GameScript script) {
        String gameScriptStringName;

        String gameScriptName = script.getNameResource();
        if (gameScriptName != null && !gameScriptName.isEmpty() && script.isPredefined()) {
            // The string resource is looked up by its resource name in the app's own package.
            int resId = getContext().getResources().getIdentifier(gameScriptName,
                    "string", getContext().getPackageName());
            gameScriptStringName = getContext().getResources().getText(resId).toString();
        } else {
            if (script.isPredefined()) {
                gameScriptStringName = script.getGameScriptName().substring(3);
            } else {
                gameScriptStringName = script.getGameScriptName();
            }
        }

        // The second name overrides even the resource or trimmed name computed above.
        if (script.getGameScriptSecondName() != null
                && script.getGameScriptSecondName().length() != 0) {
            gameScriptStringName = script.getGameScriptSecondName();
        }

        return gameScriptStringName;
    }
}
