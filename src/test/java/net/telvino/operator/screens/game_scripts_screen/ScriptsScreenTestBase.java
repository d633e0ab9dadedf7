/*
 * Shared setup for the scripts screen tests: it opens the screen from the drawer, can connect a
 * TV-out and a red-team kit, and drives the copy dialog. Room is read on a single worker thread
 * and polled through waitForRoom, which the subclasses use to wait for saves made by the screens.
 * The helpers that find rows idle the Robolectric main looper before reading views, and other
 * helpers find started activities and nested lists. Devices and the worker thread are released
 * after each test.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs.CopyAndCreateNewGameScript;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerMapper;
import net.telvino.operator.stubs.devices.DeviceStandIn;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TvOutDevice;

import org.junit.After;

/**
 * The game scripts screen as the operator reaches it: the scripts list of the drawer,
 * with kit and TV-out stand-ins where a job sends to devices, and Room read back from a worker
 * thread. Each job has its own class, so the app and its ports start fresh for it.
 */
public abstract class ScriptsScreenTestBase extends AppTestBase {


    /**
     * Serial of the red kit connected by openScriptsWithDevices, and the key it is looked up by in
     * player storage.
     */
    protected static final int RED_SERIAL = 7301;

    protected MainActivity activity;
    /**
     * Set only once a ScriptsFragment has both a view and an adapter, so helpers can read the list
     * right away; openScripts must run before any of them.
     */
    protected ScriptsFragment fragment;
    /**
     * Null unless openScriptsWithDevices ran, which is why disconnectDevices skips null entries.
     */
    protected TaggerKitDevice redDevice;
    protected TvOutDevice tvOut;
    /**
     * One reader thread for all Room queries of a test, reused by readRoom and roomCount and shut
     * down after the test.
     */
    private final ExecutorService roomReader = Executors.newSingleThreadExecutor();

    // ---- helpers ----

