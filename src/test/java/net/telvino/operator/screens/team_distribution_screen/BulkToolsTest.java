/*
 * Runs the game room's bulk tools in one test, in a fixed order: the volume dialog, then the
 * presenter's turn-off-all, then send-logs. Two kits are placed in column 0's team, and a third
 * kit is connected afterwards as a free player that serves as the control. Each kit device records
 * what it receives. The team kits must get SetVolume and the turn-off command, while the free kit
 * gets neither and stays connected.
 */
package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.AppSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game room's tools for all kits: volume for all reaches every kit in a team, turn off
 * all switches off every kit in a team and takes it off the TV-out; a kit in no team is left alone;
 * send logs mails the log files.
 */
public class BulkToolsTest extends GameRoomTestBase {

    @Test
    public void volumeAndTurnOffReachEveryKitInATeam() throws Exception {
        openRoom();
        TaggerKitDevice a = connectKit(5701, 1);
        TaggerKitDevice b = connectKit(5702, 2);
        addAllFreePlayersToColumn(0);
        // This kit connects after the chooser was confirmed, so it is outside every team.
        TaggerKitDevice free = connectKit(5703, 3);
        // Waiting until TV-out lists ids 1 and 2 lets the team placement finish, so its traffic is
        // cleared by the two clearReceived calls and not mistaken for tool traffic.
        waitFor(() -> tvOut.getPlayers().containsKey(1) && tvOut.getPlayers().containsKey(2), 5_000);
        a.clearReceived();
        b.clearReceived();

        room.bnvTeamDistribution.findViewById(R.id.team_distribution_volume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("volume dialog open", dialog instanceof AlertDialog && dialog.isShowing());
        List<SeekBar> bars = new ArrayList<>();
        collectSeekBars(dialog.getWindow().getDecorView(), bars);
        // The volume dialog must hold exactly two seek bars. The first one is set to 40, and the
        // saved tagger volume must read back 40 after OK.
        assertEquals(2, bars.size());
        bars.get(0).setProgress(40);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the handlers the OK click posted, before the settings and
        // kits are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(40, AppSettings.getTaggerVolume());
        for (TaggerKitDevice d : new TaggerKitDevice[]{a, b}) {
            assertNotNull(d + " got the volume", d.awaitReceived(ForpostServer.SetVolume.class, 5_000));
        }
        // The free kit, in no team, must not have received any SetVolume.
        assertTrue(free.getReceived(ForpostServer.SetVolume.class).isEmpty());

        presenter().turnOffAllTaggersInTeams();
        // Both team kits must receive command 36; further down, the free kit must have received it
        // zero times.
        assertTrue(a.awaitCommand(36, 1, 5_000));
        assertTrue(b.awaitCommand(36, 1, 5_000));
        // Turning off also takes both kits off the TV-out's player map.
        waitFor(() -> !tvOut.getPlayers().containsKey(1) && !tvOut.getPlayers().containsKey(2), 5_000);
        assertEquals(0, free.countReceived(36));
        assertTrue(free.isConnected());

        // Send logs: the mail intent carries the main log from the Documents folder.
        drainStartedActivities();
        // Intents started earlier were drained just before this call, so the next started activity
        // read here is the one sendLogs starts.
        presenter().sendLogs();
        // The started intent wraps the mail intent in EXTRA_INTENT, and that mail intent's
        // EXTRA_STREAM list must name main.txt.
        Intent send = nextStartedActivity(5_000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString().contains("main.txt"));
    }

    /**
     * Walks depth-first from view through every ViewGroup child and adds each SeekBar in layout
     * order, so index 0 is the first bar in the dialog. A SeekBar's own children are not searched,
     * and views that are neither a SeekBar nor a group are skipped.
     */
    private static void collectSeekBars(View view, List<SeekBar> out) {
        if (view instanceof SeekBar) {
            out.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSeekBars(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
