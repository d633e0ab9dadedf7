/*
 * Exercises playlists on the sounds screen end to end, and the music service that plays them. A
 * ContentProvider registered under the PICKER authority serves files from a temporary folder as
 * the picked tracks. The first test makes a playlist through a dialog, selects it, adds two tracks
 * from the picker, renames, drags and deletes tracks, and checks the folder and the orders map in
 * Room after each step. It then starts and stops a game with one kit and checks the music service
 * follows. The second test inserts a playlist row directly and checks that a track missing from
 * the saved orders does not stop playback.
 */
package net.telvino.operator.screens.sounds_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.sounds_screen.callbacks.DragAndDropCallback;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.CurrentPlaylistFragment;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.ExternalSoundsFragment;
import net.telvino.operator.services.SoundService.SoundPlayService;
import net.telvino.operator.stubs.devices.DeviceStandIn;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** A playlist is made and edited, and a game plays the current playlist until it stops. */
public class PlaylistTest extends AppTestBase {

    /**
     * Authority of TrackProvider; the content URIs handed back as picker results use it, so the
     * two must agree.
     */
    private static final String PICKER = "net.telvino.operator.test.tracks";
    /**
     * Static because Robolectric creates the provider itself; the test sets it so the provider
     * resolves file names under that test's temporary folder.
     */
    private static File pickerDir;

    @Rule
    public TemporaryFolder picked = new TemporaryFolder();

