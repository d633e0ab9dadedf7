/*
 * Drives the settings screen twice against one connected tagger kit device and checks where each
 * save lands. The kit is looked up by serial number in the server store's player storage. Its
 * current values and the current script's general settings build the individual settings passed in
 * the intent, and that save must send a SettingsArena2_5 message to the device and update the
 * in-memory kit. The second opening passes a script name and an active team set. That save is
 * checked against the script's row, read from Room on a worker thread.
 */
package net.telvino.operator.screens.screen_player_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executors;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings edited in SettingsActivity/SettingsFragment reach the kit they were opened for
 * (individual settings of a player) and the script they were opened from (team settings).
 */
public class PlayerSettingsTest extends AppTestBase {

    @Test
    public void settingsReachTheKitAndTheScript() throws Exception {
        // The main activity starts first so that the server store and the current game script
        // exist before the kit connects and the script is read.
        MainActivity main = startMainActivity();
        // Robolectric does not create the manifest's PicassoProvider, which Android starts with the app
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Serial 400001 must match the lookup in kit(); the other arguments are passed to the
        // device as they stand.
        TaggerKitDevice device = new TaggerKitDevice("127.0.0.1", 400001, 3, 0);
        try {
            device.connect();
            // The kit shows up in the player storage only after the app has registered the
            // connection, so the test polls for it, online, for up to ten seconds.
            waitFor(() -> kit() != null && kit().isOnline(), 10_000);
            TaggerKit kit = kit();
            // The current script supplies the general values the individual settings start from,
            // and the name used later for team settings.
            GameScript script = ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript();

            // a player's individual settings, as the player action dialog opens them
            PlayerSettings individual = PlayerSettings.newBuilder()
                    .setSerialNumber(kit.getSerialNumber())
                    .setColorOfDevice(kit.getTeam())
                    .setPlayerId(kit.getId())
                    .setPlayerName(kit.getName())
                    .setDamageZoneSettings(script.getGeneralSettings().getDamageZoneSettings())
                    .setHealth(script.getGeneralSettings().getHealth())
                    .setWeaponsSettings(script.getGeneralSettings().getWeaponsSettings())
                    .setShockBand(script.getGeneralSettings().getShockBand())
                    .setSuperMode(script.getGeneralSettings().getSuperMode())
                    .build();
            // Without a GameScriptName extra, this opening edits one player's individual settings.
            View screen = open(new Intent(main, SettingsActivity.class).putExtra("PlayerSettings", individual));
            ((EditText) screen.findViewById(R.id.et_player_name)).setText("Ivan");
            ((SeekBar) screen.findViewById(R.id.sb_head_damage)).setProgress(30);
            // Received messages are cleared right before the save, so the awaited settings message
            // must come from this click and not from the connect.
            device.clearReceived();
            screen.findViewById(R.id.fab_save).performClick();

            // A null here means no settings message of that type reached the device within five
            // seconds.
            assertNotNull("the kit gets its settings", device.awaitReceived(Tagger.SettingsArena2_5.class, 5_000));
            // The name and the head damage of 30 set through the views must both show in the kit
            // object the app keeps, not only in the sent message.
            assertEquals("Ivan", kit.getName());
            assertEquals(Integer.valueOf(30),
                    kit.getIndividualPlayerSettings().getDamageZoneSettings().get(DamageZone.HEAD));

            // the teams' settings of a script, as the script's team tab opens them
            String name = script.getGameScriptName();
            // GameScriptName plus ActiveTeamList switch the screen to team settings; the default
            // settings are its starting values, and RED and BLUE are the teams it offers.
            View teams = open(new Intent(main, SettingsActivity.class)
                    .putExtra("GameScriptName", name)
                    .putExtra("PlayerSettings", PlayerSettings.getDefaultPlayerSettings())
                    .putExtra("ActiveTeamList", new HashSet<>(Arrays.asList(TeamTagger.RED, TeamTagger.BLUE))));
            ((SeekBar) teams.findViewById(R.id.sb_head_damage)).setProgress(70);
            teams.findViewById(R.id.fab_save).performClick();

            // The save reaches Room asynchronously, so the row is polled until BLUE's entry exists
            // with head damage 70.
            waitFor(() -> {
                GameScript row = row(name);
                return row != null && row.getTeamsSettingsMap() != null
                        && row.getTeamsSettingsMap().containsKey(TeamTagger.BLUE)
                        && Integer.valueOf(70).equals(row.getTeamsSettingsMap().get(TeamTagger.BLUE)
                        .getDamageZoneSettings().get(DamageZone.HEAD));
            }, 5_000);
            // The same 70 is also expected in the script's general settings, not only in BLUE's
            // team entry.
            assertEquals(Integer.valueOf(70), row(name).getGeneralSettings().getDamageZoneSettings().get(DamageZone.HEAD));
        } finally {
            // Disconnecting in finally stops the device even when an assertion above fails.
            device.disconnect();
        }
    }

    /**
     * Builds SettingsActivity through its full lifecycle with the given intent, waits until the
     * save button exists, and returns the content frame so callers can find views inside it.
     */
    private static View open(Intent intent) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.fab_save) != null, 5_000);
        return activity.findViewById(R.id.contentFrame);
    }

    /**
     * Finds the kit by the serial number the device was created with; returns null until the app
     * has registered it.
     */
    private static TaggerKit kit() {
        return ServerStore.getInstance().getProtoPlayerStorage().getBySerialNumber(400001);
    }

    /** The script's row, read from Room (not the repository's cache), off the main thread. */
    private static GameScript row(String name) {
        // Room by default rejects queries on the main thread, so the DAO call runs on a new
        // single-thread executor and get() blocks until it returns; any failure becomes an
        // AssertionError.
        try {
            return Executors.newSingleThreadExecutor().submit(() -> AppDatabase
                    .getInstance(RuntimeEnvironment.getApplication()).gameScriptDao().getGameScriptByName(name)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
