/*
 * Copies a script, exports it with the bottom bar, deletes it straight from the repository, then
 * imports the exported file through the import dialog. The imported row must match the original's
 * difficulty and finish condition count, be present in the repository cache, and a toast must
 * report the import.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;
import android.widget.ListView;

import java.io.File;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.GameScript;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Scripts are exported to Documents/scripts and imported back. */
public class ScriptExportImportTest extends ScriptsScreenTestBase {

    // User scripts are exported to Documents/scripts and imported back through the import dialog.
    @Test
    public void scriptIsExportedAndImportedBack() throws Exception {
        openScripts();
        copyScript("Export18");
        GameScript original = waitForRoom("Export18", s -> s != null);
        // The export is expected at scripts/<name>.ScriptGson under the app's external Documents
        // folder, here scripts/Export18.ScriptGson.
        File file = new File(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "scripts"), "Export18.ScriptGson");

        bottomBar().setSelectedItemId(R.id.game_script_export);
        waitFor(file::isFile, 5_000);
        // Deleting through the repository rather than the screen leaves the exported file in
        // place, so the import has something to bring back.
        repository().deleteGameScript("Export18");
        waitForRoom("Export18", s -> s == null);

        bottomBar().setSelectedItemId(R.id.game_script_import);
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("confirm") != null, 5_000);
        ImportDialog importDialog = (ImportDialog) fragment.getChildFragmentManager().findFragmentByTag("confirm");
        ListView names = importDialog.getView().findViewById(R.id.lv_constructor_list);
        waitFor(() -> names.getChildCount() > 0, 5_000);
        // Only the visible children are walked, with each child index used as the adapter
        // position; the title of the entry named Export18.ScriptGson is clicked to select it
        // before confirming.
        for (int i = 0; i < names.getChildCount(); i++) {
            if ("Export18.ScriptGson".equals(names.getAdapter().getItem(i))) {
                names.getChildAt(i).findViewById(R.id.tv_item_title).performClick();
            }
        }
        importDialog.getView().findViewById(R.id.confirm).performClick();

        GameScript imported = waitForRoom("Export18", s -> s != null);
        assertEquals(original.getDifficultType(), imported.getDifficultType());
        assertEquals(original.getGameFinishConditions().size(), imported.getGameFinishConditions().size());
        assertNotNull(repository().getGameScriptFromCached("Export18"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.game_script_was_imported)), 5_000);
    }
}
