/*
 * Plays a game through the base class, opens the statistics fragment and checks its live tables
 * against the red kit's own data: first the players table, then the honour desk, then the teams
 * tab after switching to tab index 2. Each check first polls with waitFor for up to five seconds
 * and only then reads the view texts. The players-table check relies on the points and kill cells
 * coming right after the name cell in the order texts returns them.
 */
package net.telvino.operator.screens.statistic_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.MyPrintAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The live tables after a played game.
 */
public class StatisticTablesTest extends PlayedGameTestBase {

    @Test
    public void liveTablesShowTheScores() throws Exception {
        playGame();
        MainStatisticFragment fragment = openStatistics();
        // Expected points come from the kit's own player data, so the test holds whatever score
        // the played game produced.
        String redPoints = String.valueOf(redKit.getPlayerData().getPlayerGamePoints());

        // players table: one row per player in a team, the red kit with its points and one kill
        RecyclerView table = fragment.getView().findViewById(R.id.recycler_view);
        // Polls until the adapter holds exactly two items and the red kit's name appears among the
        // drawn row texts.
        waitFor(() -> table.getAdapter().getItemCount() == 2 && texts(table).contains(redKit.getName()), 5_000);
        List<String> texts = texts(table);
        // Cells are found relative to the name: the next text is the points and the one after it
        // is the kill count, so a name at index 4 gives points at 5 and kills at 6.
        int red = texts.indexOf(redKit.getName());
        assertEquals(redPoints, texts.get(red + 1));
        assertEquals("1", texts.get(red + 2));

        // honour desk: the red kit holds the kill award
        View desk = fragment.getView().findViewById(R.id.rv_achieves);
        // The desk entry is matched by its exact label, the name followed by " (ID n)" with the
        // kit's id.
        waitFor(() -> texts(desk).contains(redKit.getName() + " (ID " + redKit.getId() + ")"), 5_000);

        // teams: the red team's card with its points
        selectTab(fragment, 2);
        View teams = fragment.getView().findViewById(R.id.teams_statistic_list);
        // A team card's points text is recognised by starting with the points followed by a space.
        waitFor(() -> texts(teams).stream().anyMatch(t -> t.startsWith(redPoints + " ")), 5_000);
        // the red team made the one kill and lost nobody
        RecyclerView cards = (RecyclerView) teams;
        View redCard = null;
        // Scans the drawn cards for one whose texts contain Red; if several match the last wins,
        // and if none match redCard stays null and the assertions below throw.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (texts(cards.getChildAt(i)).contains("Red")) {
                redCard = cards.getChildAt(i);
            }
        }
        assertEquals("1 Kills", ((TextView) redCard.findViewById(R.id.team_statistic_kills)).getText().toString());
        assertEquals("0 Deaths", ((TextView) redCard.findViewById(R.id.team_statistic_deaths)).getText().toString());
    }
}
