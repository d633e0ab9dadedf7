/*
 * Keeps the playlist rows in the app database in step with the screen. loadPlayLists reads every
 * row on an IO thread and, back on the main thread, copies the result into playlists and the
 * adapter. Each playlist change (make current, delete, add) writes on an IO thread and then calls
 * loadPlayLists, so the shown list is reread after the write. The music switches and the slider
 * write straight to AppSettings. All Rx work goes into one CompositeDisposable, which is cleared
 * with the view.
 */
package net.telvino.operator.screens.sounds_screen.sound_screen_tabs;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.databinding.FragmentSoundsExternalBinding;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleInputDialogBuilder;
import net.telvino.operator.screens.sounds_screen.adapters.PlayListAdapter;
import net.telvino.operator.screens.sounds_screen.interfaces.IPlayListParameters;
import net.telvino.operator.util.AppSettings;

/**
 * Background-music tab: the playlists (folders under DCIM/Telvino_Operator_files/External_sounds),
 * which one is current, music on or off in a game, random order and the music volume. Opening a
 * playlist hands it to the sounds screen's IPlayListParameters, which shows CurrentPlaylistFragment.
 */
@AndroidEntryPoint
public class ExternalSoundsFragment extends Hilt_ExternalSoundsFragment {

    /**
     * Told of every volume the user sets; SoundPlayService registers itself here to change the
     * volume of the playing music at once.
     */
    public interface OnMusicVolumeChanged {
        void onMusicVolumeChanged(int value);
    }

    /**
     * Static like the parameters listener of SoundsFragment: it is set by the playing service,
     * which outlives this fragment.
     */
    private static OnMusicVolumeChanged musicVolumeListener;
    /**
     * Set only by newInstance, so the last instance created decides where an opened playlist goes;
     * a fragment the system recreates through the no-arg constructor still uses this value.
     */
    private static IPlayListParameters iPlayListParameters;

    private FragmentSoundsExternalBinding binding;
    private PlayListAdapter playListAdapter;
    /**
     * Mirror of the rows last delivered by loadPlayLists, on the main thread; the duplicate-name
     * check and setCurrentPlayList read it.
     */
    private final List<PlaylistModel> playlists = new ArrayList<>();
    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts work when the view is
     * created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Taken in onCreate and also used inside IO-thread actions to reach AppDatabase.
     */
    private Context context;

    public static ExternalSoundsFragment newInstance(IPlayListParameters lIPlayListParameters) {
        iPlayListParameters = lIPlayListParameters;
        return new ExternalSoundsFragment();
    }

    /**
     * A single slot: a new listener replaces the previous one, and null stops notifications.
     */
    public static void setListener(OnMusicVolumeChanged listener) {
        musicVolumeListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so this holds the component-wrapped context, not
        // null.
        context = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sounds_external, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadPlayLists, whose result callback calls
        // playListAdapter.setData.
        initPlayListAdapter();
        initMusicSettings();
        binding.btnAddPlaylist.setOnClickListener(v -> onAddPlayList());
        loadPlayLists();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending reads and writes before the view goes, so no callback touches binding or
        // the adapter afterwards.
        disposables.clear();
        super.onDestroyView();
    }

    private void initPlayListAdapter() {
        playListAdapter = new PlayListAdapter();
        playListAdapter.setICurrentPlayList(this::setCurrentPlayList);
        playListAdapter.setIDeletePlayList(this::onDeletePlayList);
        playListAdapter.setIOpenFolder((path, namePlayList, orderMap) -> {
            // Stays null when the fragment was not made through newInstance; opening a folder then
            // does nothing.
            if (iPlayListParameters != null) {
                iPlayListParameters.onPlayListParameters(path, namePlayList, orderMap);
            }
        });
        binding.rvExternalSounds.setLayoutManager(new LinearLayoutManager(context));
        binding.rvExternalSounds.setAdapter(playListAdapter);
    }

    private void initMusicSettings() {
        // Each switch gets its stored value before its listener is set, so this first setChecked
        // writes nothing back.
        binding.swMusic.setChecked(AppSettings.getPlayIsExternalSounds());
        binding.swMusic.setOnCheckedChangeListener((buttonView, isChecked) ->
                AppSettings.setIsPlayExternalSounds(isChecked));

        binding.swRandomMode.setChecked(AppSettings.getRandomMusicMode());
        binding.swRandomMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                AppSettings.setRandomMusicMode(isChecked));

