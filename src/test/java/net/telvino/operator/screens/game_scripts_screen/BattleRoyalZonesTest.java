/*
 * Takes the last listed script that has a battle-royal condition and opens its settings in
 * GameScriptConstructorActivity. From there it follows the condition's settings icon to
 * BattleRoyalConfigActivity, adds a zone and sets the zone's time seek bar to 42 in
 * ZoneConfigDialog. The test passes once Room holds the script with one more zone whose duration
 * is 42. Robolectric only records activities started by clicks, so each intent is taken with
 * nextStarted and built with Robolectric.buildActivity.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.BattleRoyalConfigActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dialog.ZoneConfigDialog;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Battle-royal zones are added and configured from the script constructor. */
public class BattleRoyalZonesTest extends ScriptsScreenTestBase {

    // Battle-royal zones are added and changed in the zone dialog, and saved.
    @Test
    public void battleRoyalZonesAreAddedAndSaved() throws Exception {
        openScripts();
        GameScript royal = null;
        // There is no break, so the last matching script wins.
        for (GameScript s : listedScripts()) {
            if (battleRoyal(s) != null) {
                royal = s;
            }
        }
        assertNotNull(royal);
        String name = royal.getGameScriptName();
        // The new zone is expected at index zonesBefore; for example, with 3 zones it lands at
        // index 3.
        int zonesBefore = battleRoyal(royal).getZones().size();
        // The row is found by the display name from ConvertFiledKt, while Room is later queried by
        // the stored name.
        row(ConvertFiledKt.getGameScriptName(activity, royal)).findViewById(R.id.iv_script_settings).performClick();
        GameScriptConstructorActivity c = Robolectric.buildActivity(GameScriptConstructorActivity.class,
                nextStarted(activity, GameScriptConstructorActivity.class)).setup().get();
        // the battle-royal condition's settings icon in the script tab
        View settings = null;
        // Finds the RecyclerView whose rows contain iv_settings. The row is picked by comparing
        // its title with the battle_royal string resource, and the loop stops at the first match.
        RecyclerView conditions = findRecyclerHolding(c.findViewById(android.R.id.content), R.id.iv_settings);
        for (int i = 0; i < conditions.getChildCount() && settings == null; i++) {
            TextView title = conditions.getChildAt(i).findViewById(R.id.tv_condition_name);
            if (title != null && title.getText().toString().equals(c.getString(R.string.battle_royal))) {
                settings = conditions.getChildAt(i).findViewById(R.id.iv_settings);
            }
        }
        assertNotNull("battle-royal condition row", settings);
        settings.performClick();
        Intent zonesIntent = nextStarted(c, BattleRoyalConfigActivity.class);
        assertNotNull(zonesIntent);
        BattleRoyalConfigActivity zones = Robolectric.buildActivity(BattleRoyalConfigActivity.class, zonesIntent).setup().get();

        zones.findViewById(R.id.fab).performClick();
        RecyclerView list = zones.findViewById(R.id.rv_zones);
        waitFor(() -> list.getAdapter().getItemCount() == zonesBefore + 1, 5_000);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to the new zone first.
        list.scrollToPosition(zonesBefore);
        waitFor(() -> list.findViewHolderForAdapterPosition(zonesBefore) != null, 5_000);
        list.findViewHolderForAdapterPosition(zonesBefore).itemView.findViewById(R.id.zones_settings).performClick();
        waitFor(() -> zones.getSupportFragmentManager().findFragmentByTag("zone_config") != null, 5_000);
        ZoneConfigDialog dialog = (ZoneConfigDialog) zones.getSupportFragmentManager().findFragmentByTag("zone_config");
        ((SeekBar) dialog.getDialog().findViewById(R.id.sb_time)).setProgress(42);
        dialog.getDialog().findViewById(R.id.buttonOK).performClick();

        // Polls Room by the stored script name until the zone count and the new zone's duration
        // both match.
        GameScript stored = waitForRoom(name, s -> battleRoyal(s) != null
                && battleRoyal(s).getZones().size() == zonesBefore + 1
                && battleRoyal(s).getZones().get(zonesBefore).getDuration() == 42);
        assertNotNull(stored);
    }
}
