/*
 * Drives the explorer screen end to end. Files are written into the app's external documents
 * folder, the explorer is opened from the navigation drawer, and each of the four ViewPager tabs
 * is checked for its expected entry. The rest runs on the fourth tab: clicking the log row opens a
 * text dialog showing the file's content, and checking the row makes a share button appear that
 * sends one content URI. The delete button's confirmation then removes the file from disk and from
 * the adapter. The helpers look up the explorer and tab fragments through the fragment managers on
 * every call instead of keeping references.
 */
package net.telvino.operator.screens.file_explorer_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.file_explorer_screen.adapters.DirAdapter;
import net.telvino.operator.screens.file_explorer_screen.dialogs.TextExplorerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The explorer lists the app's own files per tab, shows a text file, shares and deletes it. */
public class ExplorerTest extends AppTestBase {

    @Test
    public void explorerListsShowsSharesAndDeletesFiles() throws IOException {
        // Every test file goes under this directory, in three subfolders. The expected array below
        // shows tab 0 listing the PDF folder's child, tabs 1 and 2 splitting the scripts folder by
        // extension, and tab 3 listing the log folder.
        File docs = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The PDF sits one level down in a dated folder, so tab 0 is expected to list that
        // folder's name, not the PDF itself.
        write(new File(docs, "pdf/2024-01-01/statistics.pdf"), "%PDF-1.4");
        // Both script files share one folder, yet each is expected on a different tab (1 and 2),
        // so the tabs must filter by file extension.
        write(new File(docs, "scripts/Arena.ScriptGson"), "{}");
        write(new File(docs, "scripts/Sniper.jsonPreset"), "{}");
        // Kept as a File so the end of the test can check that it has gone from disk.
        File log = write(new File(docs, "TelvinoLogs/kit_log.txt"), "kit 21 connected");

        MainActivity activity = startMainActivity();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_explorer));
        // explorer() stays null until the explorer is the main container's fragment and has a
        // view, so this wait guards the requireView call on the next line.
        waitFor(() -> explorer(activity) != null, 5_000);
        ViewPager pager = explorer(activity).requireView().findViewById(R.id.vp_fragment_explorer);

        // Entry i is a name that tab i must list. Only its presence is checked; other files on the
        // same tab are not rejected.
        String[] expected = {"2024-01-01", "Arena.ScriptGson", "Sniper.jsonPreset", "kit_log.txt"};
        for (int tab = 0; tab < expected.length; tab++) {
            // Passing false switches the page without smooth scrolling before the tab's view is
            // read.
            pager.setCurrentItem(tab, false);
            RecyclerView rows = tabView(activity, tab).findViewById(R.id.rv_explorer);
            String name = expected[tab];
            try {
                // name is copied into a local so the lambda can capture it. The wait polls the
                // adapter's backing list rather than the laid-out rows.
                waitFor(() -> Arrays.stream(((DirAdapter) rows.getAdapter()).getList()).anyMatch(f -> f.getName().equals(name)), 5_000);
            } catch (AssertionError e) {
                // Rewraps the timeout so the failure message prints what the tab actually lists.
                throw new AssertionError("tab " + tab + " lists " + Arrays.toString(((DirAdapter) rows.getAdapter()).getList()), e);
            }
        }

        pager.setCurrentItem(3, false);
        RecyclerView logRows = tabView(activity, 3).findViewById(R.id.rv_explorer);
        // A one-element array lets the lambda hand back the row it found, since locals captured by
        // a lambda must be effectively final.
        View[] found = new View[1];
        // row() only sees laid-out children, so this waits, with the clock-driven variant, until
        // the log row is bound on screen.
        waitForWithClock(() -> (found[0] = row(logRows, "kit_log.txt")) != null, 5_000);
        View row = found[0];
        // Clicking a text row opens TextExplorerDialog in tab 3's child fragment manager.
        // startsWith accepts trailing text after the written content.
        row.performClick();
        waitFor(() -> textDialog(activity) != null && textDialog(activity).getView() != null
                && ((TextView) textDialog(activity).requireView().findViewById(R.id.tv_main)).getText().toString()
                        .startsWith("kit 21 connected"), 5_000);
        textDialog(activity).dismiss();

        ((CompoundButton) row.findViewById(R.id.btn_check)).setChecked(true);
        // The share button is expected to be visible once a row's check box is set.
        View share = tabView(activity, 3).findViewById(R.id.share_button);
        assertEquals(View.VISIBLE, share.getVisibility());
        // Empties the started-activity queue so that nextStartedActivity returns the share intent
        // and not an earlier start.
        drainStartedActivities();
        share.performClick();
        Intent sent = nextStartedActivity(5_000);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The file is shared through a content URI, not a file URI, and the URI path must end with
        // the file name.
        assertEquals("content", streams.get(0).getScheme());
        assertTrue(streams.get(0).getPath().endsWith("kit_log.txt"));

        // Delete first asks for confirmation in a dialog tagged DELETE_FILES_TAG in tab 3's child
        // manager; the file only goes after its OK is clicked.
        tabView(activity, 3).findViewById(R.id.delete_button).performClick();
        waitFor(() -> deleteDialogView(activity) != null, 5_000);
        deleteDialogView(activity).findViewById(R.id.btn_dialog_simple_builder_ok).performClick();
        // Waits both for the file to vanish and for the adapter to drop it, so the list refresh is
        // checked along with the deletion.
        waitFor(() -> !log.exists() && Arrays.stream(((DirAdapter) logRows.getAdapter()).getList()).noneMatch(f -> f.equals(log)), 5_000);
        assertFalse(log.exists());
    }

    /**
     * Scans only the currently laid-out children and compares tv_name's text exactly; it returns
     * null when no such row is bound.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Creates any missing parent folders, overwrites the file in the default charset and returns
     * the same File so callers can keep it.
     */
    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    /**
     * Returns null both while another screen is shown and while the explorer has no view yet;
     * callers rely on that to wait.
     */
    private static ExplorerFragment explorer(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
        return f instanceof ExplorerFragment && f.getView() != null ? (ExplorerFragment) f : null;
    }

    /**
     * Takes the tab's fragment from the explorer's pager adapter and fails the test, naming the
     * tab, if its view has not been created.
     */
    private static View tabView(MainActivity activity, int tab) {
        View view = explorer(activity).getAdapter().getItem(tab).getView();
        assertNotNull("tab " + tab + " has no view", view);
        return view;
    }

    /**
     * Returns null until the delete confirmation exists and has its view.
     */
    private static View deleteDialogView(MainActivity activity) {
        Fragment dialog = explorer(activity).getAdapter().getItem(3).getChildFragmentManager().findFragmentByTag("DELETE_FILES_TAG");
        return dialog == null ? null : dialog.getView();
    }

    /**
     * Always looks in tab 3, the log tab, under the tag statisticActionDialog; it is null before
     * the first row click.
     */
    private static TextExplorerDialog textDialog(MainActivity activity) {
        Fragment tab = explorer(activity).getAdapter().getItem(3);
        return (TextExplorerDialog) tab.getChildFragmentManager().findFragmentByTag("statisticActionDialog");
    }
}
