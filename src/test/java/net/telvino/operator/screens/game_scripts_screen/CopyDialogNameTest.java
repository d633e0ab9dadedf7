/*
 * Opens the scripts screen and the copy dialog, then presses OK twice without typing a name. It
 * expects a toast containing you_must_enter_the_name, no GameScriptConstructorActivity start, and
 * an unchanged Room script count.
 */
package net.telvino.operator.screens.game_scripts_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.telvino.operator.R;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs.CopyAndCreateNewGameScript;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The copy dialog checks the new script name. */
public class CopyDialogNameTest extends ScriptsScreenTestBase {

    // The copy dialog refuses an empty name: an error shows and nothing is saved.
    @Test
    public void copyWithEmptyNameIsRefused() throws Exception {
        openScripts();
        int before = roomCount();
        CopyAndCreateNewGameScript dialog = openCopyDialog();
        pressOkTwice(dialog);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5_000);

        assertTrue(ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.you_must_enter_the_name)));
        assertNull(nextStarted(activity, GameScriptConstructorActivity.class));
        // No event signals that nothing was saved, so a short pause lets any late save land before
        // the count is compared.
        Thread.sleep(300);
        assertEquals(before, roomCount());
    }
}
