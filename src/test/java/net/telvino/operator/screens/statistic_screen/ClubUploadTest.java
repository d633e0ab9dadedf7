/*
 * Logs in through the statistic manager, plays a game, revokes the stub's tokens and triggers the
 * fiscal upload from the statistics bottom bar. The test then checks that the stub saw a second
 * login and that it got one game carrying the club name from its user record.
 */
package net.telvino.operator.screens.statistic_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.stubs.servers.ClubStatisticsServer;
import net.telvino.operator.util.AppSettings;

import org.junit.After;
import org.junit.Test;

/**
 * A game saved after a club login is uploaded from the statistics screen; the server has
 * revoked the token meanwhile, so the app logs in again with the stored credentials and resends.
 */
public class ClubUploadTest extends PlayedGameTestBase {

    private ClubStatisticsServer club;

    @Test
    public void savedGameIsUploadedAfterReLogin() throws Exception {
        club = new ClubStatisticsServer().addUser("club7", "secret", "Club Seven").start();
        AppSettings.setFiscalStatisticsServerName(club.getUrl());
        activity = startMainActivity();
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read, since both need an effectively final variable.
        boolean[] loggedIn = new boolean[1];
        ServerStore.getInstance().getStatisticManager().loginFiscalStatistic(new FiscalStatisticLoginDto("club7", "secret"),
                new StatisticInternetController.OnLoginResult() {
                    @Override
                    public void success(String token) {
                        loggedIn[0] = true;
                    }

                    @Override
                    public void failure(String message) {
                    }
                });
        waitFor(() -> loggedIn[0], 10_000);

        playGame();
        // Revoking after the game and before the upload makes the stored token fail, so the upload
        // has to log in again.
        club.revokeTokens();
        MainStatisticFragment fragment = openStatistics();
        tapBottomItem(fragment, R.id.statistics_upload_fiscal_stat);
        waitFor(() -> club.getGames().size() == 1, 15_000);

        // Two logins: the one above and the re-login that the revoked token caused.
        assertEquals(2, club.getLoginCount());
        JsonObject game = club.getGames().values().iterator().next();
        assertEquals("Club Seven", game.get("club_name").getAsString());
        assertTrue("a game of seconds", game.get("duration seconds").getAsInt() < 60);
    }

    @After
    public void stopClub() {
        if (club != null) {
            club.stop();
        }
    }
}
