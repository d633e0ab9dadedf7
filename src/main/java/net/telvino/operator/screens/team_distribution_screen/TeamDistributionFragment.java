/*
 * Shows the kits of each team as columns of a drag board and sends the operator's actions to the
 * presenter. The presenter first calls updateTeamColumns, which clears the board and builds one
 * empty column, with its own adapter and header, per team; it then fills each column through
 * showPlayers. A single changed kit goes through updateItemRecyclerView. The column index is the
 * key shared by the board, columnsTeamMap and columnHeaders. View calls may come from other
 * threads, so they run through runOnUi and are dropped once the board view is gone. Drops and
 * closed dialogs lead back to the presenter, which draws the columns again.
 */
package net.telvino.operator.screens.team_distribution_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.woxthebox.draglistview.BoardView;
import com.woxthebox.draglistview.ColumnProperties;
import com.woxthebox.draglistview.DragItemAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.enums.TypeLanguages;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs.CopyAndCreateNewGameScript;
import net.telvino.operator.screens.presets_screen.screen_preset_settings.PresetSettingsActivity;
import net.telvino.operator.screens.team_distribution_screen.adapters.LanguageAdapter;
import net.telvino.operator.screens.team_distribution_screen.adapters.PlayerDragItemAdapter;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerDiffUtil;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerKitAdapterNew;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerMapper;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.PlayerActionDialog;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.message_controller.MessagesController;

/**
 * The game room: one board column per team of the current script, each listing the kits of that
 * team. A kit dragged to another column changes team, a tap on a kit opens its action dialog, a
 * tap on a column header adds free players to that team, and the bottom menu holds the tools for
 * all kits. One instance serves the whole process (getInstance); MainActivity makes the presenter,
 * which hands itself over through setPresenter.
 */
@AndroidEntryPoint
public class TeamDistributionFragment extends Hilt_TeamDistributionFragment implements TeamDistributionContract.View {

    /**
     * Layouts a player list can take; the chooser dialog uses it for its grid or list.
     */
    public enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * Tags of dialogs in the child fragment manager. The action dialog tag also stops a second
     * action dialog from opening while the first is shown.
     */
    private static final String PLAYER_ACTION_DIALOG = "PlayerActionDialog";
    private static final String RANDOM_DRAFT_DIALOG = "RandomDraftDialog";
    private static final String CONFIRM_DIALOG = "TeamDistributionConfirm";
    /**
     * Request code for the preset settings screen started from presetEditClicked.
     */
    private static final int REQUEST_CODE_EDIT_PRESET = 123;

    /**
     * The single fragment handed out by getInstance; it is replaced once it has been attached.
     */
    private static TeamDistributionFragment instance;

    /**
     * While set, every column takes its new list whole instead of an update of the rows that
     * changed; ServerStore and GameManager set it around a full redraw (game start, team changes).
     */
    private static volatile boolean updateAll = false;

    /**
     * Bound by ButterKnife in onCreateView. The unbind in onDestroyView sets it back to null,
     * which is what runOnUi and getColumnAdapter test to know whether a board exists.
     */
    @BindView(R.id.board_view)
    BoardView bvColumns;
    @BindView(R.id.bnv_team_distribution)
    BottomNavigationView bnvTeamDistribution;

    /**
     * Filled by the base class's inject during onAttach.
     */
    @Inject
    MessagesController messagesController;

    private TeamDistributionContract.Presenter presenter;
    private Unbinder unbinder;

    /**
     * Column index to team, as the presenter drew them last.
     */
    private final Map<Integer, TeamTagger> columnsTeamMap = new LinkedHashMap<>();
    /**
     * Column index to its header view, so showPlayers can write the new kit count. It is emptied
     * whenever the board is rebuilt or the view is destroyed.
     */
    private final Map<Integer, TextView> columnHeaders = new HashMap<>();

    /**
     * Kept apart from the board so that columns built later by updateTeamColumns start in the same
     * mode.
     */
    private boolean isServiceModeOn = false;
    /**
     * Written only on the UI thread, by showGameControlInterface. While it is true, the random
     * draft does not open.
     */
    private boolean isGameRunning = false;
    /**
     * True from drag start to drag end; showPlayers and updateItemRecyclerView skip their work
     * meanwhile.
     */
    private boolean isDragging = false;
    /**
     * Set on the first attach and never cleared.
     */
    private boolean hasBeenAttached = false;

