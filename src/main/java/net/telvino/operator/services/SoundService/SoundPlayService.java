/*
 * Plays the current playlist's audio files from a service, through an ExoPlayer that is shown in a
 * media notification. On creation it loads the current playlist from the database and turns each
 * file in the playlist folder into an item. Unless random mode shuffled the items, it sorts them
 * by stored order, then builds a looping concatenated source from them. The player is kept in a
 * static field, so other code can read it through getPlayer or replace it through
 * playMusicFromPlayList, which swaps in a single-track player. Volume comes from the app settings
 * and follows changes reported by the external sounds screen.
 */
package net.telvino.operator.services.SoundService;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.ExternalSoundsFragment;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.sounds.SoundsUtil;

public class SoundPlayService extends Service {
  /**
   * Static so that getPlayer and playMusicFromPlayList reach it without a service instance;
   * onCreate and playMusicFromPlayList each replace it, and onDestroy releases and clears it only
   * when a notification manager was built.
   */
  private static SimpleExoPlayer player;
  /**
   * Set only through setCurrentMusic, which playMusicFromPlayList calls with the file it starts.
   */
  private static File currentMusic;
  private PlayerNotificationManager playerNotificationManager;
  /**
   * Items in play order; the notification adapter indexes this list with the player's current
   * window index, so its order must match the order in which sources are added to the concatenated
   * source.
   */
  private List<SoundsServiceItem> soundsServiceItemList = new ArrayList<>();
  
  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means the service can be started but not bound.
    return null;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    SoundPlayService context = this;
    
