/*
 * Loads sound files from four language folders and from the sub-folders of an external folder into
 * a single-stream SoundPool on an io thread, recording each file's duration. play() queues a sound
 * name while internal sounds are enabled. A polling loop plays queued names in order, sleeping for
 * each sound's length before removing it from the queue. The loop stops once the setting is off
 * and is restarted by a reload or a new-sound RxBus signal, with the pollRunning flag, guarded by
 * this object's monitor, preventing two loops. simplePlay skips the queue and plays a sound at
 * once.
 */
package net.telvino.operator.util.sounds;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.Timed;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.telvino.operator.RxBus;
import net.telvino.operator.enums.TypeSounds;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.LogManager;

public class SoundsBox {

    /**
     * One stream means only one sound is meant to sound at a time; the queue's sleep keeps queued
     * sounds from overlapping on it.
     */
    private static final int MAX_STREAMS = 1;

    private Context context;

    /**
     * Created by initSoundPool before loadLocalSound runs, because loading calls rSoundPool.load.
     */
    SoundPool rSoundPool;

    /**
     * Copy-on-write lists, because the io thread rebuilds rSounds and adds to currentSounds while
     * the polling thread iterates them; each iteration walks a snapshot, so it never fails on
     * concurrent changes.
     */
    private List<SoundItem> rSounds = new CopyOnWriteArrayList<>();
    /**
     * Queue of sound names waiting to play; duplicates are allowed and each copy plays once.
     */
    private List<String> currentSounds = new CopyOnWriteArrayList<>();
    /**
     * True while a polling loop is subscribed; read and written only under this object's monitor.
     */
    private boolean pollRunning;

    public SoundsBox(Context context) {
        this.context = context;
        // The pool must exist before loadLocalSound, which loads every file into it.
        initSoundPool();
        loadLocalSound();
        // Each new-sound signal starts the polling loop via initSoundPollObservable unless it is already running.
        RxBus.getInstance().listenNewSound()
             .subscribeOn(Schedulers.io())
             .subscribe(new Observer<Boolean>() {
                 @Override
                 public void onSubscribe(Disposable d) {
                    d.isDisposed();
                 }

                 @Override
                 public void onNext(Boolean aBoolean) {
                    // The Boolean value is ignored; any signal only makes sure a polling loop is
                    // running.
                    initSoundPollObservable();
                 }

                 @Override
                 public void onError(Throwable e) {
                    e.printStackTrace();
                 }

                 @Override
                 public void onComplete() {

                 }
             });
    }

    private void initSoundPool() {
        rSoundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();

    }

    /**
     * Re-scans all folders; because loading clears rSounds first, lookups made during a reload may
     * find no match.
     */
    public void updateSoundList() {
      loadLocalSound();
    }

