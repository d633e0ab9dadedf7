package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.woxthebox.draglistview.BoardView;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerKitAdapter;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.Test;

/**
 * Players put into teams by hand (column header chooser, drag to another column) get their
 * colour and team settings; the TV-out scoreboard is told.
 */
public class TeamPlacementTest extends GameRoomTestBase {

    @Test
    public void chooserThenDragMovesKitAndTellsKitAndTvOut() throws Exception {
        openRoom();
        TaggerKitDevice device = connectKit(5101, 1);
        TeamTagger second = columnTeam(1);

        addAllFreePlayersToColumn(1);
        Tagger.ChangeColor colour = device.awaitReceived(Tagger.ChangeColor.class, 5_000);
        assertNotNull("kit got its colour", colour);
        assertEquals(second.getValue(), colour.getColor());
        assertTrue("kit got weapon settings", device.awaitCommand(41, 1, 5_000));
        assertEquals(second, kit(5101).getTeam());
        waitFor(() -> room.bvColumns.getAdapter(1).getItemCount() == 1, 5_000);
        waitFor(() -> tvOut.getPlayers().containsKey(1) && tvOut.getPlayers().get(1).team != null, 5_000);

        // Drag the kit from column 1 to column 0: the board moves the row, then reports the drop.
        TeamTagger first = columnTeam(0);
        device.clearReceived();
        room.bvColumns.moveItem(1, 0, 0, 0, false);
        Field listener = BoardView.class.getDeclaredField("mBoardListener");
        listener.setAccessible(true);
        ((BoardView.BoardListener) listener.get(room.bvColumns)).onItemDragEnded(1, 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(device.awaitCommand(13, 1, 5_000));
        assertEquals(first.getValue(), device.getLastReceived(Tagger.ChangeColor.class).getColor());
        assertNotNull("team settings sent", device.awaitReceived(Tagger.SettingsArena2_5.class, 5_000));
        waitFor(() -> device.getTeamColor() == first.getValue(), 5_000);

        // Service mode can be switched on a column list before any of its rows is drawn.
        TaggerKitAdapter column = new TaggerKitAdapter(new ArrayList<>(), R.layout.player_bar,
                R.id.main_item_container, false, first, null, false, null, null);
        column.setServiceModEnabled(true);
        assertTrue(column.getServiceModeOn());
    }
}
