/*
 * Plays one short game from the drawer and checks what it leaves behind. Fiscal credentials are
 * saved first so that the stored statistics carry the club name. One kit is then placed in column
 * 0's team, and the start button is tapped to start the game and, about a second later, tapped
 * again to stop it. Each step is checked in three places: the command the kit received, the game
 * manager's running flag and the TV-out game state. Finally, statistics are polled from the
 * statistic manager until at least one entry loads.
 */
package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.AppSettings;

import org.junit.Test;

/**
 * The drawer's start button starts the game (StartGame to the kits in teams, TV-out told)
 * and stops it (StopGame), and the game's statistics, its duration in seconds among them, are stored
 * in Room.
 */
public class GameStartStopTest extends GameRoomTestBase {

    @Test
    public void startAndStopFromDrawerReachKitsAndStoreStatistics() throws Exception {
        AppSettings.saveFiscalCredentials(new FiscalCredentialsDto("operator", "secret", "token", "Test club", 0));
        openRoom();
        TaggerKitDevice device = connectKit(5401, 1);
        addAllFreePlayersToColumn(0);
        // The script name is read before the game starts, to compare later with the scenario
        // stored in the statistics.
        String script = ServerStore.getInstance().getGameManager().getCurrentScript().getGameScriptName();

        // The same drawer button is tapped both to start and to stop the game.
        drawerView(R.id.draw_ibtn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("StartGame sent", device.awaitCommand(3, 1, 5_000));
        assertTrue(ServerStore.getInstance().getGameManager().isGameIsRuning());
        waitFor(() -> device.isInGame() && tvOut.getGameState() == Tvout.GameState.STARTED, 5_000);
        // The one-second pause gives the game a duration of at least one second, which the final
        // check requires along with a duration below 60.
        Thread.sleep(1_000);

        drawerView(R.id.draw_ibtn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("StopGame sent", device.awaitCommand(4, 1, 5_000));
        assertFalse(ServerStore.getInstance().getGameManager().isGameIsRuning());
        waitFor(() -> !device.isInGame() && tvOut.getGameState() == Tvout.GameState.STOPED, 5_000);

        AtomicReference<List<FiscalStatisticData>> stored = new AtomicReference<>();
        // Each poll calls loadFiscalStatistic again. onStatisticsLoaded puts the list into the
        // AtomicReference, which carries it out of the callback, and the lambda returns true once
        // that list is non-empty. onDataNotAvailable leaves the reference as it is, so polling
        // goes on.
        waitFor(() -> {
            ServerStore.getInstance().getStatisticManager().loadFiscalStatistic(new FiscalStatisticDataSource.LoadStatisticsCallback() {
                @Override
                public void onStatisticsLoaded(List<FiscalStatisticData> statistics) {
                    stored.set(statistics);
                }

                @Override
                public void onDataNotAvailable() {
                }
            });
            return stored.get() != null && !stored.get().isEmpty();
        }, 10_000);
        // Only the first entry is checked; one kit was placed, so its kit count must be 1.
        FiscalStatisticData game = stored.get().get(0);
        assertEquals(script, game.getScenario());
        assertEquals(1, game.getKitsNumber());
        assertEquals("Test club", game.getClubName());
        assertTrue(game.getDurationSeconds() >= 1 && game.getDurationSeconds() < 60);
    }
}