        // The stored volume is 0..100, the range of the slider.
        binding.slMusicVolume.setValue(Math.max(0, Math.min(100, AppSettings.getMusicVolume())));
        // The slider value is a float and is cut down by the int cast: 57.6 is stored and sent as
        // 57.
        binding.slMusicVolume.addOnChangeListener((slider, value, fromUser) -> {
            // Skips changes made in code, such as the setValue above, so only the user's drags are
            // stored.
            if (!fromUser) return;
            AppSettings.setMusicVolume((int) value);
            if (musicVolumeListener != null) {
                musicVolumeListener.onMusicVolumeChanged((int) value);
            }
        });
    }

    private void loadPlayLists() {
        // A failed read only prints the stack trace; playlists and the adapter keep their old
        // contents.
        disposables.add(AppDatabase.getInstance(context)
                .playlistDao()
                .getAllPlayLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The final list is refilled in place, not replaced.
                    playlists.clear();
                    playlists.addAll(list);
                    playListAdapter.setData(list);
                }, Throwable::printStackTrace));
    }

    /**
     * Makes the named playlist the only current one; SoundPlayService plays the current playlist
     * in the next game.
     */
    private void setCurrentPlayList(String name) {
        // A copy, so the IO-thread loop does not walk the list that a reload on the main thread
        // refills.
        final List<PlaylistModel> all = new ArrayList<>(playlists);
        disposables.add(Completable.fromAction(() -> {
            for (PlaylistModel model : all) {
                // One update per known playlist: with A, B and C and name B, A gets false, B true
                // and C false. Rows not yet loaded into playlists are not touched.
                AppDatabase.getInstance(context)
                        .playlistDao()
                        .updateCurrentPlayList(model.getNamePlayList(), name.equals(model.getNamePlayList()));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadPlayLists, Throwable::printStackTrace));
    }

    /**
     * Asks first; on yes the playlist's folder and its files go, then its row (the DAO deletes by
     * path).
     */
    private void onDeletePlayList(String path, String name, int position) {
        SimpleDialogBuilder.newBuilder()
                .setTitle(getString(R.string.delete))
                .setMessage(name)
                .setISimpleDialog(isConfirmed -> {
                    // Cancel leaves folder, row and list unchanged.
                    if (!isConfirmed) return;
                    disposables.add(Completable.fromAction(() -> {
                        File dir = new File(path);
                        // listFiles returns null when the path is missing or is not a folder; only
                        // that folder's direct entries are deleted.
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) file.delete();
                        }
                        // The results of delete are not checked, and the row below is removed in
                        // either case.
                        dir.delete();
                        AppDatabase.getInstance(context).playlistDao().deletePlaylist(path);
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // Removes the row from the adapter at once; the reload that
                                // follows replaces the data with the database rows.
                                playListAdapter.deletePlayList(position);
                                loadPlayLists();
                            }, Throwable::printStackTrace));
                }).build()
                .show(getChildFragmentManager(), "DELETE_PLAYLIST_TAG");
    }

    /**
     * Asks for a name, makes the folder External_sounds/&lt;name&gt; and stores the playlist; a blank
     * name or one already used is ignored.
     */
    private void onAddPlayList() {
        SimpleInputDialogBuilder.newBuilder()
                .setTitle("New playlist")
                .setMessage("Playlist name")
                .setISimpleDialog((isOk, text) -> {
                    // Cancel, null or blank text ends here; the name is trimmed, so "  Rock "
                    // becomes "Rock".
                    if (!isOk || text == null || text.trim().isEmpty()) return;
                    final String name = text.trim();
                    // Exact, case-sensitive match against the loaded list: "Rock" blocks a second
                    // "Rock" but not "rock".
                    for (PlaylistModel model : playlists) {
                        if (name.equals(model.getNamePlayList())) return;
                    }
                    // The folder sits in the app's own external DCIM directory.
                    final File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                            File.separator + "Telvino_Operator_files" +
                            File.separator + "External_sounds" +
                            File.separator + name);
                    final PlaylistModel playlistModel = new PlaylistModel();
                    playlistModel.setNamePlayList(name);
                    // A new playlist uses its name as its description and is not current.
                    playlistModel.setDescriptionPlayList(name);
                    playlistModel.setCurrentPlayList(false);
                    playlistModel.setPathPlayList(dir.getAbsolutePath());
                    disposables.add(Completable.fromAction(() -> {
                        // The row is inserted whether or not mkdirs created the folder.
                        dir.mkdirs();
                        AppDatabase.getInstance(context).playlistDao().insertPlaylist(playlistModel);
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::loadPlayLists, Throwable::printStackTrace));
                }).build()
                .show(getChildFragmentManager(), "ADD_PLAYLIST_TAG");
    }
}
