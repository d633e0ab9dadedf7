/*
 * Drives the script constructor from the scripts screen of the main activity, using the copy, row
 * and Room helpers of ScriptsScreenTestBase. The first test copies a script, makes it current and
 * edits its difficulty, a team switch and the accessories tab. It then destroys the constructor so
 * the edits are written, polls Room until all three are stored, and checks that the current script
 * is sent again to the TV-out and the red kit. The second test sets two point values through
 * number dialogs and then the victory points, and checks that the later save kept the earlier
 * values.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A script is copied, edited in each tab of the constructor and saved; the current one is re-applied. */
public class ScriptConstructorTest extends ScriptsScreenTestBase {

    // A copy is made, edited in each constructor tab, saved to Room; the current one is re-applied.
    @Test
    public void copiedScriptIsEditedInEachTabSavedAndReapplied() throws Exception {
        openScriptsWithDevices();
        Intent copyIntent = copyScript("Copy15");
        // The intent names the new copy under copy_from_game_script, and that intent is what the
        // constructor built below receives.
        assertEquals("Copy15", copyIntent.getStringExtra("copy_from_game_script"));
        GameScript saved = waitForRoom("Copy15", s -> s != null);
        assertFalse(saved.isPredefined());
        // setup() takes the constructor through create, start and resume; the only thing checked
        // is that it is not finishing afterwards.
        GameScriptConstructorActivity opened = Robolectric.buildActivity(GameScriptConstructorActivity.class, copyIntent).setup().get();
        assertFalse(opened.isFinishing());

        // the copy becomes current, then is opened again from its settings icon
        row("Copy15").performClick();
        waitFor(() -> "Copy15".equals(repository().getCurrentGameScript().getGameScriptName()), 5_000);
        row("Copy15").findViewById(R.id.iv_script_settings).performClick();
        Intent editIntent = nextStarted(activity, GameScriptConstructorActivity.class);
        assertNotNull(editIntent);
        ActivityController<GameScriptConstructorActivity> constructor =
                Robolectric.buildActivity(GameScriptConstructorActivity.class, editIntent).setup();
        GameScriptConstructorActivity c = constructor.get();
        // Picks the other difficulty so the saved row must change: a copy saved as HARD is edited
        // to EASY, and one saved as EASY, or with any other value, is edited to HARD.
        DifficultType newDifficulty = saved.getDifficultType() == DifficultType.HARD ? DifficultType.EASY : DifficultType.HARD;

        // script tab: difficulty
        c.findViewById(newDifficulty == DifficultType.HARD ? R.id.difficult_hard : R.id.difficult_easy).performClick();
        // teams tab: switch on the first team that is off
        ListView teams = c.findViewById(R.id.lv_main);
        // The team list fills after the view is set up, so the loop below waits until at least one
        // row exists.
        waitFor(() -> teams.getChildCount() > 0, 5_000);
        TeamTagger switchedOn = null;
        // Only laid-out children are scanned, and the adapter item at the same index is taken as
        // the team of that row; the loop stops at the first switch that is off.
        for (int i = 0; i < teams.getChildCount(); i++) {
            android.widget.CompoundButton sw = teams.getChildAt(i).findViewById(R.id.team_switch);
            if (!sw.isChecked()) {
                switchedOn = (TeamTagger) teams.getAdapter().getItem(i);
                sw.performClick();
                break;
            }
        }
        assertNotNull("a team that is off", switchedOn);
        // accessories tab: add a CP Smart (saved when the screen is left)
        ((BottomNavigationView) c.findViewById(R.id.bnv_add_devices)).setSelectedItemId(R.id.add_devices_kts);
        // Pausing, stopping and destroying the constructor is what writes the edits to Room;
        // without it the wait below would run out of time.
        constructor.pause().stop().destroy();

        // Copied into a local that is never reassigned, because switchedOn changes inside the loop
        // and so cannot be captured by the lambda below.
        TeamTagger team = switchedOn;
        // All three edits are checked in one condition, so the row is returned only once the
        // difficulty, the switched-on team key and a CPSmart among the additional devices are all
        // stored.
        GameScript edited = waitForRoom("Copy15", s -> s.getDifficultType() == newDifficulty
                && s.getTeamsSettingsMap() != null && s.getTeamsSettingsMap().containsKey(team)
                && s.getAdditionalDevices() != null && s.getAdditionalDevices().stream().anyMatch(d -> d instanceof CPSmart));
        assertNotNull(edited);

        // back on the scripts screen the edited current script goes out again
        redDevice.clearReceived();
        tvOut.clearReceived();
        // Pausing and resuming the main activity runs the screen's resume path again, and the wait
        // below expects game info and arena settings to be sent after it.
        mainController.pause().resume();
        waitFor(() -> tvOut.getLastReceived(Tvout.GameInfo.class) != null
                && redDevice.getLastReceived(Tagger.SettingsArena2_5.class) != null, 10_000);
        assertEquals("Copy15", tvOut.getLastReceived(Tvout.GameInfo.class).getScenariyName());
    }
    // Confirming victory points keeps the weapon-zone and not-activated bomb points set before.
    @Test
    public void victoryPointsKeepWeaponAndBombPoints() throws Exception {
        // No devices are connected here; only Room and the constructor dialogs are involved.
        openScripts();
        Intent copyIntent = copyScript("Copy15p");
        waitForRoom("Copy15p", s -> s != null);
        GameScriptConstructorActivity c = Robolectric.buildActivity(GameScriptConstructorActivity.class, copyIntent).setup().get();
        // Both rows open the same number dialog: its text field is set to 7 and its positive
        // button confirms.
        for (int row : new int[]{R.id.ll_weapon_shot, R.id.notActivatedBombPoint}) {
            c.findViewById(row).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.etValue)).setText("7");
            d.findViewById(R.id.dfnp_bt_positive).performClick();
        }
        // Waits on the second of the two edits before touching victory points; the check
        // dereferences the row, which exists because the copy was already stored.
        waitForRoom("Copy15p", s -> s.getNotActivatedBombPoint() == 7);
        c.findViewById(R.id.ll_victory_points_row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker np = picker.findViewById(R.id.dfnp_number_piker);
        // Raising the shown value by one gives a change to look for; for example, 10 becomes 11.
        int victory = np.getValue() + 1;
        np.setValue(victory);
        picker.findViewById(R.id.dfnp_bt_positive).performClick();

        GameScript saved = waitForRoom("Copy15p", s -> s.getPointsForVictory() == victory);
        // The weapon-shot row is stored as the TAGGER entry of the hit points map, so that is
        // where its 7 is read back.
        assertEquals(Integer.valueOf(7), saved.getPointsForHit().get(DamageZone.TAGGER));
        assertEquals(7, saved.getNotActivatedBombPoint());
    }
}
