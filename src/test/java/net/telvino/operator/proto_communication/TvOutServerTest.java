/*
 * Connects a kit and marks it as in the game, then connects a scoreboard client to the TV-out
 * server and checks the greeting in order: settings with version 2.3, game info with a non-empty
 * scenario name, and an AddPlayer with the kit's id 7 and red team. It then waits for a ping from
 * the app and checks that a PlayerStatistic sent through SenderTvout arrives unchanged. Both
 * devices are disconnected after the test, even when an assertion fails.
 */
package net.telvino.operator.proto_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TvOutDevice;

import org.junit.After;
import org.junit.Test;

/**
 * The TV-out server on 127.0.0.1:4012 as MainActivity starts it, with the scoreboard stand-in.
 */
public class TvOutServerTest extends AppTestBase {

    private TvOutDevice tv;
    private TaggerKitDevice kit;

    @After
    public void disconnectDevices() {
        // Either field may still be null if the test stopped before creating that device.
        if (tv != null) {
            tv.disconnect();
        }
        if (kit != null) {
            kit.disconnect();
        }
    }

    @Test
    public void helloGetsSettingsGameInfoPlayersAndLaterMessages() throws Exception {
        startMainActivity();
        kit = new TaggerKitDevice("127.0.0.1", 2002, 7, TeamTagger.RED.getValue());
        TaggerKit stored = KitServerTest.connectKit(kit);
        // The kit's stored team must already be RED before the scoreboard connects, because the
        // AddPlayer it receives is checked for TEAM_RED.
        waitFor(() -> stored.getTeam() == TeamTagger.RED, 5_000);
        // The kit is marked as in the game before the scoreboard connects, so it is the player
        // that AddPlayer announces.
        stored.setChosenInGame(true);

        tv = new TvOutDevice("127.0.0.1");
        tv.connect();

        Tvout.Settings settings = tv.awaitReceived(Tvout.Settings.class, 5_000);
        assertNotNull(settings);
        assertEquals(2, settings.getMajorVer());
        assertEquals(3, settings.getMinorVer());
        Tvout.GameInfo info = tv.awaitReceived(Tvout.GameInfo.class, 5_000);
        assertNotNull(info);
        assertTrue(info.getScenariyName().length() > 0);
        Tvout.AddPlayer player = tv.awaitReceived(Tvout.AddPlayer.class, 5_000);
        assertNotNull(player);
        assertEquals(7, player.getPlayerId());
        assertEquals(Tvout.Team.TEAM_RED, player.getTeam());
        // the app keeps the scoreboard connection alive with its pings
        assertTrue(tv.awaitCommand(TvOutDevice.PING, 1, 7_000));

        // a message SenderTvout writes is read by the scoreboard as the same message
        Tvout.PlayerStatistic sent = Tvout.PlayerStatistic.newBuilder()
                .setPlayerId(12).setScore(340).setFragov(4).setDeaths(2).setAccuracy(57).setShots(120)
                .build();
        // Clearing what the greeting delivered makes the await below match the statistic sent next
        // rather than an earlier message.
        tv.clearReceived();
        ServerStore.getInstance().getSenderTvout().sendPlayerStatistic(sent);
        assertEquals(sent, tv.awaitReceived(Tvout.PlayerStatistic.class, 5_000));
    }
}