    /**
     * MainActivity asks once, in onCreate, and keeps the instance for its own lifetime. A fragment
     * that an earlier activity already hosted is not handed out again, because Hilt ties a
     * fragment to the first activity it was attached to.
     */
    public static TeamDistributionFragment getInstance() {
        // The first call makes a fragment. After that fragment has been attached, the next call
        // makes a new one and the static reference moves to it.
        if (instance == null || instance.hasBeenAttached) {
            instance = new TeamDistributionFragment();
        }
        return instance;
    }

    /**
     * The field is volatile, so a flag set on another thread is seen by the next showPlayers run
     * on the UI thread.
     */
    public static void setUpdateAll(boolean isUpdateAll) {
        updateAll = isUpdateAll;
    }

    public static boolean isUpdateAll() {
        return updateAll;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The flag is set after super, which is where the Hilt base class injects.
        hasBeenAttached = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The callbacks are not recursive (false), so only fragments directly in this fragment's
        // child manager are reported. That includes the confirm and new-script dialogs.
        super.onCreate(savedInstanceState);
        // Any dialog of this screen that goes away (player actions, random draft) may have moved
        // kits, so the columns are drawn again.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Any DialogFragment counts, so even closing a cancelled confirm dialog asks the
                // presenter to redraw.
                if (f instanceof DialogFragment) {
                    updateColumnsAfterClosingDialog();
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_distribution, container, false);
        // Binding comes first because initBoard and initBottomMenu use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initBoard();
        initBottomMenu();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Subscribing before start means no update falls between the first draw and the start
            // of listening; both are undone in onPause.
            presenter.subscribeToUpdates();
            presenter.start();
        }
        // The game state is read from the store on each resume, because updates sent while paused
        // were not received. With no game manager yet, the game counts as not running.
        showGameControlInterface(ServerStore.getInstance().getGameManager() != null
                && ServerStore.getInstance().getGameManager().isGameIsRuning());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unsubscribeToUpdates();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The headers belonged to the destroyed board. A drag cut off by the end of the view would
        // otherwise leave isDragging set and block every later update.
        columnHeaders.clear();
        isDragging = false;
        if (unbinder != null) {
            // After unbind the bound views are null, so runOnUi drops any queued work.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setPresenter(TeamDistributionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initBoard() {
        bvColumns.setSnapToColumnsWhenScrolling(true);
        bvColumns.setSnapToColumnWhenDragging(true);
        bvColumns.setSnapDragItemToTouch(true);
        // The dragged copy of a kit is drawn with the same player bar layout as the rows.
        bvColumns.setCustomDragItem(new PlayerDragItemAdapter(getContext(), R.layout.player_bar_new));
        bvColumns.setBoardCallback(new BoardView.BoardCallback() {
            @Override
            public boolean canDragItemAtPosition(int column, int row) {
                // Any kit may be dragged and dropped into any column or row.
                return true;
            }

            @Override
            public boolean canDropItemAtPosition(int oldColumn, int oldRow, int newColumn, int newRow) {
                return true;
            }

            @Override
            public boolean canDragColumnAtPosition(int index) {
                // Columns stay in place, since their index is what maps them to a team.
                return false;
            }

            @Override
            public boolean canDropColumnAtPosition(int oldIndex, int newIndex) {
                return false;
            }
        });
        bvColumns.setBoardListener(new BoardView.BoardListenerAdapter() {
            @Override
            public void onItemDragStarted(int column, int row) {
                isDragging = true;
            }

            @Override
            public void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {
                isDragging = false;
                // Without a presenter the board keeps the item where it was dropped.
                if (presenter == null) {
                    return;
                }
                if (fromColumn != toColumn) {
                    // The kit is read at its drop place in the target column and looked up in the
                    // storage. A row the adapter can't resolve falls through to a full redraw.
                    TaggerKit kit = getKitAt(toColumn, toRow);
                    if (kit != null) {
                        // changeTeam redraws every column when the team really changes.
                        presenter.changeTeam(kit, fromColumn, toColumn);
                        return;
                    }
                }
                // A move inside a column or of an unknown kit: the storage order is drawn again.
                presenter.updateAllColumnContent();
            }
        });
    }

