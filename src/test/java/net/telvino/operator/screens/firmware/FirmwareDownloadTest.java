/*
 * Checks that confirming the firmware screen's download question starts one FirmwareService
 * inner-class service per device kind. It also checks that running each service copies
 * bins/<kind>/<kind>_fw.bin from a temporary folder into the app's DCIM files. The source folder
 * is handed over through the operator.storage.dir system property, set before each test and
 * cleared after it. Started services do not run on their own here, so the test drains the shadow
 * application's started-service queue and builds each service with Robolectric.
 */
package net.telvino.operator.screens.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.firmware_update.fragments.FirmwareUpdateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirming the download question of the firmware screen starts one download service per
 * device kind, and each copies its bins/&lt;kind&gt; folder of the storage into its bins folder.
 */
public class FirmwareDownloadTest extends AppTestBase {

    /**
     * Eight kinds. The test expects exactly this many FirmwareService intents, so this list and
     * the kinds the screen downloads must match.
     */
    private static final String[] KINDS = {"bomb", "kts", "ms", "sirius", "stressbelt", "tagger_2_5",
            "tagger_outdoor", "tagger_3_0"};

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void fillStorage() throws Exception {
        for (String kind : KINDS) {
            File dir = new File(storage.getRoot(), "bins/" + kind);
            dir.mkdirs();
            Files.write(new File(dir, kind + "_fw.bin").toPath(), ("image of " + kind).getBytes(StandardCharsets.UTF_8));
        }
        // Set only after every kind's file exists, and cleared in clearStorage so later tests in
        // the same JVM do not inherit it.
        System.setProperty("operator.storage.dir", storage.getRoot().getAbsolutePath());
    }

    @After
    public void clearStorage() {
        System.clearProperty("operator.storage.dir");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachFirmwareKindIsDownloadedIntoItsBinsFolder() throws Exception {
        MainActivity activity = startMainActivity();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_firmware_update));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container) instanceof FirmwareUpdateFragment, 5000);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
        // The download question is a child dialog of the firmware fragment tagged
        // DOWNLOAD_FIRMWARES; clicking its OK button starts the services.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("DOWNLOAD_FIRMWARES") != null, 5000);
        screen.getChildFragmentManager().findFragmentByTag("DOWNLOAD_FIRMWARES")
                .getView().findViewById(R.id.btn_dialog_simple_builder_ok).performClick();

        List<Intent> started = new ArrayList<>();
        Intent next;
        // getNextStartedService pops intents until null, so the queue is emptied. Only intents
        // whose component name contains .services.FirmwareService. (nested classes of it) are
        // kept.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent().getClassName().contains(".services.FirmwareService.")) {
                started.add(next);
            }
        }
        assertEquals(KINDS.length, started.size());
        // Each service gets its own start id counting from 1; for example, the eighth intent gets
        // 8.
        int startId = 1;
        for (Intent intent : started) {
            // The service class is loaded by the intent's component name; the cast is unchecked.
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, startId++);
        }

        File bins = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "Telvino_Operator_files/bins");
        for (String kind : KINDS) {
            File file = new File(bins, kind + "/" + kind + "_fw.bin");
            // Waits for each copied file, then compares it byte for byte with the text written in
            // fillStorage.
            waitFor(file::isFile, 5000);
            assertArrayEquals(("image of " + kind).getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
        }
    }
}
