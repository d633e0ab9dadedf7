/*
 * Serves a small PDF from a local ManualServer, opens the manual screen, and calls the WebView's
 * download listener with that file's URL as if the page offered it. The listener is expected to
 * start ManualService. The test runs that service by hand and checks that the file lands byte for
 * byte under manuals in the app's Documents folder.
 */
package net.telvino.operator.screens.manual_screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.services.manual_service.ManualService;
import net.telvino.operator.stubs.servers.ManualServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A download offered by the manual page is saved by ManualService into Documents/manuals. */
public class ManualDownloadTest extends AppTestBase {

    @Test
    public void manualDownloadSavedIntoManualsFolder() throws Exception {
        byte[] pdf = "%PDF-1.4 operator manual".getBytes(StandardCharsets.US_ASCII);
        ManualServer site = new ManualServer().start();
        try {
            // The bytes are put under docs/operator-manual.pdf, the same path the download URL is
            // built from.
            site.put("docs/operator-manual.pdf", pdf);
            MainActivity activity = startMainActivity();
            NavigationView nav = activity.findViewById(R.id.nav_view);
            activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_manual));
            waitFor(() -> activity.findViewById(R.id.manual_web_view) != null, 5_000);
            WebView web = activity.findViewById(R.id.manual_web_view);

            shadowOf(web).getDownloadListener().onDownloadStart(site.getUrl() + "docs/operator-manual.pdf",
                    "test", "attachment", "application/pdf", pdf.length);
            // Started services are drained in order until ManualService's intent appears; an empty
            // queue fails the assertion.
            Intent start;
            do {
                start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                assertNotNull("ManualService was not started", start);
            } while (!ManualService.class.getName().equals(start.getComponent().getClassName()));
            // Robolectric only records started services, so the service is built from the captured
            // intent and its start command is run with flags 0 and start id 1.
            Robolectric.buildService(ManualService.class, start).create().startCommand(0, 1);

            File saved = new File(RuntimeEnvironment.getApplication()
                    .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "manuals/operator-manual.pdf");
            waitFor(saved::exists, 10_000);
            assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        } finally {
            // The local server is stopped even when an assertion fails.
            site.stop();
        }
    }
}