    private void initBottomMenu() {
        // Icons keep their own colours.
        bnvTeamDistribution.setItemIconTintList(null);
        bnvTeamDistribution.setOnNavigationItemSelectedListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.team_distribution_random_draft) {
                showRandomDraftDialog();
            } else if (itemId == R.id.team_distribution_remove_all) {
                // Destructive actions go through confirm, which runs them only if a presenter
                // exists when the user agrees.
                confirm("Remove all players from teams?", () -> presenter.removeAllFromTeams());
            } else if (itemId == R.id.team_distribution_volume) {
                presenter.requestVolumeChangeDialog();
            } else if (itemId == R.id.team_distribution_service_info) {
                // Toggles the mode on every column now drawn and remembers it for columns built
                // later.
                setServiceModeOn(!isServiceModeOn);
            } else if (itemId == R.id.team_distribution_more) {
                showMoreMenu();
            }
            // No item stays selected: each one is an action, not a page.
            return false;
        });
    }

    private void showMoreMenu() {
        View anchor = bnvTeamDistribution.findViewById(R.id.team_distribution_more);
        // Falls back to the whole bar as the anchor when the view of the More item can't be found.
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchor != null ? anchor : bnvTeamDistribution);
        // Final locals with constant values, so they can serve as case labels below.
        final int resetNames = 1;
        final int turnOffAll = 2;
        final int language = 3;
        final int sendLogs = 4;
        popupMenu.getMenu().add(Menu.NONE, resetNames, Menu.NONE, "Reset names");
        popupMenu.getMenu().add(Menu.NONE, turnOffAll, Menu.NONE, "Turn off all kits");
        popupMenu.getMenu().add(Menu.NONE, language, Menu.NONE, "Kit voice language");
        popupMenu.getMenu().add(Menu.NONE, sendLogs, Menu.NONE, "Send logs");
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case resetNames:
                    confirm("Reset the names of all players?", () -> presenter.resetName());
                    return true;
                case turnOffAll:
                    confirm("Turn off all kits in teams?", () -> presenter.turnOffAllTaggersInTeams());
                    return true;
                case language:
                    showLanguageDialog();
                    return true;
                case sendLogs:
                    presenter.sendLogs();
                    return true;
                default:
                    return false;
            }
        });
        popupMenu.show();
    }

    private void confirm(String message, Runnable action) {
        // The dialog uses the app name as its title.
        ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.app_name), message);
        confirmDialog.setListener(new ConfirmDialog.OnDialogAction() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                if (presenter != null) {
                    action.run();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        // Shown in the child manager, so its dismissal also fires the lifecycle hook from onCreate
        // and redraws the columns.
        confirmDialog.show(getChildFragmentManager(), CONFIRM_DIALOG);
    }

    private void showRandomDraftDialog() {
        // Nothing opens while a game runs, even if the menu item is still visible.
        if (isGameRunning) {
            return;
        }
        // The dialog also gets the redraw as its own callback, besides the lifecycle hook.
        RandomDraftDialog randomDraftDialog = new RandomDraftDialog(this::updateColumnsAfterClosingDialog);
        randomDraftDialog.show(getChildFragmentManager(), RANDOM_DRAFT_DIALOG);
    }

    private void showLanguageDialog() {
        // The list is built in code as the whole dialog content, and the dialog has only a Cancel
        // button. What a choice does is up to LanguageAdapter.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.setTypeLanguages(TypeLanguages.getTypeLanguages());
        recyclerView.setAdapter(languageAdapter);
        new AlertDialog.Builder(requireContext())
                .setTitle("Kit voice language")
                .setView(recyclerView)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void setServiceModeOn(boolean serviceModeOn) {
        // The flag is stored even when there is no board.
        isServiceModeOn = serviceModeOn;
        if (bvColumns == null) {
            return;
        }
        for (int i = 0; i < bvColumns.getColumnCount(); i++) {
            TaggerKitAdapterNew adapter = getColumnAdapter(i);
            if (adapter != null) {
                adapter.setServiceModEnabled(serviceModeOn);
            }
        }
    }

    /**
     * Runs the action on the main thread at once when called there, else posts it; nothing runs
     * once the views are gone, because storage and timer callbacks outlive them.
     */
    private void runOnUi(Runnable action) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // On the main thread the action runs at once, keeping its order with the caller's code;
        // from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (bvColumns != null) {
                action.run();
            }
        } else {
            activity.runOnUiThread(() -> {
                // Checked again when the posted action runs, since the view may be destroyed in
                // between.
                if (bvColumns != null) {
                    action.run();
                }
            });
        }
    }

    @Nullable
    private TaggerKitAdapterNew getColumnAdapter(int column) {
        // Out-of-range indices, for example a teamId the board hasn't drawn yet, give null. So
        // does a column whose adapter is of another type.
        if (bvColumns == null || column < 0 || column >= bvColumns.getColumnCount()) {
            return null;
        }
        DragItemAdapter adapter = bvColumns.getAdapter(column);
        return adapter instanceof TaggerKitAdapterNew ? (TaggerKitAdapterNew) adapter : null;
    }

    @Nullable
    private TaggerKit getKitAt(int column, int row) {
        TaggerKitAdapterNew adapter = getColumnAdapter(column);
        if (adapter == null) {
            return null;
        }
        TaggerKitAdapterItem item = adapter.getItemByPosition(row);
        if (item == null) {
            return null;
        }
        // Items carry only numbers such as the serial. The kit comes from the player storage and
        // is null if the storage has no kit with that serial.
        return ServerStore.getInstance().getProtoPlayerStorage().getBySerialNumber(item.getSerialNumber());
    }

    private void onTaggerKitClicked(TaggerKitAdapterItem item) {
        // A tap while an action dialog with this tag exists is ignored, so a double tap opens only
        // one dialog.
        if (item == null || getChildFragmentManager().findFragmentByTag(PLAYER_ACTION_DIALOG) != null) {
            return;
        }
        TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getBySerialNumber(item.getSerialNumber());
        if (kit != null) {
            new PlayerActionDialog(kit).show(getChildFragmentManager(), PLAYER_ACTION_DIALOG);
        }
    }

    /**
     * Teams other than the four colours, such as NEUTRAL, get the no-team colour.
     */
    private int getTeamColor(TeamTagger team) {
        int colorRes;
        if (team == TeamTagger.RED) {
            colorRes = R.color.mainRedTeamColor;
        } else if (team == TeamTagger.BLUE) {
            colorRes = R.color.mainBlueTeamColor;
        } else if (team == TeamTagger.YELLOW) {
            colorRes = R.color.mainYellowTeamColor;
        } else if (team == TeamTagger.GREEN) {
            colorRes = R.color.mainGreenTeamColor;
        } else {
            colorRes = R.color.mainNoneTeamColor;
        }
        return ResourcesCompat.getColor(getResources(), colorRes, null);
    }

    /**
     * Same fallback for the name: any other team gets the no-team name.
     */
    private String getTeamName(TeamTagger team) {
        if (team == TeamTagger.RED) {
            return getString(R.string.red_team);
        } else if (team == TeamTagger.BLUE) {
            return getString(R.string.blue_team);
        } else if (team == TeamTagger.YELLOW) {
            return getString(R.string.yellow_team);
        } else if (team == TeamTagger.GREEN) {
            return getString(R.string.green_team);
        }
        return getString(R.string.none_team);
    }

    private TextView createColumnHeader(TeamTagger team) {
        TextView header = new TextView(requireContext());
        // Eight density-independent pixels, for example 16 px on a screen with density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        header.setPadding(padding, padding, padding, padding);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.WHITE);
        header.setBackgroundColor(getTeamColor(team));
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts at zero; showPlayers writes the real count once the column is filled.
        setHeaderText(header, team, 0);
        // A tap on the header adds free online players to this team.
        header.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.requestChooserDialog(team);
            }
        });
        return header;
    }

    private void setHeaderText(TextView header, TeamTagger team, int playersCount) {
        // For a team named X with three kits this gives "X (3)  +", using the default locale for
        // the number.
        header.setText(String.format("%s (%d)  +", getTeamName(team), playersCount));
    }

    /**
     * Columns share the screen width: all of them in landscape, at most two in portrait.
     */
    private int getColumnWidth(int columnCount) {
        // Example: in portrait at 1080 px wide with four columns, min(4, 2) = 2 columns are on
        // screen, so each is 540 px. In landscape at 1920 px, all four get 480 px each. With zero
        // columns the max keeps the divisor at 1.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int columnsOnScreen = landscape ? columnCount : Math.min(columnCount, 2);
        return screenWidth / Math.max(1, columnsOnScreen);
    }

    @Override
    public void updateColumnsAfterClosingDialog() {
        // Does nothing without a presenter or a board.
        if (presenter != null && bvColumns != null) {
            presenter.updateAllColumnContent();
        }
    }

    @Override
    public void showGameControlInterface(boolean isShow) {
        runOnUi(() -> {
            // The flag is written inside the posted action, so it changes only when the UI thread
            // runs it, and not at all when the views are gone. onResume sets it again from the
            // store.
            isGameRunning = isShow;
            // The random draft would shuffle the teams of a running game.
            MenuItem randomDraft = bnvTeamDistribution.getMenu().findItem(R.id.team_distribution_random_draft);
            if (randomDraft != null) {
                randomDraft.setVisible(!isShow);
            }
        });
    }

    @Override
    public void showVolumeDialog(VolumeChangeListener volumeChangeListener, int volume, int taggerId) {
        // The presenter passes the tagger volume and then the vest volume, both 0 to 100.
        runOnUi(() -> {
            // The dialog is built in code: two labelled seek bars in a padded vertical layout.
            LinearLayout layout = new LinearLayout(requireContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);

            TextView tvTagger = new TextView(requireContext());
            SeekBar sbTagger = new SeekBar(requireContext());
            TextView tvVest = new TextView(requireContext());
            SeekBar sbVest = new SeekBar(requireContext());
            // Both bars run from 0 to 100; SeekBar clamps a value outside that range.
            sbTagger.setMax(100);
            sbVest.setMax(100);
            sbTagger.setProgress(volume);
            sbVest.setProgress(taggerId);
            // Labels are set here because the listeners are attached after setProgress and only
            // report later moves.
            tvTagger.setText(String.format("Tagger volume: %d%%", volume));
            tvVest.setText(String.format("Vest volume: %d%%", taggerId));
            sbTagger.setOnSeekBarChangeListener(new SimpleSeekBarListener(progress -> tvTagger.setText(String.format("Tagger volume: %d%%", progress))));
            sbVest.setOnSeekBarChangeListener(new SimpleSeekBarListener(progress -> tvVest.setText(String.format("Vest volume: %d%%", progress))));
            layout.addView(tvTagger);
            layout.addView(sbTagger);
            layout.addView(tvVest);
            layout.addView(sbVest);

            // OK sends both bar values, tagger first and vest second; Cancel drops them.
            new AlertDialog.Builder(requireContext())
                    .setTitle("Volume for all")
                    .setView(layout)
                    .setPositiveButton(R.string.ok, (dialog, which) ->
                            volumeChangeListener.changeGeneralVolume(sbTagger.getProgress(), sbVest.getProgress()))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        });
    }

    @Override
    public void presetEditClicked(Preset preset) {
        Intent intent = new Intent(getActivity(), PresetSettingsActivity.class);
        // Without a preset no extra is put, and the settings screen gets only the request code.
        if (preset != null) {
            intent.putExtra("Preset", preset);
        }
        startActivityForResult(intent, REQUEST_CODE_EDIT_PRESET);
    }

    @Override
    public void scriptEditClicked(GameScript script) {
        Intent intent = new Intent(getActivity(), GameScriptConstructorActivity.class);
        // The script screen gets the script's name and predefined type, not the script object.
        intent.putExtra("GameScriptName", script.getGameScriptName());
        intent.putExtra("scriptType", script.getPredefinedScriptType());
        startActivity(intent);
    }

    @Override
    public void createNewPreset() {
        // The preset settings screen without a preset starts a new one.
        presetEditClicked(null);
    }

    @Override
    public void createNewScript() {
        CopyAndCreateNewGameScript
                .newBuilder()
                .setTitle(getString(R.string.new_scenario_text))
                .setICopyAndCreateGameScript((isConfirm, newGameScriptName, gameScript) -> {
                    // A cancelled dialog creates nothing.
                    if (!isConfirm) {
                        return;
                    }
                    try {
                        // A serialised round trip gives a deep copy, so the source script stays
                        // as it is.
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        ObjectOutputStream out = new ObjectOutputStream(bos);
                        // The script and everything it holds must be serialisable. Otherwise
                        // writeObject throws an IOException, and nothing is saved or opened.
                        out.writeObject(gameScript);
                        out.close();
                        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
                        GameScript copyScript = (GameScript) in.readObject();
                        // Both names take the typed name, and the copy is marked as user-made
                        // before it is saved.
                        copyScript.setGameScriptName(newGameScriptName);
                        copyScript.setGameScriptSecondName(newGameScriptName);
                        copyScript.setPredefined(false);
                        // Saved before the constructor screen starts, since that screen gets only
                        // the new name under copy_from_game_script.
                        ServerStore.getInstance().getGameScriptsRepository().saveGameScript(copyScript);

                        Intent intent = new Intent(getActivity(), GameScriptConstructorActivity.class);
                        intent.putExtra("copy_from_game_script", newGameScriptName);
                        startActivity(intent);
                    } catch (IOException | ClassNotFoundException e) {
                        // A failed copy is only printed; the dialog has already closed as
                        // confirmed.
                        e.printStackTrace();
                    }
                })
                .build()
                .show(getChildFragmentManager(), "CopyAndCreateNewGameScript");
    }

    @Override
    public void updatePlayersAndScripts(List<GameScript> scripts) {
        // The game room shows no script list; the players are drawn again.
        updateColumnsAfterClosingDialog();
    }

    @Override
    public int getDrawnColumnCount() {
        // Zero while there is no board.
        return bvColumns == null ? 0 : bvColumns.getColumnCount();
    }

    @Override
    public void showPlayers(int teamId, List<TaggerKit> taggerKitList) {
        // Kits are snapshotted here, on the caller's thread, so the diff compares counters as they
        // were when the presenter asked.
        List<TaggerKit> kits = new ArrayList<>(taggerKitList);
        // Example: ids 5, 2, 9 become 2, 5, 9. Integer.compare keeps large ids from overflowing,
        // as a subtraction could.
        if (AppSettings.isAutoSortTaggerById()) {
            Collections.sort(kits, (item1, item2) -> Integer.compare(item1.getId(), item2.getId()));
        }
        // Mapping also happens on the caller's thread, before the post.
        List<TaggerKitAdapterItem> newItems = new ArrayList<>();
        for (TaggerKit kit : kits) {
            newItems.add(TaggerMapper.mapToItem(kit));
        }
        runOnUi(() -> {
            // A drop in progress owns the lists; the drop end redraws everything.
            if (isDragging) {
                return;
            }
            TaggerKitAdapterNew adapter = getColumnAdapter(teamId);
            if (adapter == null) {
                return;
            }
            List<TaggerKitAdapterItem> oldItems = adapter.getItemList();
            // The list is replaced whole when updateAll is set, when the adapter has no list, or
            // when the rows differ in count or order. Example: old rows A, B and new rows B, A
            // differ at position 0, so the list is replaced. Old A, B and new A', B with the same
            // serial and id take the diff path.
            if (updateAll || oldItems == null || !haveSameIds(oldItems, newItems)) {
                adapter.setItemList(newItems);
            } else {
                // The old list is copied before the loop writes the new items into the adapter, so
                // the diff still compares the old contents with the new.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TaggerDiffUtil(new ArrayList<>(oldItems), newItems));
                for (int i = 0; i < newItems.size(); i++) {
                    adapter.setItem(i, newItems.get(i));
                }
                // Only the rows the diff finds changed are redrawn.
                diffResult.dispatchUpdatesTo(adapter);
            }
            // The header count follows the new list size.
            TextView header = columnHeaders.get(teamId);
            TeamTagger team = columnsTeamMap.get(teamId);
            if (header != null && team != null) {
                setHeaderText(header, team, newItems.size());
            }
        });
    }

    /**
     * Compares position by position, checking both serial number and id. Equal sizes with every
     * pair equal means only the contents may have changed.
     */
    private static boolean haveSameIds(List<TaggerKitAdapterItem> oldItems, List<TaggerKitAdapterItem> newItems) {
        if (oldItems.size() != newItems.size()) {
            return false;
        }
        for (int i = 0; i < oldItems.size(); i++) {
            if (oldItems.get(i).getSerialNumber() != newItems.get(i).getSerialNumber()
                    || oldItems.get(i).getId() != newItems.get(i).getId()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showChooserDialog(TeamTagger teamTagger) {
        runOnUi(() -> {
            // ChooserDialog is built from an AppCompatActivity; any other host shows nothing.
            if (!(getActivity() instanceof AppCompatActivity)) {
                return;
            }
            ChooserDialog chooserDialog = new ChooserDialog((AppCompatActivity) getActivity(), teamTagger);
            // This dialog is not shown through the child manager, so the lifecycle hook does not
            // see it. Its dismiss listener asks for the redraw instead.
            chooserDialog.setOnDismissListener(dialog -> updateColumnsAfterClosingDialog());
            chooserDialog.show();
        });
    }

    @Override
    public void showCurrentScriptName(String scriptName) {
        Activity activity = getActivity();
        // Only a host that implements the interface gets the name, posted to its UI thread.
        // Without an activity nothing happens.
        if (activity instanceof SendOpenGameScriptActionImpl) {
            activity.runOnUiThread(() -> ((SendOpenGameScriptActionImpl) activity).onOpenGameScript(scriptName));
        }
    }

    @Override
    public void updateTeamColumns(int teamColumns, Map<Integer, TeamTagger> columnsTeamMap) {
        // Copied on the caller's thread, so the presenter's later changes to its own map don't
        // reach the posted rebuild.
        Map<Integer, TeamTagger> teams = new LinkedHashMap<>(columnsTeamMap);
        runOnUi(() -> {
            this.columnsTeamMap.clear();
            this.columnsTeamMap.putAll(teams);
            columnHeaders.clear();
            // Old columns and adapters go with the board, so every column starts empty until
            // showPlayers fills it.
            bvColumns.clearBoard();
            bvColumns.setColumnWidth(getColumnWidth(teamColumns));
            for (int i = 0; i < teamColumns; i++) {
                TeamTagger team = teams.get(i);
                // Example: three columns with a map holding only 0 and 1 give a NEUTRAL third
                // column.
                if (team == null) {
                    team = TeamTagger.NEUTRAL;
                }
                // Taps on a kit in this column go to onTaggerKitClicked.
                TaggerKitAdapterNew adapter = new TaggerKitAdapterNew(false, team, team, null, this::onTaggerKitClicked);
                adapter.setItemList(new ArrayList<>());
                // Service mode carries over from before the rebuild.
                if (isServiceModeOn) {
                    adapter.setServiceModEnabled(true);
                }
                TextView header = createColumnHeader(team);
                // Same index as the board column and columnsTeamMap.
                columnHeaders.put(i, header);
                bvColumns.addColumn(ColumnProperties.Builder.newBuilder(adapter)
                        .setLayoutManager(new LinearLayoutManager(getContext()))
                        .setHasFixedItemSize(false)
                        .setColumnBackgroundColor(Color.TRANSPARENT)
                        .setItemsSectionBackgroundColor(Color.TRANSPARENT)
                        .setHeader(header)
                        .build());
            }
        });
    }

    @Override
    public void updateItemRecyclerView(TaggerKit taggerKit) {
        if (taggerKit == null) {
            return;
        }
        // Mapped on the caller's thread; the search then runs on the UI thread.
        TaggerKitAdapterItem newItem = TaggerMapper.mapToItem(taggerKit);
        runOnUi(() -> {
            if (isDragging) {
                return;
            }
            for (int column = 0; column < bvColumns.getColumnCount(); column++) {
                TaggerKitAdapterNew adapter = getColumnAdapter(column);
                if (adapter == null || adapter.getItemList() == null) {
                    continue;
                }
                List<TaggerKitAdapterItem> items = adapter.getItemList();
                for (int row = 0; row < items.size(); row++) {
                    // The first row with the same serial, in any column, takes the new item and is
                    // redrawn. A kit that is not on the board changes nothing.
                    if (items.get(row).getSerialNumber() == newItem.getSerialNumber()) {
                        adapter.setItem(row, newItem);
                        adapter.notifyItemChanged(row);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Seek bar listener that only reports the progress as it moves.
     */
    private static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        interface OnProgress {
            void onProgress(int progress);
        }

        private final OnProgress onProgress;

        SimpleSeekBarListener(OnProgress onProgress) {
            this.onProgress = onProgress;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reports every change, whether it comes from the user or from code.
            onProgress.onProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
