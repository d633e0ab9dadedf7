/*
 * Shows the files of one playlist folder as a reorderable list, lets the user play, delete, rename
 * and add files, and stores the order as a file-name-to-position map in the database. The folder
 * path, display name and saved order map arrive as arguments. onViewCreated reads the folder into
 * soundModels, builds the drag callback over that same list, then creates the adapter. Every
 * change (drop, delete, rename or import) ends in savePositions, which renumbers the map from the
 * list order and writes it on an IO thread. Tapping a row toggles playback unless a game is
 * running.
 */
package net.telvino.operator.screens.sounds_screen.sound_screen_tabs;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.playlist.SoundModel;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleInputDialogBuilder;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.sounds_screen.adapters.CurrentPlayListAdapter;
import net.telvino.operator.screens.sounds_screen.adapters.SoundsAdapter;
import net.telvino.operator.screens.sounds_screen.callbacks.DragAndDropCallback;
import net.telvino.operator.services.SoundService.SoundPlayService;

@AndroidEntryPoint
public class CurrentPlaylistFragment extends Hilt_CurrentPlaylistFragment {

    private static final String PATH_PLAYLIST = "PATH_PLAYLIST";
    private static final String NAME_PLAYLIST = "NAME_PLAYLIST";
    private String pathPlayList;
    private String namePlayList;

    private SoundsAdapter soundsAdapter;
    private CurrentPlayListAdapter adapter;
    private Context context;
    /**
     * Maps each file name to its position in the list. A name not yet in the map gets the folder's
     * file count as its order.
     */
    private HashMap<String, Integer> queues;
    private static final String LIST_ORDERS = "LIST_ORDERS";
    private DragAndDropCallback<SoundModel> dragAndDropCallback;

    @BindView(R.id.rv_current_playlist)
    RecyclerView rvCurrentPlayList;
    @BindView(R.id.btn_current_playlist_add_sounds)
    AppCompatButton btnAddSoundsToPlayList;
    @BindView(R.id.tv_current_playlist)
    AppCompatTextView tvCurrentPlayListTitle;


    /**
     * The drag callback holds this same list object, and every savePositions call passes it back
     * in, so the callback and the fragment see one order.
     */
    List<SoundModel> soundModels = new ArrayList<>();


    /**
     * The map goes into the bundle as a Serializable, which is why the parameter is a HashMap;
     * onCreate reads all three values back.
     */
    public static CurrentPlaylistFragment newInstance(String pathPlayList, String namePlayList, HashMap<String, Integer> queues) {
        CurrentPlaylistFragment fragment = new CurrentPlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH_PLAYLIST, pathPlayList);
        bundle.putString(NAME_PLAYLIST, namePlayList);
        bundle.putSerializable(LIST_ORDERS, queues);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            pathPlayList = getArguments().getString(PATH_PLAYLIST);
            namePlayList = getArguments().getString(NAME_PLAYLIST);
            queues = (HashMap<String, Integer>) getArguments().getSerializable(LIST_ORDERS);
            // An absent map becomes empty, so every file then gets the file-count default order.
            if (queues == null) queues = new HashMap<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_playlist, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCurrentPlayListTitle.setText(namePlayList);
        // The list must be filled before the drag callback and the adapter are built over it, and
        // the adapter must exist before its play callback is set.
        getSoundsByPath();
        initDragAndDropCallback();
        initCurrentPlayListAdapter();
        adapter.setISimpleSoundPlay(this::currentMusicPlay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped when the screen leaves the foreground, but left running while a game
        // is in progress.
        if (SoundPlayService.getPlayer() != null)
            if (!ServerStore.getInstance().getGameManager().isGameIsRuning())
                SoundPlayService.getPlayer().stop();
    }

    /**
     * Works as a toggle: tapping the file that is already playing stops it and clears the current
     * file, while any other file stops the player and starts the new file. Does nothing while a
     * game is running.
     */
    private void currentMusicPlay(String path) {
        if (!ServerStore.getInstance().getGameManager().isGameIsRuning()) {
            File currentMusic = new File(path);
            if (SoundPlayService.getPlayer() != null) {
                SoundPlayService.getPlayer().stop();
                if (SoundPlayService.getCurrentMusic() != null && SoundPlayService.getCurrentMusic().equals(currentMusic)) {
                    SoundPlayService.setCurrentMusic(null);
                } else {
                    SoundPlayService.playMusicFromPlayList(currentMusic);
                }
            } else {
                SoundPlayService.playMusicFromPlayList(currentMusic);
            }
        }
    }


