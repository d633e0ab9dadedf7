package net.telvino.operator.proto_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.After;
import org.junit.Test;

/**
 * A kit command the app writes (MessageSender over the real server) is read by the kit as the
 * same message, and the kit's report of it comes back through the app's own routing
 * (TaggerServerApi's ids and parsers, MessageHandler) with the same values.
 */
public class KitMessageRoundTripTest extends AppTestBase {

    private TaggerKitDevice kit;

    @After
    public void disconnectKit() {
        if (kit != null) {
            kit.disconnect();
        }
    }

    @Test
    public void settingsSentByTheAppAreReadBackAsTheSameSettings() throws Exception {
        startMainActivity();
        kit = new TaggerKitDevice("127.0.0.1", 1002, 6, TeamTagger.BLUE.getValue());
        TaggerKit stored = KitServerTest.connectKit(kit);
        // The kit's own BLUE report must reach the app first, so the later GREEN check cannot race
        // with it.
        waitFor(() -> stored.getTeam() == TeamTagger.BLUE, 5_000);

        // Built from the kit's current settings, so only these four fields differ.
        Tagger.SettingsArena2_5 sent = kit.getSettings().toBuilder()
                .setDefaultHealth(77)
                .setSoundVolume(7)
                .setTeamColor(TeamTagger.GREEN.getValue())
                .setModificationTime(60_000)
                .build();
        // Cleared so the await below matches this message, not one the kit got while connecting.
        kit.clearReceived();
        assertTrue(ServerStore.getInstance().getMessageSender().sendSettingsArena25(stored, sent));

        // Whole-message equality, so every field must survive the write and the parse.
        assertEquals(sent, kit.awaitReceived(Tagger.SettingsArena2_5.class, 5_000));
        // Health stays null until the kit's report arrives; defaultHealth 77 comes back as
        // livesNumber 77.
        waitFor(() -> stored.getPlayerData().getHealth() != null
                && stored.getPlayerData().getHealth().getLivesNumber() == 77, 5_000);
        // Volume 7 and team GREEN must come back from the same report.
        assertEquals(7, stored.getPlayerData().getVolume());
        assertEquals(TeamTagger.GREEN, stored.getTeam());
    }
}
