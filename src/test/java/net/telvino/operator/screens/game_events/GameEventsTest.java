/*
 * Plays a short game with two connected kit devices and checks the event log screen. Detailed game
 * logging is turned on, and both kits are put into teams the way the chooser dialog does it. The
 * game is then started and stopped from the drawer header's start button, with one hit sent in
 * between. The log adapter's view types are mapped back to LogEvent values to check that the first
 * event is START_GAME, the second HIT and the last STOP_GAME. The finally block disconnects both
 * kits even when an assertion fails.
 */
package net.telvino.operator.screens.game_events;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.log_events.LogEvent;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerMapper;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.stubs.devices.DeviceStandIn;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.AppSettings;

import org.junit.Test;

/** A game played by kit stand-ins fills the event log screen in order. */
public class GameEventsTest extends AppTestBase {

    @Test
    public void gameWithKitsFillsEventLogInOrder() throws Exception {
        // Set before the activity starts, so the log screen runs with detailed logging from the
        // beginning.
        AppSettings.setEnableDatailedGameLog(true);
        MainActivity activity = startMainActivity();
        // Red has serial 7001 and id 12's target id 11 with last argument 0; blue has serial 7002,
        // id 12 and last argument 1. The storage is looked up by serial and the hit by id.
        TaggerKitDevice red = new TaggerKitDevice(DeviceStandIn.DEFAULT_HOST, 7001, 11, 0);
        TaggerKitDevice blue = new TaggerKitDevice(DeviceStandIn.DEFAULT_HOST, 7002, 12, 1);
        try {
            red.connect();
            blue.connect();
            ProtoPlayerStorage storage = ServerStore.getInstance().getProtoPlayerStorage();
            waitFor(() -> storage.getBySerialNumber(7001) != null && storage.getBySerialNumber(7002) != null, 10_000);
            putInTeam(storage.getBySerialNumber(7001), TeamTagger.RED);
            putInTeam(storage.getBySerialNumber(7002), TeamTagger.BLUE);

            NavigationView nav = activity.findViewById(R.id.nav_view);
            activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_game_events));
            waitFor(() -> activity.findViewById(R.id.recycler_log) != null, 5_000);
            // The same header button both starts and stops the game; it is clicked twice below.
            View start = nav.getHeaderView(0).findViewById(R.id.draw_ibtn_start);

            start.performClick();
            waitFor(() -> red.isInGame() && blue.isInGame(), 10_000);
            // Red is hit by id 12, which is blue, with the value 25.
            red.hitBy(12, 25);
            waitFor(() -> logEvents(activity).contains(LogEvent.HIT), 10_000);
            start.performClick();
            waitFor(() -> logEvents(activity).contains(LogEvent.STOP_GAME), 10_000);

            List<LogEvent> events = logEvents(activity);
            // Only positions 0 and 1 and the last one are pinned; any events in between are not
            // checked.
            assertEquals(LogEvent.START_GAME, events.get(0));
            assertEquals(LogEvent.HIT, events.get(1));
            assertEquals(LogEvent.STOP_GAME, events.get(events.size() - 1));
        } finally {
            red.disconnect();
            blue.disconnect();
        }
    }

    /** As ChooserDialog does it: the kit chosen in this session goes into the team. */
    private static void putInTeam(TaggerKit kit, TeamTagger team) {
        TaggerKitAdapterItem item = TaggerMapper.mapToItem(kit);
        item.setChosenInThisSession(true);
        List<TaggerKitAdapterItem> items = new ArrayList<>();
        items.add(item);
        // Applies the one-item list to the team; the third argument is null.
        TaggerMapper.updateTeam(items, team, null);
    }

    /** The events the log screen's adapter holds, oldest first (the view type is the event value). */
    private static List<LogEvent> logEvents(MainActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler_log);
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        List<LogEvent> events = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each view type is compared with LogEvent.getValue(). Types with no matching constant
            // are skipped, and if several constants shared a value, each would be added.
            int type = adapter.getItemViewType(i);
            for (LogEvent event : LogEvent.values()) {
                if (event.getValue() == type) {
                    events.add(event);
                }
            }
        }
        return events;
    }
}
