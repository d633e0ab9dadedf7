/*
 * Shows the game scripts for the equipment type held by SettingsManager and lets the user search
 * them, delete user scripts, import, export and create new ones. onAttach takes the host activity
 * as SendOpenGameScriptActionImpl, onCreate builds a ScriptsPresenter around the repository from
 * ServerStore, and onCreateView wires the views and starts the first asynchronous load. The
 * adapter is only created inside that load's callback. The presenter drives the screen back
 * through the ScriptsContract.View methods, and the repository reports changes through
 * updateScript. The fragment stays registered as a repository listener from onCreateView until
 * onDestroy.
 */
package net.telvino.operator.screens.game_scripts_screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.api.OnExportComplete;
import net.telvino.operator.data.game_entities.api.OnImportComplete;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;
import net.telvino.operator.databinding.FragmentScriptChooserBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs.CopyAndCreateNewGameScript;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.dialog.ConditionItemDecoration;
import net.telvino.operator.screens.team_distribution_screen.SendOpenGameScriptActionImpl;
import net.telvino.operator.util.FileManager;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.message_controller.ToastType;

/**
 * Acts as both the presenter's view and a repository listener, so the list can be refreshed from
 * either side.
 */
@SuppressLint("StaticFieldLeak")
@AndroidEntryPoint
public class ScriptsFragment extends Hilt_ScriptsFragment implements GameScriptsRepository.OnUpdatedScripts, ScriptsContract.View {

    /**
     * Filled by Hilt field injection through ScriptsFragment_MembersInjector before the fragment
     * is used; it is package-private so that injector can assign it directly.
     */
    @Inject
    MessagesController messagesController;

    /**
     * The host activity, cast in onAttach; showCurrentScriptName hands it the name of the script
     * the user picked.
     */
    private SendOpenGameScriptActionImpl openGameScriptAction;
    private FragmentScriptChooserBinding binding;
    private EquipmentType equipmentType;
    /**
     * Rebuilt by initLayoutManager on create and on each configuration change, so the column count
     * follows the orientation.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Captured in onCreate and used later for resource lookups, drawables and FileManager.
     */
    private Context context;
    private GameScriptsRepository gameScriptsRepository;
    /**
     * The search field's input type as inflated; onResume puts it back after a confirmed new
     * script has set the field to TYPE_NULL.
     */
    private int searchInputType;

    /**
     * Stays null until the first load in initSimpleScenarioAdapter returns, so code that may run
     * earlier, such as updateScript, onResume and the search watcher, checks it first.
     */
    ScriptsAdapter adapter;
    private Activity activity;

    ScriptsContract.Presenter presenter;


