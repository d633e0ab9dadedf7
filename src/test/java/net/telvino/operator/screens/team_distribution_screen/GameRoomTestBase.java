/*
 * Shared setup for the game room tests. openRoom starts MainActivity, finds
 * TeamDistributionFragment among its fragments, waits for the board's columns and connects a
 * TV-out device. connectKit then adds kit devices and waits until the app's player storage lists
 * them online. Both helpers record each device in devices, and the @After method disconnects them
 * all, so devices must be connected through these helpers to be cleaned up. openRoom must run
 * first, because the other helpers read activity, room or tvOut, and the fragment's private fields
 * are reached by reflection.
 */
package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.stubs.devices.DeviceStandIn;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TvOutDevice;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game room (MainActivity's first screen) with kit and TV-out stand-ins on the loopback.
 */
public abstract class GameRoomTestBase extends AppTestBase {

    protected MainActivity activity;
    protected TeamDistributionFragment room;
    protected TvOutDevice tvOut;
    /**
     * Every device the helpers connected, in connection order; disconnectDevices walks this list
     * after each test.
     */
    protected final List<DeviceStandIn> devices = new ArrayList<>();

    /** Opens the main window and the game room, with the TV-out scoreboard connected. */
    protected void openRoom() throws Exception {
        activity = startMainActivity();
        // The loop keeps the last TeamDistributionFragment it finds; if there is none, room stays
        // null and the assertion fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeamDistributionFragment) {
                room = (TeamDistributionFragment) f;
            }
        }
        assertNotNull("game room shown", room);
        // Waiting for drawn columns makes sure the column headers exist before
        // addAllFreePlayersToColumn taps them.
        waitFor(() -> room.getDrawnColumnCount() > 0, 5_000);
        tvOut = new TvOutDevice(null);
        tvOut.connect();
        devices.add(tvOut);
        // The wait ends as soon as either the TV-out has seen a PING or ServerStore holds a TV-out
        // sender.
        waitFor(() -> tvOut.countReceived(TvOutDevice.PING) > 0 || ServerStore.getInstance().getSenderTvout() != null, 5_000);
    }

    /** Connects a kit stand-in (red settings) and waits until the app lists it online. */
    protected TaggerKitDevice connectKit(int serial, int id) throws Exception {
        TaggerKitDevice device = new TaggerKitDevice(null, serial, id, 0);
        device.connect();
        devices.add(device);
        // The kit is looked up in the app's storage on each poll, and this wait allows 10 s, twice
        // as long as the other waits here.
        waitFor(() -> kit(serial) != null && kit(serial).isOnline(), 10_000);
        return device;
    }

    /**
     * Reads the app's own record of the kit by serial, so tests check what the app believes about
     * a kit rather than what the device object holds.
     */
    protected static TaggerKit kit(int serial) {
        return ServerStore.getInstance().getProtoPlayerStorage().getBySerialNumber(serial);
    }

    /** The team the board shows in the column. */
    protected TeamTagger columnTeam(int column) throws Exception {
        // columnsTeamMap is private and maps a column index to the team drawn in that column.
        Field f = TeamDistributionFragment.class.getDeclaredField("columnsTeamMap");
        f.setAccessible(true);
        return (TeamTagger) ((java.util.Map<?, ?>) f.get(room)).get(column);
    }

    protected TeamDistributionContract.Presenter presenter() throws Exception {
        // Reading the private presenter lets tests call its actions directly, without tapping
        // through the UI.
        Field f = TeamDistributionFragment.class.getDeclaredField("presenter");
        f.setAccessible(true);
        return (TeamDistributionContract.Presenter) f.get(room);
    }

    /** Taps the column header, selects every free player in the chooser and confirms. */
    protected void addAllFreePlayersToColumn(int column) {
        // The header tap opens ChooserDialog; the wait also requires its list to have at least one
        // item, so that choose-all has players to select.
        room.bvColumns.getHeaderView(column).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooserDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getAdapter().getItemCount() > 0, 5_000);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((CheckBox) chooser.findViewById(R.id.cb_diallog_choose_all)).setChecked(true);
        // OK confirms the choice, and idling the main looper runs the handlers it posted.
        chooser.findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The drawer header view with the given id (timer, pre-timer, start button). */
    protected View drawerView(int id) {
        // Header 0 of the navigation drawer holds the timer, pre-timer and start button views.
        com.google.android.material.navigation.NavigationView nav = activity.findViewById(R.id.nav_view);
        return nav.getHeaderView(0).findViewById(id);
    }

    @After
    public void disconnectDevices() {
        // Every recorded device is disconnected, the TV-out included, so no connection outlives
        // the test.
        for (DeviceStandIn d : devices) {
            d.disconnect();
        }
    }
}
