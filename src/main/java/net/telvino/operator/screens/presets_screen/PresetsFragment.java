/*
 * Hosts the presets list screen. It builds the adapter once the repository first delivers presets,
 * then drives it from a bottom menu (export, import, delete mode, add, back), a search box and
 * repository change notifications. Row taps go through PresetsPresenter, which calls back into
 * this fragment to open the settings activity, the new-preset dialog or the delete confirmation. A
 * MotionLayout switches between the list and a details panel for the tapped preset. The fragment
 * registers with the repository for updates in onCreateView and unregisters in onDestroy.
 */
package net.telvino.operator.screens.presets_screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.api.OnExportComplete;
import net.telvino.operator.data.game_entities.api.OnImportComplete;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.presets.PresetsRepository;
import net.telvino.operator.databinding.FragmentPresetsBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_scripts_screen.ImportDialog;
import net.telvino.operator.screens.presets_screen.dialogs.CopyAndCreateNewPreset;
import net.telvino.operator.screens.presets_screen.screen_preset_settings.PresetSettingsActivity;
import net.telvino.operator.util.FileManager;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;
import net.telvino.operator.util.message_controller.MessagesController;

@AndroidEntryPoint
public class PresetsFragment extends Hilt_PresetsFragment implements
        PresetsRepository.OnUpdatedPresets,
        PresetsContract.View {

    private FragmentPresetsBinding binding;
    /**
     * Created asynchronously in initSimpleScenarioAdapter, so it stays null until the first load
     * returns. Several handlers check for that.
     */
    PresetsAdapter adapter;
    Context context;
    Activity activity;
    PresetsRepository presetsRepository;
    private RecyclerView.LayoutManager layoutManager;
    private PresetsPresenter presenter;

    /**
     * Filled in by field injection before use. It is not private, so the injector can assign it
     * directly.
     */
    @Inject
    MessagesController messagesController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this fragment as its view, so its callbacks land in
        // presetEditClicked, createNewPreset, removePreset and showDeleteScriptDialog below.
        presenter = new PresetsPresenter(this);
        activity = getActivity();
        context = getContext();
        initLayoutManager();


    }

    /**
     * Uses two columns in landscape and one in portrait. Called on creation and again on every
     * configuration change.
     */
    private void initLayoutManager() {
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
            layoutManager = new GridLayoutManager(getContext(), 2);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 1);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initLayoutManager();
        // A fresh manager is attached so the column count follows the new orientation without
        // rebuilding the adapter.
        binding.rvPresets.setLayoutManager(layoutManager);

    }

    @Override
    public void updatePreset() {
        // Repository notifications are posted to the UI thread, so the adapter refresh and its
        // notifyDataSetChanged run there whatever thread notifies. The null check covers a
        // notification that arrives before the first load has built the adapter.
        activity.runOnUiThread(() -> {
            if (adapter != null) {
                adapter.updateValues();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_presets, container, false);
        // Tapping the details panel while it is shown collapses the layout back to the list.
        binding.currentPreset.setOnClickListener(view -> {
                    if (view.getVisibility() == View.VISIBLE) {
                        binding.mlRoot.transitionToStart();
                    }
                }

        );
        presetsRepository = ServerStore.getInstance().getPresetsRepository();
        // Registers this fragment for preset updates. The matching unregister is in onDestroy.
        presetsRepository.registerOnUpdatedPreset(this);

        initSimpleScenarioAdapter();

        binding.etSearchPresets.setHint(getString(R.string.enter_the_name_of_the_preset));
        binding.bnvPresetsMenu.setItemIconTintList(null);
        binding.bnvPresetsMenu.getMenu().findItem(R.id.game_script_get_back).setTitle(R.string.presets);
        // Every branch ends by collapsing the details panel. The listener returns false, so the
        // tapped item is not kept as the selected one.
        binding.bnvPresetsMenu.setOnNavigationItemSelectedListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.game_script_export) {

                    // Export loads all presets, passes only the non-predefined ones to
                    // exportPreset and leaves delete mode. For example, with three presets of
                    // which one is predefined, two are exported.
                    presetsRepository.getPresets(new PresetsDataSource.LoadPresetsCallback() {
                        @Override
                        public void onPresetsLoaded(List<Preset> presets) {
                            List<Preset> filteredPreset = new ArrayList<>(presets);
                            // Iterates the original list while removing from the copy, so the
                            // collection being looped over is never modified.
                            for (Preset preset : presets) {
                                if (preset.isPredefined()){
                                    filteredPreset.remove(preset);
                                }
                            }
                            adapter.showDeleteLayout(false);
                            adapter.setValues(presets);
                            FileManager fileManager = new FileManager(context);
                            presetsRepository.exportPreset(filteredPreset,
                                    fileManager,
                                    new OnExportComplete() {
                                        @Override
                                        public void success() {
                                            messagesController.showEventMessageSuccess("Presets were saved");
                                        }

                                        @Override
                                        public void error() {
                                            messagesController.showEventMessageSuccess("Presets were not saved");
                                        }
                                    });
                        }

                        @Override
                        public void onDataNotAvailable() {

                        }
                    });
            } else if (itemId == R.id.game_script_import) {
                    // Import lists the stored files of the jsonPreset type, offers them in a
                    // selection dialog, then imports the chosen names. Any exception while
                    // preparing the dialog is only printed.
                    try {
                        PresetsRepository repository = presetsRepository;
                        FileManager fileManager = new FileManager(context);
                        List<String> presetsNames = fileManager.getAllExistedFile("jsonPreset");

                        ImportDialog importDialog = new ImportDialog();
                        Bundle args = new Bundle();
                        args.putString("title", getString(R.string.import_preset));
                        args.putStringArrayList("names", (ArrayList<String>) presetsNames);
                        importDialog.setArguments(args);

                        importDialog.setListener(new ImportDialog.OnDialogAction() {
                            @Override
                            public void onConfirm(List<String> selectedItems) {
                                repository.importPreset(selectedItems, fileManager, new OnImportComplete() {
                                    @Override
                                    public void success() {
                                        // The message depends on how many files were picked: none
                                        // gives a warning, one gives the singular text, and two or
                                        // more give the plural one.
                                        switch (selectedItems.size()) {
                                            case 0:
                                                messagesController.showEventMessageWarning(getString(R.string.presets_were_not_imported));
                                                break;
                                            case 1:
                                                messagesController.showEventMessageSuccess(getString(R.string.preset_imported));
                                                break;
                                            default:
                                                messagesController.showEventMessageSuccess(getString(R.string.presets_imported));
                                        }

                                        adapter.showDeleteLayout(false);
                                        // The reload is posted to the UI thread so the list
                                        // notification happens there.
                                        activity.runOnUiThread(() -> adapter.updateValues());
                                    }

                                    @Override
                                    public void error() {
                                    }
                                });
                            }

                            @Override
                            public void onCancel(DialogFragment dialog) {
                            }
                        });
                        importDialog.show(getChildFragmentManager(), "confirm");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } else if (itemId == R.id.game_script_remove) {
                    // Delete mode shows only custom presets, each with its delete control, since
                    // predefined presets never get one.
                    presetsRepository.getPresets(new PresetsDataSource.LoadPresetsCallback() {
                        @Override
                        public void onPresetsLoaded(List<Preset> presets) {
                            List<Preset> filteredPreset = new ArrayList<>(presets);
                            for (Preset preset : presets) {
                                if (preset.isPredefined()){
                                    filteredPreset.remove(preset);
                                }
                            }
                            adapter.showDeleteLayout(true);
                            adapter.setValues(filteredPreset);
                        }

                        @Override
                        public void onDataNotAvailable() {

                        }
                    });
            } else if (itemId == R.id.game_script_add) {
                    // Adding goes through the presenter, which calls back into createNewPreset to
                    // open the copy dialog.
                    presenter.createNewPreset();
                    if (adapter != null) {
                        adapter.showDeleteLayout(false);
                    }
            } else if (itemId == R.id.game_script_get_back) {
                    // Back leaves delete mode and reloads the full list.
                    if (adapter != null) {
                        adapter.showDeleteLayout(false);
                        adapter.updateValues();
                    }
            }
            binding.mlRoot.transitionToStart();
            return false;
        });
        initUI();
        return binding.getRoot();
    }

    private void initUI() {
        binding.etSearchPresets.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering starts at three characters. Typing "ab" reloads every preset, while
                // "abc" shows only presets whose displayed name contains it, ignoring case.
                if (charSequence.toString().length() >= 3) {
                    updateAdapterBySearchScenario(charSequence.toString());
                } else {
                    adapter.updateValues();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds a filtered list from a fresh repository load. Predefined presets are matched on the
     * localized text of the string resource named by nameResource, and custom presets on
     * customName. Predefined presets with a null or empty resource name never match.
     */
    private void updateAdapterBySearchScenario(String filter) {
        presetsRepository.getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                List<Preset> filteredPreset = new ArrayList<>();
                for (Preset preset : presets) {
                    if (preset.isPredefined()) {
                        String nameResource = preset.getNameResource();
                        if (nameResource != null && !nameResource.isEmpty() && preset.isPredefined()) {
                            int stringId = context.getResources().getIdentifier(nameResource, "string", context.getPackageName());

                            String displayedName = context.getResources()
                                    .getText(stringId)
                                    .toString();
                            if (displayedName.toLowerCase().contains(filter.toLowerCase())) {
                                filteredPreset.add(preset);
                            }
                        }
                    } else {
                        if (preset.getCustomName().toLowerCase().contains(filter.toLowerCase())) {
                            filteredPreset.add(preset);
                        }
                    }
                    adapter.setValues(filteredPreset);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * The adapter is created only in the first load callback and given the loaded presets. If the
     * search box already holds three or more characters, that filter is reapplied; otherwise a
     * full reload is requested. Only then is the adapter attached to the RecyclerView.
     */
    private void initSimpleScenarioAdapter() {
        presetsRepository.getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                // Tapping a row's details icon fills the details panel for that preset and
                // animates the layout to its end state.
                adapter = new PresetsAdapter(presenter, scenario -> {
                    initCurrentPresetDetails(scenario);
                    binding.mlRoot.transitionToEnd();
                });
                binding.rvPresets.setLayoutManager(layoutManager);
                adapter.setValues(presets);
                if (binding.etSearchPresets.getText() != null && binding.etSearchPresets.getText().toString().length() >= 3) {
                    updateAdapterBySearchScenario(binding.etSearchPresets.getText().toString());
                } else {
                    adapter.updateValues();
                }

                binding.rvPresets.setAdapter(adapter);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });


    }

    /**
     * Fills the details panel with the icon, name and description resolved through ConvertFiledKt
     * for the given preset.
     */
    private void initCurrentPresetDetails(Preset preset) {
        binding.ivPresetImage.setBackground(
                ConvertFiledKt.presetIcon(context, preset));

        String name = ConvertFiledKt.presetName(context, preset);
        binding.tvCurrentPresetName.setText(name);

        String description = ConvertFiledKt.presetDescription(context, preset);
        binding.tvPresetDescription.setText(description);
    }

    /**
     * Does nothing: the presenter is created directly in onCreate rather than handed in.
     */
    @Override
    public void setPresenter(PresetsContract.Presenter presenter) {

    }

    @Override
    public void presetEditClicked(Preset preset) {
        // Opens the settings screen. A null preset starts it without the "Preset" extra.
        Intent intent = new Intent(getActivity(), PresetSettingsActivity.class);

        if (preset != null) {
            intent.putExtra("Preset", preset);
        }
        startActivityForResult(intent, 123);
    }

    @Override
    public void createNewPreset() {
        // Shows the copy dialog. On confirm, the chosen preset is cloned, renamed, saved and
        // opened in the settings screen.
        CopyAndCreateNewPreset.newBuilder()
                .setTitle(getString(R.string.new_preset_text))
                .setICopyAndCreateGameScript((isBookmarkChecked, scriptName, selectedPreset) -> {
                    // Deep copy of the chosen preset through serialization
                    final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutput;
                    try {
                        objectOutput = new ObjectOutputStream(byteOutput);
                        // The write needs Preset to be Serializable. If it is not, the IOException
                        // is caught below and no copy is saved.
                        objectOutput.writeObject(selectedPreset);
                        objectOutput.close();
                        final ByteArrayInputStream byteInput = new ByteArrayInputStream(byteOutput.toByteArray());
                        ObjectInputStream objectInput = new ObjectInputStream(byteInput);

                        Preset newPresetSettings = (Preset) objectInput.readObject();
                        newPresetSettings.setName(scriptName);
                        newPresetSettings.setCustomName(scriptName);
                        // The copy is marked custom, so it shows a delete control in delete mode
                        // and is included in export. Its name and custom name both take the
                        // entered text.
                        newPresetSettings.setPredefined(false);
                        newPresetSettings.setId(0);
                        ServerStore.getInstance().getPresetsRepository().savePreset(newPresetSettings);
                        presetEditClicked(newPresetSettings);
                    } catch (IOException | ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager(), PresetsFragment.class.getSimpleName());
    }

    /**
     * Called by the presenter after a deletion. It reloads the list in delete mode with the same
     * non-predefined filter as the remove menu item, so the user can go on deleting.
     */
    @Override
    public void removePreset() {
        presetsRepository.getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                List<Preset> filteredPreset = new ArrayList<>(presets);
                for (Preset preset : presets) {
                    if (preset.isPredefined()){
                        filteredPreset.remove(preset);
                    }
                }
                adapter.showDeleteLayout(true);
                adapter.setValues(filteredPreset);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void showDeleteScriptDialog(Preset preset) {
        // Confirmation dialog. Only the positive button reaches presenter.removePreset, which
        // deletes the preset and then calls removePreset here.
        Dialog alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialog)
                .setMessage(context.getResources().getString(R.string.delete_preset_question, preset.getName()))
                .setIcon(android.R.drawable.stat_sys_warning)
                .setPositiveButton(R.string.action_delete, (dialogInterface, i) -> {
                    presenter.removePreset(preset);
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        // Styles the window background only when the dialog has a window.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.gradient_layout_background);
        }
        alertDialog.show();
    }


    @Override
    public void onDestroy() {
        // Drops the registration made in onCreateView, so the repository stops calling
        // updatePreset on this fragment.
        presetsRepository.unregisterOnUpdatedPreset(this);
        super.onDestroy();
    }
}