    private void loadLocalSound() {
      Completable.fromRunnable(() -> {
        // Cleared before rebuilding, so readers on other threads can see an empty or partly filled
        // list until this loop ends.
        rSounds.clear();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        File ruSounds = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator  + "Telvino_Operator_files" + File.separator + "Internal_sounds" +
                File.separator + "ru_sounds");
        File engSounds = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator  + "Telvino_Operator_files" + File.separator + "Internal_sounds" +
                File.separator + "eng_sounds");
        File frenchSounds = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator  + "Telvino_Operator_files" + File.separator + "Internal_sounds" +
                File.separator + "french_sounds");
        File spanishSounds = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator  + "Telvino_Operator_files" + File.separator + "Internal_sounds" +
                File.separator + "spanish_sounds");
        File externalSoundsDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) +
                File.separator  + "Telvino_Operator_files" + File.separator + "External_sounds" +
                File.separator);

        // Files from all four language folders are collected in this order; a folder whose
        // listFiles returns null, for example because it is missing, is skipped.
        List<File> sounds = new ArrayList<>();
        if(ruSounds.listFiles() != null)
          sounds.addAll(Arrays.asList(Objects.requireNonNull(
            ruSounds.listFiles())));
        if(engSounds.listFiles() != null)
          sounds.addAll(Arrays.asList(Objects.requireNonNull(
            engSounds.listFiles())));
        if(frenchSounds.listFiles() != null)
          sounds.addAll(Arrays.asList(Objects.requireNonNull(
            frenchSounds.listFiles())));
        if(spanishSounds.listFiles() != null)
          sounds.addAll(Arrays.asList(Objects.requireNonNull(
            spanishSounds.listFiles())));

        // external sounds are grouped in sub-folders
        File[] files = externalSoundsDir.listFiles();
        // Only one level of sub-folders is read; a plain file directly under External_sounds
        // returns null from listFiles and adds nothing.
        if(files != null)
          for (File file: files) {
            File[] filesSub = file.listFiles();
            if(filesSub != null)
              sounds.addAll(Arrays.asList(filesSub));
          }

        for (File s:sounds) {
          try {
          // Formatting a single String argument with "{0}" yields the path unchanged.
          String sound = MessageFormat.format("{0}", s.getAbsolutePath());
          mediaMetadataRetriever.setDataSource(context, Uri.parse(s.getAbsolutePath()));
          // The duration in milliseconds is later used as the sleep time after playing. parseInt
          // throws if it is missing, which skips this file.
          String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
          SoundItem item = new SoundItem(sound);
          item.setSoundDuration(Integer.parseInt(durationStr));
          // Priority 1; the returned id is what play() uses later, and the name is what queued
          // entries are matched against.
          item.setSoundId(rSoundPool.load(sound, 1));
          rSounds.add(item);
          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        }
        // Started after the list is built, so names queued earlier can find their items on the
        // next tick.
        initSoundPollObservable();
      }).subscribeOn(Schedulers.io())
        .subscribe(new CompletableObserver() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }
        });
    }

    // polls the queue every 500 ms and plays queued sounds one after another
    private synchronized void initSoundPollObservable() {
        // A second call while a loop is running returns at once; synchronized stops the
        // constructor's load and an RxBus signal from both starting a loop.
        if (pollRunning) {
            return;
        }
        pollRunning = true;
        // Ticks every 500 ms; takeUntil passes the tick on which the setting reads false and then
        // completes, so the handler runs once more before onComplete resets the flag.
        Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .timeInterval()
                .takeUntil(timed -> !AppSettings.getPlayIsInternalSounds())
                .subscribeOn(Schedulers.single())
                .subscribe(new Observer<Timed<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        d.isDisposed();
                    }

                    @Override
                    public void onNext(Timed<Long> o) {
                        // Iterates a snapshot of the queue taken at the start of the tick; names
                        // added meanwhile wait for a later tick.
                        Observable.fromIterable(SoundsBox.this.currentSounds)
                                  .subscribe(new Observer<String>() {
                                      @Override
                                      public void onSubscribe(Disposable d) {
                                          d.isDisposed();
                                      }

                                      @Override
                                      public void onNext(String s) {
                                          // The first item whose name matches is played and the
                                          // inner loop breaks; a name with no matching item stays
                                          // queued and is tried again on every tick.
                                          for(SoundItem soundItem : SoundsBox.this.rSounds) {
                                              if(soundItem.getName().equals(s)) {
                                                  try {
                                                      // Both channels take the event volume scaled by
                                                      // getVolumeFromInt, for example 80 becomes 0.8f;
                                                      // priority is 1, loop 0 plays the sound once, and
                                                      // rate 1.05 plays it slightly fast.
                                                      rSoundPool.play(soundItem.getSoundId(), SoundsUtil.getVolumeFromInt(AppSettings.getEventSoundsVolume()), SoundsUtil.getVolumeFromInt(AppSettings.getEventSoundsVolume()), 1, 0, 1.05f);
                                                      // Blocks this thread for the sound's length from the
                                                      // metadata, for example 900 ms, so the next queued
                                                      // name starts only after this one ends.
                                                      TimeUnit.MILLISECONDS.sleep(soundItem.getSoundDuration());
                                                      // Removes the first equal entry, so if "three" is
                                                      // queued twice, the second copy plays on its own
                                                      // turn.
                                                      currentSounds.remove(s);
                                                      LogManager.i("Sounds", soundItem.getName() + " duraction - " + soundItem.getSoundDuration());
                                                      break;
                                                  } catch (InterruptedException e) {
                                                      // After an interrupt the name is not removed, so it
                                                      // stays queued for a later tick.
                                                      e.printStackTrace();
                                                  }
                                              }
                                          }
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          e.printStackTrace();
                                      }

                                      @Override
                                      public void onComplete() {

                                      }
                                  });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        synchronized (SoundsBox.this) {
                            // Reset under the same monitor as the guard, so a later call can start
                            // a fresh loop after this one fails.
                            pollRunning = false;
                        }
                    }

                    @Override
                    public void onComplete() {
                        synchronized (SoundsBox.this) {
                            // Completion happens once internal sounds are turned off; clearing the
                            // flag lets the next reload or new-sound signal restart polling.
                            pollRunning = false;
                        }
                    }
                });
    }

    public void play(String sound) {
        if (AppSettings.getPlayIsInternalSounds()) {
            // Only queues the name, and nothing is queued while internal sounds are disabled; the
            // name must equal a SoundItem name, meaning the file name without ".wav", or it will
            // never play.
            currentSounds.add(sound);
        }
    }

  /**
   * Maps a countdown value in seconds to its spoken sound, for example 30 to THIRTY_SECONDS; any
   * value without a case, such as 45, plays nothing.
   */
  public void playSoundForPreTimer(int sec) {
    switch (sec) {
      case 1:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.ONE));
        break;
      case 2:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.TWO));
        break;
      case 3:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.THREE));
        break;
      case 4:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.FOUR));
        break;
      case 5:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.FIVE));
        break;
      case 6:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.SIX));
        break;
      case 7:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.SEVEN));
        break;
      case 8:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.EIGHT));
        break;
      case 9:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.NINE));
        break;
      case 10:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.TEN));
        break;
      case 30:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.THIRTY_SECONDS));
        break;
      case 60:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.ONE_MINUTE));
        break;
      case 120:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.TWO_MINUTE));
        break;
      case 180:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.THREE_MINUTE));
        break;
      case 300:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.FIVE_MINUTE));
        break;
      case 600:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.TEN_MINUTE));
        break;
      case 900:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.FIFTEEN_MINUTES));
        break;
      case 1200:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.TWENTY_MINUTES));
        break;
      case 1800:
        play(TypeSounds.getCurrentLanguageSound(TypeSounds.THIRTY_MINUTES));
        break;
    }
  }

  /**
   * Plays at once, bypassing the queue and the internal-sounds setting, and plays every item whose
   * name matches, not only the first.
   */
  public void simplePlay(String sound) {
        for(SoundItem soundItem : rSounds) {
            if(soundItem.getName().equals(sound)) {
                rSoundPool.play(soundItem.getSoundId(), SoundsUtil.getVolumeFromInt(AppSettings.getEventSoundsVolume()), SoundsUtil.getVolumeFromInt(AppSettings.getEventSoundsVolume()), 1, 0, 1.05f);
            }
        }
    }

}
