/*
 * Covers the internal sounds tab of the sounds screen and the service that downloads the English
 * voice pack. The pack is read from a temporary folder named by the operator.storage.dir property,
 * laid out as Internal_sounds/eng_sounds. The first test changes the language, takes the service
 * intent the app started, and runs the service by hand. It then turns voice acting off, plays a
 * row's preview through the sounds box's SoundPool, and reopens the screen to see the choices
 * kept. The second test checks that a pack with one file over the per-file limit still lets the
 * service leave the foreground.
 */
package net.telvino.operator.screens.sounds_screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.InternalSoundsFragment;
import net.telvino.operator.services.SoundService.DownloadEngSoundsService;
import net.telvino.operator.util.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Voice language and on/off are chosen and kept, a voice pack is downloaded, a preview plays. */
public class InternalSoundsTest extends AppTestBase {

    /**
     * A fresh folder for each test, used as the source of the voice pack.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void languageChosenPackDownloadedPreviewPlayed() throws Exception {
        // The bytes are only compared byte for byte with the downloaded copy, so any short content
        // will do.
        byte[] wav = "RIFF start".getBytes(StandardCharsets.US_ASCII);
        File pack = storage.newFolder("Internal_sounds", "eng_sounds");
        Files.write(new File(pack, "start_eng.wav").toPath(), wav);
        System.setProperty("operator.storage.dir", storage.getRoot().getAbsolutePath());
        // Starting from Russian with voice acting on makes both the language change and the
        // switch-off real changes.
        AppSettings.setVoiceActingLanguage("ru");
        AppSettings.setIsPlayInternalSounds(true);
        // Where the downloaded file is expected: under the app's DCIM external files directory,
        // following the same Internal_sounds/eng_sounds layout as the pack.
        File local = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM),
                "Telvino_Operator_files/Internal_sounds/eng_sounds/start_eng.wav");
        // the recording's length, which Android reads from the file itself
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(local.getAbsolutePath())), MediaMetadataRetriever.METADATA_KEY_DURATION, "900");

        MainActivity activity = startMainActivity();
        openSounds(activity);
        Spinner language = internal(activity).requireView().findViewById(R.id.sp_voice_language);
        language.setSelection(1);
        waitFor(() -> "end".equals(AppSettings.getVoiceActingLanguage()), 5_000);

        // The language change is expected to start the download service, with the pack's relative
        // folder in the DownloadSoundsService_child extra.
        Intent download = startedService(DownloadEngSoundsService.class);
        assertEquals("Internal_sounds/eng_sounds", download.getStringExtra("DownloadSoundsService_child"));
        // Robolectric records started services without running them, so the service is created and
        // given its start command here, using the app's own intent.
        Robolectric.buildService(DownloadEngSoundsService.class, download).create().startCommand(0, 1);
        // The download finishes off the test thread, so the test polls for the local file for up
        // to ten seconds before comparing bytes.
        waitFor(local::exists, 10_000);
        assertArrayEquals(wav, Files.readAllBytes(local.toPath()));

        CompoundButton voice = internal(activity).requireView().findViewById(R.id.sw_voice_acting);
        // The switch-off must be stored immediately, with no waiting.
        voice.setChecked(false);
        assertFalse(AppSettings.getPlayIsInternalSounds());

        // the first row is the start-of-game announcement; a tap plays it through SoundsBox
        SoundPool pool = ReflectionHelpers.getField(ServerStore.getInstance().getSoundsBox(), "rSoundPool");
        RecyclerView sounds = internal(activity).requireView().findViewById(R.id.rv_internal_sounds);
        // Rows may appear late, so each poll taps the first row again until the SoundPool shadow
        // reports the local file as played, even though voice acting is now off.
        waitFor(() -> {
            if (sounds.getChildCount() == 0) return false;
            sounds.getChildAt(0).findViewById(R.id.cl_item_sounds).performClick();
            return shadowOf(pool).wasPathPlayed(local.getAbsolutePath());
        }, 10_000);

        // the choice is kept when the screen opens again
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_game_room));
        openSounds(activity);
        View again = internal(activity).requireView();
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_voice_language)).getSelectedItemPosition());
        assertFalse(((CompoundButton) again.findViewById(R.id.sw_voice_acting)).isChecked());
    }

    @Test
    public void packWithAnOversizedFileStillCompletes() throws Exception {
        File pack = storage.newFolder("Internal_sounds", "eng_sounds");
        Files.write(new File(pack, "start_eng.wav").toPath(), "RIFF start".getBytes(StandardCharsets.US_ASCII));
        // more than the 1 MiB that one file of this pack may have
        Files.write(new File(pack, "intro_eng.wav").toPath(), new byte[1024 * 1024 + 1]);
        System.setProperty("operator.storage.dir", storage.getRoot().getAbsolutePath());
        // No screen starts the service in this test, so the intent is built by hand, with a
        // separate local folder as the target path.
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownloadEngSoundsService.class)
                .putExtra("DownloadSoundsService_child", "Internal_sounds/eng_sounds")
                .putExtra("DownloadSoundsService_file_path", storage.newFolder("local").getAbsolutePath());
        DownloadEngSoundsService service = Robolectric.buildService(DownloadEngSoundsService.class, download).create().startCommand(0, 1).get();
        // Completion is judged only by the service leaving the foreground; file contents are not
        // checked.
        waitFor(() -> shadowOf(service).isForegroundStopped(), 10_000);
    }

    /**
     * Selects the sounds item in the drawer and waits until the internal tab's view exists.
     */
    private static void openSounds(MainActivity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_item_sounds));
        waitFor(() -> internal(activity) != null, 5_000);
    }

    /**
     * Drains the app's queue of started-service intents until one targets the given class; intents
     * for other services passed on the way are consumed. Throws when none matches.
     */
    private static Intent startedService(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /**
     * Returns null until the main container holds a SoundsFragment with a view and its child
     * manager has an InternalSoundsFragment with a view, so waitFor can poll it.
     */
    private static InternalSoundsFragment internal(MainActivity activity) {
        Fragment sounds = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
        if (!(sounds instanceof SoundsFragment) || sounds.getView() == null) return null;
        for (Fragment f : sounds.getChildFragmentManager().getFragments()) {
            if (f instanceof InternalSoundsFragment && f.getView() != null) return (InternalSoundsFragment) f;
        }
        return null;
    }
}