    /**
     * onAttach runs before onCreate, so the host cast is in place before any view callback can
     * reach showCurrentScriptName.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            openGameScriptAction = (SendOpenGameScriptActionImpl) context;
        } catch (ClassCastException e) {
            // A host that does not implement the interface stops the fragment at attach time, and
            // the message names the required type.
            throw new ClassCastException(context.toString() + "you must impl SendOpenGameScriptActionImpl");
        }
    }

    @Override
    public void scrollToTop() {
        binding.rvGameScripts.scrollToPosition(0);
    }

    public ScriptsFragment() {

    }

    /**
     * The order matters: context must be set before initLayoutManager reads the resources. The
     * presenter shares this repository instance and gets this fragment as its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        gameScriptsRepository = ServerStore.getInstance().getGameScriptsRepository();
        presenter = new ScriptsPresenter(this, getContext(), gameScriptsRepository);
        activity = getActivity();
        initLayoutManager();
    }

    private void initLayoutManager() {

        // Landscape gives a two-column grid and portrait gives a single column.
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
            layoutManager = new GridLayoutManager(getContext(), 2);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 1);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new manager is built and set on the list, because the previous one keeps its old span
        // count.
        initLayoutManager();
        binding.rvGameScripts.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores keyboard input that the new-script path turned off.
        binding.etSearchScenarios.setInputType(searchInputType);
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, 0);
            // Only runs once the first load has created the adapter.
            presenter.checkScenarioUpdating();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_script_chooser, container, false);
        // Read right after inflation, before anything changes the field, so it holds the layout's
        // own input type.
        searchInputType = binding.etSearchScenarios.getInputType();
        ConditionItemDecoration itemDecoration = new ConditionItemDecoration(1);
        binding.rvGameScripts.addItemDecoration(itemDecoration);
        binding.rvGameScripts.setLayoutManager(layoutManager);

        // Paired with unregisterOnUpdatedScripts in onDestroy.
        gameScriptsRepository.registerOnUpdatedScripts(this);

        // To display bottom navigation menu with no specified color.
        binding.bnvGameScripts.setItemIconTintList(null);
        // Each branch handles one menu action. All branches then fall through to collapse the
        // detail panel, and returning false leaves no item shown as selected.
        binding.bnvGameScripts.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.game_script_export) {
                presenter.exportScenario();
                adapter.showDeleteLayout(false);
                // Leaves delete mode and refreshes the adapter's own values while the export load
                // runs.
                adapter.updateValues();
            } else if (itemId == R.id.game_script_import) {
                try {
                    GameScriptsRepository repository = ServerStore.getInstance().getGameScriptsRepository();
                    FileManager fileManager = new FileManager(context);
                    // Names of the saved files in the "ScriptGson" location become the choices
                    // offered by ImportDialog.
                    List<String> fileNameList = fileManager.getAllExistedFile("ScriptGson");

                    ImportDialog importDialog = new ImportDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.import_script));
                    // The cast needs the returned list to be an ArrayList. Any exception in this
                    // branch, this cast included, is caught below, and no dialog is shown.
                    bundle.putStringArrayList("names", (ArrayList<String>) fileNameList);
                    importDialog.setArguments(bundle);

                    importDialog.setListener(new ImportDialog.OnDialogAction() {
                        @Override
                        public void onConfirm(List<String> nameList) {
                            repository.importGameScript(nameList, fileManager, new OnImportComplete() {
                                @Override
                                public void success() {
                                    // The toast follows the number of names chosen: 0 gives the
                                    // warning, 1 the single message, and 3 gives "3 …" through the
                                    // multiple-import message.
                                    switch (nameList.size()) {
                                        case 0:
                                            presenter.importZeroGameScriptToast();
                                            break;
                                        case 1:
                                            presenter.importSingleGameScriptToast();
                                            break;
                                        default:
                                            presenter.importMultiplyGameScriptToast(nameList.size());
                                            break;
                                    }
                                    adapter.showDeleteLayout(false);
                                }

                                @Override
                                public void error() {

                                }
                            });
                        }

                        @Override
                        public void onCancel(DialogFragment dialogFragment) {
                            //Adapter shut down delete mode and update adapter list
                            adapter.showDeleteLayout(false);
                            adapter.updateValues();
                        }
                    });

                    importDialog.show(getChildFragmentManager(), "confirm");
                } catch (Exception e) {
                    // Failures are only printed. The menu handling still reaches
                    // transitionToStart.
                    e.printStackTrace();
                }
            } else if (itemId == R.id.game_script_remove) {
                // Enters delete mode listing only user scripts, so predefined ones cannot be
                // offered for deletion.
                gameScriptsRepository.getGameScripts(SettingsManager.getInstance().getEquipmentType(), new GameScriptsDataSource.LoadGameScriptsCallback() {
                    @Override
                    public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                        // The loop removes from a copy while it iterates the original, which
                        // avoids a ConcurrentModificationException.
                        List<GameScript> copy = new ArrayList<>(gameScripts);
                        for (GameScript script : gameScripts) {
                            if (script.isPredefined()) {
                                copy.remove(script);
                            }
                        }

                        adapter.showDeleteLayout(true);
                        adapter.setValues(copy);
                    }

                    @Override
                    public void onDataNotAvailable() {
                    }
                });
            } else if (itemId == R.id.game_script_add) {
                presenter.createNewScript();
                adapter.showDeleteLayout(false);
            } else if (itemId == R.id.game_script_get_back) {
                //Adapter shut down delete mode and update adapter list
                adapter.showDeleteLayout(false);
                adapter.updateValues();
            }

            // Runs after every branch, including the asynchronous ones before their callbacks
            // fire.
            binding.mlGameScriptRoot.transitionToStart();
            return false;
        });

        initCheckBox();

        initUi();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void updateScript() {
        activity.runOnUiThread(() -> {
            if (adapter != null) {
                adapter.updateValues();
            }
        });
    }

    @Override
    public void onDestroy() {
        gameScriptsRepository.unregisterOnUpdatedScripts(this);
        super.onDestroy();
    }



    @SuppressLint("NotifyDataSetChanged")
    private void initCheckBox() {
        // Starts the first load, which is the point where the adapter gets created.
        initSimpleScenarioAdapter();
    }

    private void initUi() {
        binding.etSearchScenarios.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the first load returns is applied by that load.
                if (adapter == null) return;
                // Search starts at three characters. "ab" restores the adapter's full values,
                // while "abc" runs a filtered reload.
                if (s.toString().length() >= 3) {
                    updateAdapterBySearchScenario(s.toString());
                } else {
                    // The adapter exists here, since the check above returns while it is null.
                    adapter.updateValues();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the current-script panel collapses it. showDetailGameScriptInfo is what opened
        // it.
        binding.currentScript.setOnClickListener(view -> {
            binding.mlGameScriptRoot.transitionToStart();
        });
    }

    /**
     * Reloads the scripts and keeps those whose shown name contains the query, case-insensitively.
     * For example, "sco" matches "Scout".
     */
    private void updateAdapterBySearchScenario(String name) {
        // The search load uses the type from SettingsManager, as the other loads do.
        gameScriptsRepository.getGameScripts(SettingsManager.getInstance().getEquipmentType(), new GameScriptsDataSource.LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                List<GameScript> searchScripts = new ArrayList<>();
                for (GameScript item : gameScripts) {
                    // A second name, when set, is the only thing matched. Otherwise the shown name
                    // is worked out from the script's type and name resource.
                    if (item.getGameScriptSecondName() == null) {
                        String nameResource = item.getNameResource();
                        String scriptName;
                        if (nameResource == null || nameResource.isEmpty() || !item.isPredefined()) {
                            // User scripts match on their full name. Predefined scripts without a
                            // name resource match on their name with its first three characters
                            // dropped.
                            scriptName = item.isPredefined() ? item.getGameScriptName().substring(3) : item.getGameScriptName();
                        } else {
                            // Predefined scripts with a name resource match on the localized
                            // string found by that resource name.
                            int textId = context.getResources().getIdentifier(nameResource, "string", context.getPackageName());
                            scriptName = context.getResources().getText(textId).toString();
                        }

                        if (scriptName.toLowerCase().contains(name.toLowerCase())) {
                            searchScripts.add(item);
                        }
                    } else {
                        if (item.getGameScriptSecondName().toLowerCase().contains(name.toLowerCase())) {
                            searchScripts.add(item);
                        }
                    }
                }

                // Replaces the adapter contents. A query with no matches leaves the list empty.
                adapter.setValues(searchScripts);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initSimpleScenarioAdapter() {
        // The callback builds the adapter, so the adapter only exists after the data has arrived.
        gameScriptsRepository.getGameScripts(SettingsManager.getInstance().getEquipmentType(), new GameScriptsDataSource.LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                adapter = new ScriptsAdapter(presenter);
                adapter.setValues(gameScripts);

                // Text typed before the load finished is applied now: three or more characters
                // trigger a second, filtered load.
                if (binding.etSearchScenarios.getText() != null && binding.etSearchScenarios.getText().toString().length() >= 3) {
                    updateAdapterBySearchScenario(binding.etSearchScenarios.getText().toString());
                } else {
                    adapter.updateValues();
                }

                // The adapter is attached after its values are set, so the list first appears
                // already filled.
                binding.rvGameScripts.setAdapter(adapter);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }


    @Override
    public void scriptEditClicked(GameScript item) {
        // Edits the script under its existing name, passing its predefined type along to the
        // constructor screen.
        startScenarioSettings(item, item.getPredefinedScriptType());
    }

    /**
     * With a script, this opens the constructor for that script. With null, it first asks through
     * CopyAndCreateNewGameScript for a name and a source script to copy.
     */
    private void startScenarioSettings(@Nullable GameScript scenario, ScriptsFromTheBox predefinedScriptType) {
        Intent intent = new Intent(getActivity(), GameScriptConstructorActivity.class);
        if (scenario != null) {
            intent.putExtra("GameScriptName", scenario.getGameScriptName());
            intent.putExtra("scriptType", predefinedScriptType);
            // Lets the presenter know which script name is being changed before the constructor
            // screen opens.
            presenter.setChangedScriptName(scenario.getGameScriptName());
            startActivity(intent);
        } else {
            CopyAndCreateNewGameScript
                    .newBuilder()
                    .setTitle(getString(R.string.new_scenario_text))
                    .setICopyAndCreateGameScript((isConfirm, newGameScriptName, gameScript) -> {
                        // A cancelled dialog does nothing: nothing is saved and no screen opens.
                        if (isConfirm) {
                            // Keyboard input to the search field is turned off once a new script
                            // is confirmed, until the fragment resumes.
                            binding.etSearchScenarios.setInputType(InputType.TYPE_NULL);
                            // A serialize-and-read-back round trip makes a deep copy, so renaming
                            // the copy does not touch the source script. This requires GameScript
                            // and everything it holds to be Serializable.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            try {
                                ObjectOutputStream out = new ObjectOutputStream(bos);
                                out.writeObject(gameScript);
                                out.close();

                                ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
                                ObjectInputStream in = new ObjectInputStream(bis);
                                GameScript copyScript = (GameScript) in.readObject();
                                // Both names take the new name, so search matches the copy by it
                                // through the second-name path.
                                copyScript.setGameScriptName(newGameScriptName);
                                copyScript.setGameScriptSecondName(newGameScriptName);
                                //reset flag
                                copyScript.setPredefined(false);
                                // The copy is saved before the constructor opens, and the
                                // "copy_from_game_script" extra points the constructor at it.
                                ServerStore.getInstance().getGameScriptsRepository().saveGameScript(copyScript);

                                intent.putExtra("copy_from_game_script", newGameScriptName);
                                startActivity(intent);
                                messagesController.showEventMessageSuccess(getString(R.string.game_script_add));
                            } catch (IOException | ClassNotFoundException i) {
                                // On a failed copy nothing is saved and no screen opens; the error
                                // is only printed.
                                i.printStackTrace();
                            }
                        }
                    })
                    .build()
                    .show(getChildFragmentManager(), "CopyAndCreateNewGameScript");
        }
    }

    /**
     * Create new script in script constructor class
     */
    @Override
    public void createNewScript() {
        // A null script selects the copy-and-name dialog branch of startScenarioSettings.
        startScenarioSettings(null, null);
    }

    @Override
    public void showCurrentScriptName(String scriptName) {
        // The host gets the chosen name first, then the message shows the selected text followed
        // by the name.
        openGameScriptAction.onOpenGameScript(scriptName);

        String message = getString(R.string.game_script_was_selected);
        messagesController.showEventMessageInfo(message + " " + scriptName);
        adapter.updateValues();
    }

    @Override
    public void showAdapterForDeletingGameScripts(String scriptName) {
        // Called after a deletion. The list is reloaded with only user scripts and stays in delete
        // mode, so the user can keep deleting.
        messagesController.showEventMessageDelete(getString(R.string.game_script_was_deleted));

        gameScriptsRepository.getGameScripts(SettingsManager.getInstance().getEquipmentType(), new GameScriptsDataSource.LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                List<GameScript> copy = new ArrayList<>(gameScripts);
                for (GameScript script : gameScripts) {
                    if (script.isPredefined()) {
                        copy.remove(script);
                    }
                }

                adapter.setValues(copy);
                adapter.showDeleteLayout(true);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void exportScenario() {
        // Only user scripts are written out, while the list leaves delete mode and shows every
        // script, predefined ones included.
        gameScriptsRepository.getGameScripts(SettingsManager.getInstance().getEquipmentType(), new GameScriptsDataSource.LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                List<GameScript> copy = new ArrayList<>(gameScripts);
                for (GameScript script : gameScripts) {
                    if (script.isPredefined()) {
                        copy.remove(script);
                    }
                }

                adapter.showDeleteLayout(false);
                // The adapter gets the full list, but the export below gets the copy without
                // predefined scripts.
                adapter.setValues(gameScripts);

                // The success or error message comes from the export's completion callback.
                ServerStore.getInstance().getGameScriptsRepository().exportGameScript(copy, new FileManager(context), new OnExportComplete() {
                    @Override
                    public void success() {
                        messagesController.showEventMessageSuccess(getString(R.string.game_scripts_save));
                    }

                    @Override
                    public void error() {
                        messagesController.showEventMessageError(getString(R.string.game_scripts_not_save));
                    }
                });
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void showImportSingleGameScriptToast() {
        messagesController.showEventMessageSuccess(getString(R.string.game_script_was_imported));
    }

    @Override
    public void showImportZeroGameScriptToast() {
        messagesController.showEventMessageWarning(getString(R.string.game_scripts_was_not_imported));
    }

    @Override
    public void showImportMultiplyGameScriptToast(int nameListSize) {
        // The count goes in front of the text, so 4 gives "4 " followed by the imported message.
        messagesController.showEventMessageSuccess(nameListSize + " " + getString(R.string.game_scripts_were_imported));
    }

    @Override
    public void showDetailGameScriptInfo(String scriptName, String scriptInfo, DifficultType scriptDifficulty, int resourseRes) {
        binding.tvCurrentScriptName.setText(scriptName);
        binding.tvScriptDescription.setText(scriptInfo);

        // Difficulty is drawn as three icons filled from the left: EASY fills one, MEDIUM fills
        // two, HARD fills all three.
        switch (scriptDifficulty) {
            case EASY:
                binding.ivScriptDifficultEasy.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_full));
                binding.ivScriptDifficultMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_empty));
                binding.ivScriptDifficultHard.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_empty));
                break;
            case MEDIUM:
                binding.ivScriptDifficultEasy.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_full));
                binding.ivScriptDifficultMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_full));
                binding.ivScriptDifficultHard.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_empty));
                break;
            case HARD:
                binding.ivScriptDifficultEasy.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_full));
                binding.ivScriptDifficultMedium.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_full));
                binding.ivScriptDifficultHard.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_difficult_image_full));
                break;
        }

        // resourseRes must be a drawable resource id, because it is resolved through
        // ContextCompat.
        binding.ivScriptImage.setImageDrawable(ContextCompat.getDrawable(context, resourseRes));

        // The expand runs last, so the panel only appears once its contents are set.
        binding.mlGameScriptRoot.transitionToEnd();
    }

    @Override
    public void showToast(ToastType type, int stringRes) {
        messagesController.showMessage(type, stringRes);
    }

    @Override
    public void updatePlayersAndScripts(List<GameScript> playersAndScripts) {

    }

    @Override
    public void setPresenter(ScriptsContract.Presenter presenter) {

    }
}