    protected void openScripts() {
        activity = startMainActivity();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The drawer handler is called directly instead of opening the drawer; the fragment then
        // appears through the fragment manager, so the test polls for it.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_game_script_constructor));
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScriptsFragment && f.getView() != null && ((ScriptsFragment) f).adapter != null) {
                    fragment = (ScriptsFragment) f;
                    return true;
                }
            }
            return false;
        }, 10_000);
    }

    /**
     * Connects the TV-out first, then the kit with serial RED_SERIAL on the RED team value, and
     * returns only once the app has marked that kit as chosen in the game, so a script can be sent
     * to it.
     */
    protected void openScriptsWithDevices() throws Exception {
        openScripts();
        tvOut = new TvOutDevice(DeviceStandIn.DEFAULT_HOST);
        tvOut.connect();
        redDevice = new TaggerKitDevice(DeviceStandIn.DEFAULT_HOST, RED_SERIAL, 1, TeamTagger.RED.getValue());
        redDevice.connect();
        ServerStore store = ServerStore.getInstance();
        waitFor(() -> store.getProtoPlayerStorage().getBySerialNumber(RED_SERIAL) != null, 10_000);
        TaggerKit kit = store.getProtoPlayerStorage().getBySerialNumber(RED_SERIAL);
        // as the chooser dialog of the game room does it
        TaggerKitAdapterItem item = TaggerMapper.mapToItem(kit);
        item.setChosenInThisSession(true);
        TaggerMapper.updateTeam(new ArrayList<>(Collections.singletonList(item)), TeamTagger.RED, null);
        waitFor(() -> kit.isChosenInGame(), 5_000);
    }

    protected static GameScriptsRepository repository() {
        return ServerStore.getInstance().getGameScriptsRepository();
    }

    protected BottomNavigationView bottomBar() {
        return fragment.getView().findViewById(R.id.bnvGameScripts);
    }

    /** The scripts the list shows (the repository's list for the equipment type). */
    protected List<GameScript> listedScripts() {
        List<GameScript> result = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag; the list is filled in the
        // callback and returned once done turns true, and it stays empty when no data is
        // available.
        boolean[] done = {false};
        repository().getGameScripts(net.telvino.operator.util.SettingsManager.getInstance().getEquipmentType(),
                new GameScriptsDataSource.LoadGameScriptsCallback() {
                    @Override
                    public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                        result.addAll(gameScripts);
                        done[0] = true;
                    }

                    @Override
                    public void onDataNotAvailable() {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0], 5_000);
        return result;
    }

    /** The row of the scripts list that shows this name, scrolled into view. */
    protected View row(String shownName) {
        RecyclerView rv = fragment.getView().findViewById(R.id.rvGameScripts);
        // The main looper is idled first so pending adapter updates are applied before the count
        // is read, and again after each scroll so the holder at that position is bound.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && shownName.equals(((TextView) holder.itemView.findViewById(R.id.tv_script_name)).getText().toString())) {
                return holder.itemView;
            }
        }
        // A missing row stops the test here instead of handing the caller a null view.
        throw new AssertionError("no row " + shownName);
    }

    protected CopyAndCreateNewGameScript openCopyDialog() {
        bottomBar().setSelectedItemId(R.id.game_script_add);
        FragmentManager fm = fragment.getChildFragmentManager();
        waitFor(() -> fm.findFragmentByTag("CopyAndCreateNewGameScript") != null
                && fm.findFragmentByTag("CopyAndCreateNewGameScript").getView() != null, 5_000);
        return (CopyAndCreateNewGameScript) fm.findFragmentByTag("CopyAndCreateNewGameScript");
    }

    /** Copies the default script under a new name with the copy dialog; returns the constructor intent. */
    protected Intent copyScript(String name) {
        CopyAndCreateNewGameScript dialog = openCopyDialog();
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_copy_and_create_name)).setText(name);
        pressOkTwice(dialog);
        // The copy dialog starts the constructor as an activity; the test takes the intent from
        // the activity's queue rather than letting the constructor run.
        Intent intent = nextStarted(activity, GameScriptConstructorActivity.class);
        assertNotNull("constructor opened", intent);
        return intent;
    }

    /** OK of the copy dialog: first to the "copy from" step, then to confirm (clicks are debounced). */
    protected static void pressOkTwice(CopyAndCreateNewGameScript dialog) {
        View ok = dialog.getView().findViewById(R.id.btn_dialog_dialog_copy_and_create_ok);
        ok.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ok.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started of this class (others, e.g. system settings, are skipped); null if none. */
    protected static Intent nextStarted(android.app.Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Returns the first finish condition whose type is BATTLE_ROYAL and that is a BattleRoyal
     * instance; returns null for a null script, a null condition list or no match.
     */
    protected static BattleRoyal battleRoyal(GameScript s) {
        if (s == null || s.getGameFinishConditions() == null) {
            return null;
        }
        for (GameFinishCondition c : s.getGameFinishConditions()) {
            if (c.getType() == FinishCondition.BATTLE_ROYAL && c instanceof BattleRoyal) {
                return (BattleRoyal) c;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a RecyclerView whose first child contains a view with childId; only
     * child 0 is tested, so an empty RecyclerView never matches and the first match in tree order
     * wins.
     */
    protected static RecyclerView findRecyclerHolding(View root, int childId) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getChildCount() > 0
                && ((RecyclerView) root).getChildAt(0).findViewById(childId) != null) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = findRecyclerHolding(g.getChildAt(i), childId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the DAO query on roomReader and waits at most five seconds; a timeout or a failed query
     * is thrown to the caller.
     */
    protected GameScript readRoom(String name) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        return roomReader.submit(() -> AppDatabase.getInstance(ctx).gameScriptDao().getGameScriptByName(name))
                .get(5, TimeUnit.SECONDS);
    }

    /**
     * Counts the rows returned by the DAO's getGameScripts, on the same reader thread and with the
     * same five-second limit.
     */
    protected int roomCount() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        return roomReader.submit(() -> AppDatabase.getInstance(ctx).gameScriptDao().getGameScripts().size())
                .get(5, TimeUnit.SECONDS);
    }

    /**
     * One-method interface for the checks of waitForRoom; the check receives the row, or null when
     * no row has that name.
     */
    protected interface Check {
        boolean test(GameScript s);
    }

    /** Waits until the Room row of this name passes the check; returns the row. */
    protected GameScript waitForRoom(String name, Check check) {
        // Holds the latest read so the row that passed the check can be returned once the lambda
        // is done.
        GameScript[] last = {null};
        waitFor(() -> {
            try {
                last[0] = readRoom(name);
                // Any exception, including a NullPointerException from a check that dereferences a
                // missing row, ends the wait at once as an AssertionError, so such checks need the
                // row to exist already.
                return check.test(last[0]);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10_000);
        return last[0];
    }

    @After
    public void disconnectDevices() {
        for (DeviceStandIn d : new DeviceStandIn[]{redDevice, tvOut}) {
            if (d != null) {
                d.disconnect();
            }
        }
        // shutdownNow interrupts any query still running, so the thread does not outlive the test.
        roomReader.shutdownNow();
    }
}
