// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer, not served). It plays no
// sound: it takes the playlist, keeps play/pause state, repeat mode, volume, the current track and
// a position that runs with the clock while playing. When a track's length can be read
// (MediaMetadataRetriever) the player moves on to the next track at its end, following the repeat
// mode. Every change is reported to the registered Player.EventListeners on the player's thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Uri> playlist = new ArrayList<>();
    private final Map<Integer, Long> durations = new HashMap<>();
    private final Runnable trackEnd = this::onTrackEnd;

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private int windowIndex;
    // Position at anchorTime; while playing the position grows with the clock from there.
    private long positionMs;
    private long anchorTime;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    /** Takes the playlist (a concatenation of progressive sources, or one source) from its start. */
    public void prepare(MediaSource mediaSource) {
        playlist.clear();
        durations.clear();
        collect(mediaSource, playlist);
        windowIndex = 0;
        positionMs = 0;
        anchorTime = SystemClock.elapsedRealtime();
        // Goes straight to READY, or to ENDED when the playlist is empty. ExoPlayer passes through
        // BUFFERING while it loads.
        state = playlist.isEmpty() ? STATE_ENDED : STATE_READY;
        changed();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        freezePosition();
        this.playWhenReady = playWhenReady;
        changed();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        // No listener hears of this, while ExoPlayer calls onRepeatModeChanged.
        this.repeatMode = repeatMode;
        schedule();
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    /** Stops playback; the playlist and position are kept, as in ExoPlayer. */
    public void stop() {
        freezePosition();
        state = STATE_IDLE;
        changed();
    }

    public void release() {
        stop();
        listeners.clear();
        playlist.clear();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs + (isPlaying() ? SystemClock.elapsedRealtime() - anchorTime : 0);
        long duration = duration(windowIndex);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void freezePosition() {
        positionMs = getCurrentPosition();
        anchorTime = SystemClock.elapsedRealtime();
    }

    private void changed() {
        schedule();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Arms the end-of-track callback when playing a track of known length. */
    private void schedule() {
        handler.removeCallbacks(trackEnd);
        long duration = isPlaying() ? duration(windowIndex) : 0;
        if (duration > 0) {
            handler.postDelayed(trackEnd, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void onTrackEnd() {
        if (repeatMode != REPEAT_MODE_ONE) {
            if (windowIndex + 1 < playlist.size()) {
                windowIndex++;
            } else if (repeatMode == REPEAT_MODE_ALL) {
                windowIndex = 0;
            } else {
                freezePosition();
                state = STATE_ENDED;
                changed();
                return;
            }
        }
        positionMs = 0;
        anchorTime = SystemClock.elapsedRealtime();
        schedule();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        }
    }

    /** Length of a track in ms, or 0 when it cannot be read. */
    private long duration(int index) {
        if (index < 0 || index >= playlist.size()) {
            return 0;
        }
        Long known = durations.get(index);
        if (known == null) {
            known = 0L;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, playlist.get(index));
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) {
                    known = Long.parseLong(value);
                }
            } catch (RuntimeException e) {
                // unreadable file: length unknown, the track does not end by itself
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
            durations.put(index, known);
        }
        return known;
    }

    private static void collect(MediaSource source, List<Uri> into) {
        if (source instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource concatenation = (ConcatenatingMediaSource) source;
            for (int i = 0; i < concatenation.getSize(); i++) {
                collect(concatenation.getMediaSource(i), into);
            }
        } else if (source instanceof ProgressiveMediaSource) {
            into.add(((ProgressiveMediaSource) source).getUri());
        }
    }
}