    // The playlist query runs on the io scheduler and its result arrives on the main thread, where
    // the player and notification are built; onError is empty, so a failed query builds no player.
    AppDatabase.getInstance(this)
        .playlistDao()
        .getCurrentPlaylistService(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<PlaylistModel>() {
          @Override
          public void onSubscribe(Disposable d) {
          
          }

          @Override
          public void onSuccess(PlaylistModel playlistModel) {
            List<File> fileList = new ArrayList<>();
            List<SoundsServiceItem> soundsListTemp = new ArrayList<>();
            String pathPlayList = playlistModel.getPathPlayList();

            File currentPlayList = new File(pathPlayList);
            // listFiles returns null when the path is not a readable directory; the file list then
            // stays empty and the player is prepared with an empty source.
            if (currentPlayList.listFiles() != null) {
              fileList.clear();
              fileList.addAll(Arrays.asList(currentPlayList.listFiles()));
              // Shuffling here and skipping the sort later keeps the random order; otherwise the
              // stored orders decide the sequence.
              if (AppSettings.getRandomMusicMode()) {
                Collections.shuffle(fileList);
              }
            }

            for (File file : fileList) {
              SoundsServiceItem soundsItem = new SoundsServiceItem(Uri.parse(file.getAbsolutePath()),
                  file.getName(),
                  file.getName(), R.drawable.ic_frameicon_telvino);
              // Orders are keyed by file name, so a map entry "a.mp3" -> 3 gives that file's item
              // order 3.
              HashMap<String, Integer> orders = playlistModel.getOrders();
              if (orders != null) {
                // A file with no entry in the orders map keeps the item's default order.
                Integer order = orders.get(file.getName());
                if (order != null) {
                  soundsItem.setOrder(order);
                }
              }
              soundsListTemp.add(soundsItem);
            }

            // Stops any player already in the static field before the field is pointed at the new
            // one.
            if (player != null) {
              player.stop();
            }
            player = new SimpleExoPlayer.Builder(SoundPlayService.this).build();

            String userAgent = Util.getUserAgent(context, "audioapp");
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
            // The concatenated source starts empty and gets one progressive source per item in the
            // loop below.
            MediaSource mediaSource[] = new MediaSource[]{};

            ConcatenatingMediaSource concatPlayList = new ConcatenatingMediaSource(mediaSource);
            if (!AppSettings.getRandomMusicMode()) {
              // Sorts by ascending order, e.g. orders 2, 0, 1 become 0, 1, 2; because
              // Collections.sort is stable, equal orders, including the default 0, keep their
              // listed sequence.
              Collections.sort(soundsListTemp);
            }
            // The notification adapter reads this field, not the temporary list, so the items must
            // be copied here before the sources are built.
            soundsServiceItemList.addAll(soundsListTemp);
            for (SoundsServiceItem item :
                soundsServiceItemList) {
              MediaSource audioSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                  .createMediaSource(item.getSoundsUri());
              concatPlayList.addMediaSource(audioSource);
            }

            player.prepare(concatPlayList);
            player.setPlayWhenReady(true);
            // REPEAT_MODE_ALL wraps from the last track back to the first.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // SoundsUtil converts the stored volume setting to the value the player takes.
            player.setVolume(SoundsUtil.getVolumeFromInt(AppSettings.getMusicVolume()));
  
            // Later volume changes from the external sounds screen reach the static player through
            // onMusicValueChanged.
            ExternalSoundsFragment.setListener(value -> onMusicValueChanged(value));
            
            // Channel id "1" and notification id 1 are used; the listener below moves the service
            // into the foreground when the notification starts and out of it when the notification
            // is cancelled.
            playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(context,
                "1",
                R.string.app_name, 1, new PlayerNotificationManager.MediaDescriptionAdapter() {
                  @Override
                  public CharSequence getCurrentContentTitle(Player player) {
                    // Only an empty list is checked; otherwise the current window index picks the
                    // item at the same position as the playing source.
                    if (soundsServiceItemList.size() != 0) {
                      return soundsServiceItemList.get(player.getCurrentWindowIndex()).getSoundsTitle();
                    }
                    else return "Playlist is empty";
                  }

                  @Override
                  public PendingIntent createCurrentContentIntent(Player player) {

                    // Null means tapping the notification starts no activity.
                    return null;
                  }

                  @Override
                  public CharSequence getCurrentContentText(Player player) {
                    if (soundsServiceItemList.size() != 0) {
                      return soundsServiceItemList.get(player.getCurrentWindowIndex()).getSoundsDescription();
                    }
                    else return "Playlist is empty";
                  }

                  @Override
                  public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                    // Decodes the large icon each time the notification asks for it, so the
                    // callback is not needed.
                    return getBitmap(context, R.drawable.frame_icon_telvino);
                  }
                }, new PlayerNotificationManager.NotificationListener() {

                      @Override
                      public void onNotificationStarted(int notificationId, Notification notification) {
                        startForeground(notificationId, notification);
                      }

                      @Override
                      public void onNotificationCancelled(int notificationId) {
                        // Passing true also removes the notification.
                        stopForeground(true);
                      }
                    }
            );
            playerNotificationManager.setPriority(1);
            playerNotificationManager.setPlayer(player);

            // The session is activated and its token is handed to the notification manager, which
            // ties the notification to this media session.
            MediaSessionCompat mediaSessionCompat =
                new MediaSessionCompat(context, "MediaSessionCompat");
            mediaSessionCompat.setActive(true);
            playerNotificationManager.setMediaSessionToken(mediaSessionCompat.getSessionToken());
          }
  
          private void onMusicValueChanged(int value) {
            // Ignores volume changes that arrive while no player exists.
            if (player != null) {
              player.setVolume(SoundsUtil.getVolumeFromInt(value));
            }
          }
  
          @Override
          public void onError(Throwable e) {
        
          }
        });
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public boolean stopService(Intent name) {
    return super.stopService(name);
  }

  @Override
  public void onDestroy() {
    // The player is released only when onSuccess got as far as building the notification manager;
    // the player is detached from the manager before it is released.
    if (playerNotificationManager != null) {
      playerNotificationManager.setPlayer(null);
      player.release();
      player = null;
    }
    super.onDestroy();
  }
  
  /**
   * BitmapFactory returns null when the resource cannot be decoded as a bitmap.
   */
  public static Bitmap getBitmap(Context context, int drawableId) {
    return BitmapFactory.decodeResource(context.getResources(), drawableId);
  }
  
  /**
   * Returns null before the playlist loads and after onDestroy has cleared the player.
   */
  public static SimpleExoPlayer getPlayer() {
    return player;
  }
  
  public static File getCurrentMusic() {
    return currentMusic;
  }
  
  public static void setCurrentMusic(File currentMusic) {
    SoundPlayService.currentMusic = currentMusic;
  }
  
  /**
   * Builds a new single-track player on repeat and puts it in the static field after releasing the
   * player held before.
   */
  public static void playMusicFromPlayList(File file) {
    setCurrentMusic(file);
    if (player != null) {
      player.release();
    }
    // This static method has no service instance, so the player is built with the context kept in
    // AppSettings.
    player = new SimpleExoPlayer.Builder(AppSettings.context).build();
    ConcatenatingMediaSource concatPlayList = new ConcatenatingMediaSource();
    // Title and description both take the file name, but only the URI is used here.
    SoundsServiceItem item = new SoundsServiceItem(
        Uri.parse(file.getAbsolutePath()),
        file.getName(),
        file.getName(),
        R.drawable.ic_frameicon_telvino);
    
    DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(
        AppSettings.context,
        Util.getUserAgent(
            AppSettings.context,
            "audioapp"));
    
    MediaSource audioSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
        .createMediaSource(item.getSoundsUri());
    
    concatPlayList.addMediaSource(audioSource);
    
    player.prepare(concatPlayList);
    player.setPlayWhenReady(true);
    player.setRepeatMode(Player.REPEAT_MODE_ALL);
    // Volume is read from the settings again, as in onCreate.
    player.setVolume(SoundsUtil.getVolumeFromInt(AppSettings.getMusicVolume()));
  }
}
