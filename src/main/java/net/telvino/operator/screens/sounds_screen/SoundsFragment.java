/*
 * Hosts the sounds screen. On creation it builds a folder tree under the app's external DCIM files
 * directory and, the first time, stores a default playlist in the database. Its view shows an
 * internal-sounds page and an external-sounds page in a ViewPager tied to a TabLayout. A reset
 * button opens a confirmation dialog that turns sound playback off and broadcasts the change over
 * RxBus.
 */
package net.telvino.operator.screens.sounds_screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import net.telvino.operator.R;
import net.telvino.operator.RxBus;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.screens.sounds_screen.adapters.ViewPagerAdapter;
import net.telvino.operator.screens.sounds_screen.interfaces.IPlayListParameters;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.ExternalSoundsFragment;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.InternalSoundsFragment;
import net.telvino.operator.util.AppSettings;

@AndroidEntryPoint
public class SoundsFragment extends Hilt_SoundsFragment {

    /**
     * Static, so every instance shares it and each newInstance call replaces it. onViewCreated
     * passes it to the external-sounds page, so newInstance must run before the view is built.
     */
    private static IPlayListParameters iPlayListParameters;
    private Context context;

    public static SoundsFragment newInstance(IPlayListParameters lIPlayListParameters) {
        final SoundsFragment soundsFragment = new SoundsFragment();
        iPlayListParameters = lIPlayListParameters;
        return soundsFragment;
    }

    @BindView(R.id.tl_fragment_sound_headers) TabLayout tabLayout;
    @BindView(R.id.vp_fragment_sound) ViewPager vpSounds;
    @BindView(R.id.btn_fragment_sounds_reset_settings) AppCompatButton btnResetSettings;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();

        // Every path joins getExternalFilesDir(DCIM) with fixed folder names, so all five folders
        // sit under the same Telvino_Operator_files root.
        final File pathPlayListExternalSound = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator + "Telvino_Operator_files" +
                File.separator + "External_sounds" +
                File.separator + "Default_playlist");

        final File pathInternalSoundRU;
        final File pathInternalSoundEN;
        final File pathInternalSoundFR;
        final File pathInternalSoundES;

        pathInternalSoundRU = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator + "Telvino_Operator_files" +
                File.separator + "Internal_sounds" +
                File.separator + "ru_sounds");

        pathInternalSoundEN = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator + "Telvino_Operator_files" +
                File.separator + "Internal_sounds" +
                File.separator + "eng_sounds");

        pathInternalSoundFR = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator + "Telvino_Operator_files" +
                File.separator + "Internal_sounds" +
                File.separator + "french_sounds");

        pathInternalSoundES = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator + "Telvino_Operator_files" +
                File.separator + "Internal_sounds" +
                File.separator + "spanish_sounds");

        // Setup runs only when none of the five folders exist, so partial state is left alone. If,
        // say, only ru_sounds exists, no folder is created and no default playlist is inserted.
        if (!pathPlayListExternalSound.exists() &&
                !pathInternalSoundRU.exists() &&
                !pathInternalSoundEN.exists() &&
                !pathInternalSoundFR.exists() &&
                !pathInternalSoundES.exists()) {

            // The default playlist is marked current and stores the absolute path of the external
            // Default_playlist folder.
            final PlaylistModel playlistModel = new PlaylistModel();
            playlistModel.setNamePlayList("Default_playlist");
            playlistModel.setDescriptionPlayList("Default_playlist");
            playlistModel.setCurrentPlayList(true);
            playlistModel.setPathPlayList(pathPlayListExternalSound.getAbsolutePath());

            // Folder creation and the database insert run together on the IO scheduler because
            // both touch storage; the result is delivered on the main thread.
            Completable.fromAction(() -> {

                pathPlayListExternalSound.mkdirs();
                pathInternalSoundRU.mkdirs();
                pathInternalSoundEN.mkdirs();
                pathInternalSoundFR.mkdirs();
                pathInternalSoundES.mkdirs();

                AppDatabase.getInstance(context)
                        .playlistDao()
                        .insertPlaylist(playlistModel);

            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            d.isDisposed();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure from mkdirs or the insert is only printed, and the screen
                            // carries on without a default playlist.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() { }
                    });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        final View view = inflater.inflate(R.layout.fragment_sounds, container, false);
        // Binding fills tabLayout, vpSounds and btnResetSettings and wires the reset click, so
        // these fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Page order fixes tab order: index 0 holds InternalSoundsFragment, and index 1 holds
        // ExternalSoundsFragment, which receives the static callback.
        viewPagerAdapter.addFragment(InternalSoundsFragment.Companion.newInstance(), context.getString(R.string.sounds_external_sounds));
        viewPagerAdapter.addFragment(ExternalSoundsFragment.newInstance(iPlayListParameters), context.getString(R.string.sounds_internal_sounds));
        vpSounds.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds one tab per adapter page with the adapter's titles, so it must
        // follow setAdapter.
        tabLayout.setupWithViewPager(vpSounds);
        tabLayout.getTabAt(0).select();
    }

    @OnClick(R.id.btn_fragment_sounds_reset_settings)
    void onResetSoundSettings () {
        // Changes apply only on confirmation; a false result leaves every setting as it was.
        SimpleDialogBuilder.newBuilder()
                .setTitle(getString(R.string.sounds_reset_settings_header))
                .setMessage(getString(R.string.sounds_reset_settings_message))
                .setISimpleDialog(isConfirmed -> {
                    if (isConfirmed) {
                        // On confirm, playback is switched off, the setting under
                        // KEY_DO_NOT_SHOW_AGAIN_DIALOG is cleared, and false is published to RxBus
                        // subscribers.
                        AppSettings.setIsPlaySounds(false);
                        AppSettings.clearSettings("KEY_DO_NOT_SHOW_AGAIN_DIALOG");
                        RxBus.getInstance().publishNewSound(false);
                    }
                }).build()
                .show(getChildFragmentManager(), "RESET_SETTINGS_TAG");
    }

}