    private void initDragAndDropCallback() {
        // Only vertical drags are handled and swiping is off (0). On a drop, the callback's list
        // goes to savePositions.
        dragAndDropCallback = new DragAndDropCallback<>(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, soundModels, this::savePositions);
    }

    private void initCurrentPlayListAdapter() {
        adapter = new CurrentPlayListAdapter();

        adapter.setIDeleteSound((soundModel, position) -> SimpleDialogBuilder.newBuilder()
                .setTitle(context.getString(R.string.deleting_audio))
                .setMessage(context.getString(R.string.delete) + " " + soundModel.getName() + "?")
                .setISimpleDialog(isDeleted -> {
                    // On confirm, the code removes the file, the adapter row, the map entry and
                    // the list entry, then renumbers. For example, deleting position 1 from [a, b,
                    // c] stores a=0, c=1.
                    if (isDeleted) {
                        new File(soundModel.getPath()).delete();
                        adapter.deleteSound(position);
                        queues.remove(soundModel.getName());
                        soundModels.remove(position);
                        savePositions(soundModels);
                    }
                }).build()
                .show(getChildFragmentManager(), "DELETE_SOUND_TAG")
        );

        adapter.setIRenameSound((soundModel, position) -> SimpleInputDialogBuilder.newBuilder()
                .setMessage(context.getString(R.string.sounds_enter_audio_title))
                .setTitle(context.getString(R.string.sounds_renaming_audio))
                .setISimpleDialog((isRenamed, newSoundName) -> {
                    if (isRenamed) {
                        File file = new File(soundModel.getPath());
                        // The new name is used as typed and placed in the same folder as the old
                        // file.
                        File file1 = new File(file.getParent() + File.separator + newSoundName);
                        // The order entry moves to the new name only if the rename on disk
                        // succeeded and the old name had an entry, so updateSounds finds the old
                        // order under the new name.
                        if (file.renameTo(file1) && queues.containsKey(soundModel.getName()))
                            queues.put(file1.getName(), queues.remove(soundModel.getName()));
                    }
                    // Runs even when the dialog is cancelled, which reloads the folder and saves
                    // the order under the current names.
                    updateSounds();
                    savePositions(soundModels);
                }).build()
                .show(getChildFragmentManager(), "EDIT_SOUND_TAG")
        );

        Collections.sort(soundModels);
        adapter.setData(soundModels);

        RecyclerView.LayoutManager gridLayoutManager;
        // Two columns in landscape, one otherwise; this is chosen once, when the view is created.
        if (Configuration.ORIENTATION_LANDSCAPE == getContext().getResources().getConfiguration().orientation)
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
        else
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rvCurrentPlayList.setLayoutManager(gridLayoutManager);
        rvCurrentPlayList.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndDropCallback);
        itemTouchHelper.attachToRecyclerView(rvCurrentPlayList);
    }

    /**
     * Builds one model per folder entry with its name, absolute path and order from the map.
     * listFiles returns null when the path is not a readable directory, which leaves the list
     * empty. An entry missing from the map is added with the entry count as its order, e.g. 4 in a
     * folder of 4 entries.
     */
    private void getSoundsByPath() {
        soundModels.clear();
        List<File> filesList = new ArrayList<>();
        File playList = new File(pathPlayList);
        if (playList.listFiles() != null) {
            filesList.clear();
            filesList.addAll(Arrays.asList(Objects.requireNonNull(playList.listFiles())));
        }
        for (File file : filesList) {
            // The map is still null only when no arguments were given; it is then built from the
            // listing indexes.
            if (queues == null) {
                queuesInit(filesList);
            }
            SoundModel soundModel = new SoundModel();
            soundModel.setName(file.getName());
            soundModel.setPath(file.getAbsolutePath());

            if (queues.get(soundModel.getName()) == null)
                queues.put(soundModel.getName(), filesList.size());
            soundModel.setOrder(queues.get(soundModel.getName()));
            soundModels.add(soundModel);
        }
    }

    /**
     * Gives each file its index in the listing, e.g. [a, b, c] becomes a=0, b=1, c=2.
     */
    private void queuesInit(List<File> filesList) {
        queues = new HashMap<>();
        for (File file : filesList) {
            queues.put(file.getName(), filesList.indexOf(file));
        }
    }

    /**
     * Repeats the folder scan of getSoundsByPath, then sorts the list and pushes it to the
     * adapter. It runs after a rename or an import, once the files on disk have changed.
     */
    private void updateSounds() {
        soundModels.clear();
        List<File> filesList = new ArrayList<>();
        File playList = new File(pathPlayList);
        if (playList.listFiles() != null) {
            filesList.clear();
            filesList.addAll(Arrays.asList(Objects.requireNonNull(playList.listFiles())));
        }
        for (File file : filesList) {
            if (queues == null) {
                queuesInit(filesList);
            }
            SoundModel soundModel = new SoundModel();
            soundModel.setName(file.getName());
            soundModel.setPath(file.getAbsolutePath());

            if (queues.get(soundModel.getName()) == null)
                queues.put(soundModel.getName(), filesList.size());
            soundModel.setOrder(queues.get(soundModel.getName()));
            soundModels.add(soundModel);
        }
        Collections.sort(soundModels);
        adapter.setData(soundModels);
    }

    @OnClick(R.id.btn_current_playlist_add_sounds)
    void onAddSoundsClick() {
        Intent sounds = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(pathPlayList);
        sounds.addCategory(Intent.CATEGORY_OPENABLE);
        sounds.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        sounds.setDataAndType(uri, "audio/*");
        // The request code is the length of this class's string form. onActivityResult compares
        // against the same expression, so both must change together.
        startActivityForResult(sounds, CurrentPlaylistFragment.class.toString().length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CurrentPlaylistFragment.class.toString().length()) {
            // A multiple pick arrives as ClipData, and a single pick may arrive only through
            // getData. The reload and save below run even when nothing came back, so a cancelled
            // pick still rewrites the stored order.
            if (data != null) {
                ClipData file = data.getClipData();
                if (file != null) {
                    for (int i = 0; i < file.getItemCount(); i++) {
                        Uri uri2 = file.getItemAt(i).getUri();
                        copyFileFromUri(context, uri2);
                    }
                } else {
                    copyFileFromUri(context, data.getData());
                }
            }
            updateSounds();
            savePositions(soundModels);
        }
    }

    /**
     * Treats the list order as the new truth. The map is cleared and each name gets its index,
     * e.g. [c, a, b] stores c=0, a=1, b=2, so removed names drop out. The adapter is refreshed
     * before the database write, which runs on an IO thread and only logs its outcome.
     */
    private void savePositions(List<SoundModel> soundModels) {
        this.soundModels = soundModels;
        queues.clear();
        for (SoundModel soundModel : this.soundModels
        ) {
            queues.put(soundModel.getName(), this.soundModels.indexOf(soundModel));
        }
        adapter.setData(soundModels);
        Completable.fromAction(() -> AppDatabase
                .getInstance(getContext())
                .playlistDao()
                .updateOrderMap(queues, namePlayList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Log.d("TAG123", "onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG123", "onError: ");
                    }
                });
    }

    @SuppressLint("Recycle")
    private void copyFileFromUri(Context context, Uri uri) {
        //open an InputStream by giving it the Uri you received earlier
        InputStream inputStream = null;
        OutputStream output = null;
        try {
            ContentResolver result = context.getContentResolver();
            // A null display name makes the File constructor below throw, and the catch turns that
            // into the toast.
            String path = DocumentFile.fromSingleUri(context, uri).getName();
            inputStream = result.openInputStream(uri);

            //open an OutputStream with the desired location to copy the input file
            File baseDir = new File(pathPlayList).getCanonicalFile();
            File outFile = new File(baseDir, path).getCanonicalFile();
            // Both paths are canonical, so a name whose parent is not the folder itself, such as
            // "sub/a.wav" or one containing "..", is rejected.
            if (!baseDir.equals(outFile.getParentFile())) {
                throw new IOException("Invalid file name: " + path);
            }
            output = new FileOutputStream(outFile);

            //copy the inputstream to the outputStream
            byte[] buffer = new byte[1000];
            int bytesRead;
            if (inputStream != null) {
                // read returns -1 at end of stream, which ends the loop. With a null input stream,
                // the output file is still created but stays empty.
                while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) >= 0) {
                    output.write(buffer, 0, bytesRead);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "File can nor save from this directory", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
