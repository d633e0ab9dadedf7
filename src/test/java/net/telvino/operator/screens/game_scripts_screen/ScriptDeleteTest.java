/*
 * Copies a user script, makes it current and deletes it in the delete mode of the scripts screen,
 * confirming with the alert dialog. Afterwards Room no longer has the row, the current script is
 * the repository's default for the equipment type, the delete list is empty and the count of
 * built-in scripts is unchanged.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.GameScript;

import org.junit.Test;

/** Deleting scripts (user scripts only). */
public class ScriptDeleteTest extends ScriptsScreenTestBase {

    // A user script is deleted in delete mode (the default becomes current); built-in ones are not offered.
    @Test
    public void userScriptIsDeletedBuiltInIsNot() throws Exception {
        openScripts();
        copyScript("Delete17");
        waitForRoom("Delete17", s -> s != null);
        // Making the copy current first is what lets the test see the current script fall back to
        // the default after the deletion.
        row("Delete17").performClick();
        waitFor(() -> "Delete17".equals(repository().getCurrentGameScript().getGameScriptName()), 5_000);
        int builtIn = (int) listedScripts().stream().filter(GameScript::isPredefined).count();

        bottomBar().setSelectedItemId(R.id.game_script_remove);
        RecyclerView rv = fragment.getView().findViewById(R.id.rvGameScripts);
        // In delete mode the adapter is expected to hold only the copy made here, so it must show
        // exactly one row.
        waitFor(() -> rv.getAdapter().getItemCount() == 1, 5_000);
        View delete = row("Delete17").findViewById(R.id.cl_script_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForRoom("Delete17", s -> s == null);
        String defaultName = repository().getDefaultScriptName(net.telvino.operator.util.SettingsManager.getInstance().getEquipmentType());
        assertEquals(defaultName, repository().getCurrentGameScript().getGameScriptName());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(builtIn, (int) listedScripts().stream().filter(GameScript::isPredefined).count());
    }
}