    /** The document picker's side: files the operator picks, with their display names. */
    public static class TrackProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers one row with the file's name and size, taking the name from the URI's last path
         * segment; projection, selection and sort are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            File file = new File(pickerDir, uri.getLastPathSegment());
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }
        /**
         * Gives read-only access to the file named by the last path segment; a missing file makes
         * ParcelFileDescriptor.open throw FileNotFoundException.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(pickerDir, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Every URI is reported as audio/mpeg, whatever the file holds.
         */
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void playlistMadeEditedAndPlayedInGame() throws Exception {
        // Set before the provider is registered, so any query already resolves against this test's
        // folder.
        pickerDir = picked.getRoot();
        Files.write(picked.newFile("march.mp3").toPath(), new byte[]{1, 2, 3});
        Files.write(picked.newFile("battle.mp3").toPath(), new byte[]{4, 5, 6});
        Robolectric.setupContentProvider(TrackProvider.class, PICKER);
        AppSettings.setIsPlayExternalSounds(true);
        AppSettings.setRandomMusicMode(false);
        MainActivity activity = startMainActivity();
        AppDatabase db = AppDatabase.getInstance(activity);

        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_item_sounds));
        waitFor(() -> current(activity) instanceof SoundsFragment && current(activity).getView() != null, 5_000);
        ((ViewPager) current(activity).requireView().findViewById(R.id.vp_fragment_sound)).setCurrentItem(1, false);
        // Page 1 of the ViewPager is the external tab, and its fragment is polled until it has a
        // view.
        waitFor(() -> external(activity) != null, 5_000);

        // a new playlist, by name
        external(activity).requireView().findViewById(R.id.btn_add_playlist).performClick();
        // The add button shows a dialog as a child fragment tagged ADD_PLAYLIST_TAG; dialogView
        // waits for its view.
        View add = dialogView(external(activity), "ADD_PLAYLIST_TAG");
        ((EditText) add.findViewById(R.id.et_dialog_simple_input_builder)).setText("Arena_mix");
        add.findViewById(R.id.btn_dialog_simple_input_builder_ok).performClick();
        // The new playlist is saved asynchronously, so Room is polled for a row with that name.
        waitFor(() -> playlist(db, "Arena_mix") != null, 5_000);
        RecyclerView lists = external(activity).requireView().findViewById(R.id.rv_external_sounds);
        waitFor(() -> row(lists, R.id.tv_item_playlist_name, "Arena_mix") != null, 5_000);
        // Tapping the row marks the playlist as current; its folder path is read only after that
        // flag is stored.
        row(lists, R.id.tv_item_playlist_name, "Arena_mix").findViewById(R.id.cl_item_playlist).performClick();
        waitFor(() -> playlist(db, "Arena_mix").isCurrentPlayList(), 5_000);
        File dir = new File(playlist(db, "Arena_mix").getPathPlayList());

        // open it and add two tracks through the picker
        waitFor(() -> row(lists, R.id.tv_item_playlist_name, "Arena_mix") != null, 5_000);
        // The list may be rebuilt after the selection, so the row is looked up again before its
        // edit icon is tapped.
        row(lists, R.id.tv_item_playlist_name, "Arena_mix").findViewById(R.id.iv_item_playlist_edit).performClick();
        waitFor(() -> current(activity) instanceof CurrentPlaylistFragment && current(activity).getView() != null, 5_000);
        CurrentPlaylistFragment playlist = (CurrentPlaylistFragment) current(activity);
        playlist.requireView().findViewById(R.id.btn_current_playlist_add_sounds).performClick();
        // The picker is launched for a result; the test takes that intent and answers it itself.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent result = new Intent();
        // Two URIs in one ClipData act as a multi-selection, and each names a file in pickerDir
        // through its last path segment.
        ClipData clip = ClipData.newRawUri("tracks", Uri.parse("content://" + PICKER + "/march.mp3"));
        clip.addItem(new ClipData.Item(Uri.parse("content://" + PICKER + "/battle.mp3")));
        result.setClipData(clip);
        // After RESULT_OK with the clip, the fragment is expected to copy both tracks into the
        // playlist's folder, as the existence check below confirms.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        RecyclerView tracks = playlist.requireView().findViewById(R.id.rv_current_playlist);
        // Both the adapter count and the laid-out child count must reach 2, because later steps
        // read rows by child index.
        waitFor(() -> tracks.getAdapter().getItemCount() == 2 && tracks.getChildCount() == 2, 5_000);
        assertTrue(new File(dir, "march.mp3").exists() && new File(dir, "battle.mp3").exists());

        // rename the first track
        View first = tracks.getChildAt(0);
        // The old name is kept to prove that its file and its orders key disappear after the
        // rename.
        String firstName = ((TextView) first.findViewById(R.id.tv_current_playlist_sound_name)).getText().toString();
        first.findViewById(R.id.iv_current_playlist_sound_edit).performClick();
        View rename = dialogView(playlist, "EDIT_SOUND_TAG");
        ((EditText) rename.findViewById(R.id.et_dialog_simple_input_builder)).setText("intro.mp3");
        rename.findViewById(R.id.btn_dialog_simple_input_builder_ok).performClick();
        waitFor(() -> new File(dir, "intro.mp3").exists() && !new File(dir, firstName).exists()
                && row(tracks, R.id.tv_current_playlist_sound_name, "intro.mp3") != null, 5_000);
        // Orders in Room are keyed by file name, so the key must move from the old name to
        // intro.mp3.
        waitFor(() -> orders(db).containsKey("intro.mp3") && !orders(db).containsKey(firstName), 5_000);

        // drag the first row below the second: the order is stored in Room
        DragAndDropCallback<?> drag = ReflectionHelpers.getField(playlist, "dragAndDropCallback");
        // Names are read from the holders before the move, so the expectations do not depend on
        // where rows end up.
        RecyclerView.ViewHolder top = tracks.findViewHolderForLayoutPosition(0);
        RecyclerView.ViewHolder below = tracks.findViewHolderForLayoutPosition(1);
        String topName = ((TextView) top.itemView.findViewById(R.id.tv_current_playlist_sound_name)).getText().toString();
        String belowName = ((TextView) below.itemView.findViewById(R.id.tv_current_playlist_sound_name)).getText().toString();
        // Calling onMove and then clearView replays a completed drag without touch events.
        drag.onMove(tracks, top, below);
        drag.clearView(tracks, top);
        // After the drag the two must have swapped: belowName at 0 and topName at 1.
        waitFor(() -> Integer.valueOf(0).equals(orders(db).get(belowName)) && Integer.valueOf(1).equals(orders(db).get(topName)), 5_000);

        // delete the track now first
        waitFor(() -> row(tracks, R.id.tv_current_playlist_sound_name, belowName) != null, 5_000);
        row(tracks, R.id.tv_current_playlist_sound_name, belowName).findViewById(R.id.iv_current_playlist_sound_delete).performClick();
        // Deleting also needs the confirmation dialog's OK button.
        dialogView(playlist, "DELETE_SOUND_TAG").findViewById(R.id.btn_dialog_simple_builder_ok).performClick();
        // With one track left, the survivor must be renumbered: topName goes from 1 to 0, and the
        // map holds a single entry.
        waitFor(() -> !new File(dir, belowName).exists() && tracks.getAdapter().getItemCount() == 1
                && orders(db).size() == 1 && Integer.valueOf(0).equals(orders(db).get(topName)), 5_000);

        // a game with kits plays the current playlist; stopping the game stops the music
        TaggerKitDevice kit = new TaggerKitDevice(DeviceStandIn.DEFAULT_HOST, 7101, 21, 0);
        try {
            kit.connect();
            ProtoPlayerStorage storage = ServerStore.getInstance().getProtoPlayerStorage();
            // 7101 is the serial the device was created with.
            waitFor(() -> storage.getBySerialNumber(7101) != null, 10_000);
            // Puts the kit in the game before start is pressed.
            storage.getBySerialNumber(7101).setChosenInGame(true);
            // The same header button starts the game here and stops it further down.
            View start = nav.getHeaderView(0).findViewById(R.id.draw_ibtn_start);
            start.performClick();
            // startedService only consumes the recorded intent, so the music service is then
            // created and started by hand.
            waitFor(() -> startedService(SoundPlayService.class) != null, 5_000);
            ServiceController<SoundPlayService> music = Robolectric.buildService(SoundPlayService.class).create().startCommand(0, 1);
            // Playback is judged through the service's static player, polled until it reports
            // playing.
            waitFor(() -> SoundPlayService.getPlayer() != null && SoundPlayService.getPlayer().isPlaying(), 5_000);
            // The reference is kept because the check after destroy must use the same player
            // instance.
            com.google.android.exoplayer2.SimpleExoPlayer player = SoundPlayService.getPlayer();

            start.performClick();
            waitFor(() -> !ServerStore.getInstance().getGameManager().isGameIsRuning(), 5_000);
            // Stopping the game must ask for the music service to stop; Robolectric only records
            // that intent, so destroy is called next and the kept player must then be idle.
            Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            assertNotNull(stopped);
            assertEquals(SoundPlayService.class.getName(), stopped.getComponent().getClassName());
            music.destroy();
            assertFalse(player.isPlaying());
        } finally {
            kit.disconnect();
        }
    }

    @Test
    public void trackWithoutSavedOrderStillPlays() throws Exception {
        // The playlist folder is made directly, without any screens, and the database row points
        // at it.
        File dir = picked.newFolder("Arena_mix");
        Files.write(new File(dir, "march.mp3").toPath(), new byte[]{1, 2, 3});
        // a track copied into the folder later has no saved order
        Files.write(new File(dir, "anthem.mp3").toPath(), new byte[]{4, 5, 6});
        AppSettings.setRandomMusicMode(false);
        PlaylistModel model = new PlaylistModel();
        model.setNamePlayList("Arena_mix");
        model.setPathPlayList(dir.getAbsolutePath());
        model.setCurrentPlayList(true);
        // Orders hold only march.mp3 at 0; anthem.mp3 has no entry.
        model.setOrders(new HashMap<>(Collections.singletonMap("march.mp3", 0)));
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The insert runs on the io scheduler, and blockingAwait holds the test until the row is
        // written, so the service finds it on create.
        Completable.fromAction(() -> db.playlistDao().insertPlaylist(model))
                .subscribeOn(Schedulers.io()).blockingAwait();

        // Only create is called, without startCommand, and the player must still start playing.
        ServiceController<SoundPlayService> music = Robolectric.buildService(SoundPlayService.class).create();
        waitFor(() -> SoundPlayService.getPlayer() != null && SoundPlayService.getPlayer().isPlaying(), 5_000);
        music.destroy();
    }

    /**
     * The fragment in the main container, or null when none is attached.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
    }

    /**
     * Returns null until the sounds screen is shown and its external tab has a view; waitFor polls
     * it.
     */
    private static ExternalSoundsFragment external(MainActivity activity) {
        Fragment sounds = current(activity);
        if (!(sounds instanceof SoundsFragment)) return null;
        for (Fragment f : sounds.getChildFragmentManager().getFragments()) {
            if (f instanceof ExternalSoundsFragment && f.getView() != null) return (ExternalSoundsFragment) f;
        }
        return null;
    }

    /**
     * Waits until a child fragment with the tag is attached and has a view, then returns that view
     * so its buttons can be clicked directly.
     */
    private static View dialogView(Fragment host, String tag) {
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null
                && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null, 5_000);
        return host.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Scans only laid-out children, not the adapter, so rows not on screen are not found; returns
     * null when no label matches.
     */
    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Reads all playlists on the io scheduler, blocks for the list, and returns the first with the
     * given name, or null.
     */
    private static PlaylistModel playlist(AppDatabase db, String name) {
        for (PlaylistModel model : db.playlistDao().getAllPlayLists().subscribeOn(Schedulers.io()).blockingGet()) {
            if (name.equals(model.getNamePlayList())) return model;
        }
        return null;
    }

    /**
     * Always reads the Arena_mix playlist; a null orders map becomes an empty one, so callers can
     * use containsKey, get and size.
     */
    private static java.util.Map<String, Integer> orders(AppDatabase db) {
        java.util.Map<String, Integer> orders = playlist(db, "Arena_mix").getOrders();
        return orders == null ? java.util.Collections.emptyMap() : orders;
    }

    /**
     * The same draining loop as in the sounds test, but it returns null instead of throwing so
     * waitFor can poll it; each call consumes the intents it passes over.
     */
    private static Intent startedService(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }
}
