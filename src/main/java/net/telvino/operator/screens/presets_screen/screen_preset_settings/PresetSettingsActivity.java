/*
 * Hosts the preset settings screen. onCreate attaches the settings fragment, fills the action bar
 * with a custom button that shows the preset's name, and finally ties a presenter to the fragment
 * and the presets repository. The preset comes from the launching intent. Without one, the screen
 * starts from the repository's base preset and opens a dialog that copies a chosen preset under a
 * new name, saves the copy and hands it to the presenter. For non-predefined presets, tapping the
 * name button opens a rename dialog that saves the new custom name through the presenter.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.presets.PresetsRepository;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleEditingInputDialogBuilder;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.presets_screen.dialogs.CopyAndCreateNewPreset;
import net.telvino.operator.util.message_controller.MessagesController;

public class PresetSettingsActivity extends Hilt_PresetSettingsActivity {
    private static final String TAG = "PresetSettingsActivity";
    /**
     * Assigned only at the end of onCreate. The copy-dialog and rename callbacks call it, so they
     * depend on running after onCreate has returned.
     */
    PresetSettingsPresenter mPresenter;
    /**
     * The preset being edited. The new-preset callback replaces it with the saved copy, and a
     * rename changes its custom name in place.
     */
    private Preset preset;
    private AppCompatButton appCompatButton;
    @Inject
    MessagesController messagesController;
    /**
     * The same repository instance is passed to the presenter, so saves from the activity and the
     * presenter go to one store.
     */
    private PresetsRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_settings);
        initActionBar();

        // After recreation the fragment manager may already hold the fragment, so it is reused
        // instead of a second one being created.
        PresetSettingsFragment presetSettingsFragment =
                (PresetSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (presetSettingsFragment == null) {
            // Create the fragment
            presetSettingsFragment = PresetSettingsFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fresh fragment is added to the container; one the manager already holds is replaced in
        // it.
        if (!presetSettingsFragment.isAdded()) {
            transaction.add(R.id.contentFrame, presetSettingsFragment);
        } else {
            transaction.replace(R.id.contentFrame, presetSettingsFragment);
        }
        transaction.commit();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#27292D")));

        // Null when the caller passed no "Preset" extra; that case takes the new-preset branch
        // below.
        preset = (Preset) getIntent().getSerializableExtra("Preset");
        repository = ServerStore.getInstance().getPresetsRepository();
        View view = getLayoutInflater().inflate(R.layout.search, null);
        appCompatButton = view.findViewById(R.id.btn_game_script_name);
        actionBar.setCustomView(view);
        if (preset != null) {
            if (!preset.isPredefined()) {
                // A non-empty custom name wins over the name, e.g. custom name "" and name "Alpha"
                // shows "Alpha".
                appCompatButton.setText(preset.getCustomName() == null
                        || preset.getCustomName().equals("")
                        ? preset.getName() : preset.getCustomName());
                // The rename listener is installed only here and in the copy callback. The stored
                // name is passed as the lookup key.
                onChangeGameScriptName(preset.getName());
            } else {
                // Drawables around the text are cleared and no click listener is set, so a
                // predefined preset cannot be renamed from this button.
                appCompatButton.setCompoundDrawablesRelative(null, null, null, null);
                appCompatButton.setText(preset.getCustomName() == null
                        || preset.getCustomName().equals("")
                        ? preset.getName().substring(3) : preset.getCustomName());
            }
        } else {
            // The base preset is marked non-predefined with the custom role. It is what the
            // presenter receives until the dialog callback swaps in the copy.
            preset = repository.getBasePreset();
            preset.setPredefined(false);
            preset.setRole(Role.CUSTOM);
            CopyAndCreateNewPreset.newBuilder()
                    .setTitle(getString(R.string.new_preset_text))
                    .setICopyAndCreateGameScript((isCopy, name, newPreset) -> {
                        appCompatButton.setText(name);
                        // deep copy of the chosen preset through serialization
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            ObjectOutputStream oos = new ObjectOutputStream(byteArrayOutputStream);
                            oos.writeObject(newPreset);
                            oos.close();
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            ObjectInputStream ois = new ObjectInputStream(byteArrayInputStream);
                            Preset presetRes = (Preset) ois.readObject();
                            // Name, custom name, predefined flag and id are overwritten, so the
                            // copy carries none of the source preset's identity.
                            presetRes.setName(name);
                            presetRes.setCustomName(name);
                            presetRes.setPredefined(false);
                            presetRes.setId(0);
                            ServerStore.getInstance().getPresetsRepository().savePreset(presetRes);
                            // The new name becomes the key the rename dialog later uses to look up
                            // the stored copy.
                            onChangeGameScriptName(name);
                            preset = presetRes;
                            // setCurrentPreset calls start() on the presenter, which redraws the
                            // fragment with the copy.
                            mPresenter.setCurrentPreset(preset);
                        } catch (IOException | ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), PresetSettingsActivity.class.getSimpleName());
        }

        // The fragment serves as the view; the presenter's constructor registers itself with it.
        mPresenter = new PresetSettingsPresenter(
                presetSettingsFragment,
                preset,
                repository);
    }

    /**
     * oldName stays fixed for the listener's lifetime. A rename changes only the custom name,
     * never the name, so this key still finds the stored preset after repeated renames.
     */
    private void onChangeGameScriptName(String oldName) {
        appCompatButton.setOnClickListener(v -> {
            // изменяем имя стартовому сценарию
            SimpleEditingInputDialogBuilder.newBuilder()
                    .setTitle("Изменение имени пресета")
                    .setMessage(preset.getCustomName() == null
                            || preset.getCustomName().equals("")
                            ? preset.getName().substring(3)
                            : preset.getCustomName())
                    .setISimpleDialog((confirm, userInput) -> {
                        // The stored preset is loaded by oldName, and its custom name is set and
                        // saved through the presenter. The in-memory preset and button update
                        // right away, whatever the lookup returns. If the data is not available,
                        // only the screen changes.
                        if (confirm) {
                            repository.getPreset(oldName, new PresetsDataSource.GetPresetCallback() {
                                @Override
                                public void onPresetLoaded(Preset preset1) {
                                    preset1.setCustomName(userInput);
                                    mPresenter.savePreset(preset1);
                                }

                                @Override
                                public void onDataNotAvailable() {}
                            });
                            preset.setCustomName(userInput);
                            appCompatButton.setText(userInput);
                        }
                    }).build().show(getSupportFragmentManager(), PresetSettingsActivity.class.getSimpleName());
            if (preset.isPredefined()) {

            }
        });
    }

    /**
     * Asks for a name in a custom dialog. OK with non-blank text sets both name and custom name on
     * the current preset, saves it and reports success. Cancel reports that nothing was added and
     * closes the activity.
     */
    private void showEnterNameDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_enter_text);
        TextView textView = dialog.findViewById(R.id.dialog_name_text);
        EditText editTextName = dialog.findViewById(R.id.et_string_name);
        editTextName.getBackground().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);
        editTextName.requestFocus();
        textView.setText(getString(R.string.new_preset_name));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, back and outside taps do nothing, so only the two buttons close
        // the dialog.
        dialog.setCancelable(false);
        Button buttonOK = dialog.findViewById(R.id.buttonOK);
        Button buttonCancel = dialog.findViewById(R.id.buttonCancel);
        buttonOK.setOnClickListener(v -> {
            String text = editTextName.getText().toString().trim();
            // Input is trimmed first, so "   " counts as empty. That shows an error and keeps the
            // dialog open.
            if (text.length() > 0) {
                preset.setName(text);
                preset.setCustomName(text);
                repository.savePreset(preset);
                appCompatButton.setText(text);
                dialog.dismiss();
                messagesController.showEventMessageSuccess(getString(R.string.preset_add) + " " + text);
            } else {
                messagesController.showEventMessageError(getString(R.string.you_must_enter_the_name));
            }
        });
        buttonCancel.setOnClickListener(v -> {
            messagesController.showEventMessageError(getString(R.string.preset_not_add));
            dialog.dismiss();
            // Finishing after dismiss leaves the screen entirely instead of returning to it
            // without a name.
            finish();
        });
        dialog.show();

    }

    /**
     * Инициализация Action bar
     */
    private void initActionBar() {
        // Установка собственного Action bar
        ActionBar actionBar = getSupportActionBar();
        // Skips all styling when the theme provides no action bar.
        if (actionBar == null) return;
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The arrow is tinted white with SRC_ATOP. If the drawable is null, setHomeAsUpIndicator
        // receives null, which means the theme's default indicator.
        Drawable back = ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_baseline_arrow_back_24);
        if (back != null)
            back.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.white_1000),
                    PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(back);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#27292D")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as back; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
