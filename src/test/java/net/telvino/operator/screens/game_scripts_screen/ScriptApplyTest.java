/*
 * Picks the first listed script, other than the current one, whose red-team settings differ in
 * lives number from the health the red device holds now. Those settings are the general settings
 * when the script uses one set for all teams. Clicking that script's row must make it current,
 * send TV-out a GameInfo carrying its display name, and give the red device that health.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;

import org.junit.Test;

/** A script is chosen in the scripts list and applied. */
public class ScriptApplyTest extends ScriptsScreenTestBase {

    // A chosen script is applied: the red kit gets its settings, TV-out gets its name.
    @Test
    public void chosenScriptIsAppliedToKitsAndTvOut() throws Exception {
        openScriptsWithDevices();
        GameScriptsRepository repository = repository();
        // This is the baseline health; choosing a script with a different value makes the later
        // wait show a real change.
        int sentHealth = redDevice.getSettings().getDefaultHealth();
        GameScript chosen = null;
        for (GameScript s : listedScripts()) {
            PlayerSettings red = s.isGeneralSettings() ? s.getGeneralSettings() : s.getTeamsSettingsMap().get(TeamTagger.RED);
            if (s != repository.getCurrentGameScript() && red != null && red.getHealth().getLivesNumber() != sentHealth) {
                chosen = s;
                break;
            }
        }
        assertNotNull("a script with other red-team health", chosen);
        PlayerSettings red = chosen.isGeneralSettings() ? chosen.getGeneralSettings() : chosen.getTeamsSettingsMap().get(TeamTagger.RED);
        String shownName = ConvertFiledKt.getGameScriptName(activity, chosen);
        // Both receivers are cleared so that getLastReceived can only return messages caused by
        // the row click.
        redDevice.clearReceived();
        tvOut.clearReceived();

        row(shownName).performClick();

        // Waits for both effects, the TV-out message and the device's new default health, before
        // asserting.
        waitFor(() -> tvOut.getLastReceived(Tvout.GameInfo.class) != null
                && redDevice.getSettings().getDefaultHealth() == red.getHealth().getLivesNumber(), 10_000);
        assertEquals(chosen.getGameScriptName(), repository.getCurrentGameScript().getGameScriptName());
        // TV-out gets the display name, not the stored script name compared on the line above.
        assertEquals(shownName, tvOut.getLastReceived(Tvout.GameInfo.class).getScenariyName());
        assertEquals(red.getHealth().getLivesNumber(), redDevice.getLastReceived(Tagger.SettingsArena2_5.class).getDefaultHealth());
    }
}
