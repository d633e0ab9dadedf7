// Stand-in for com.google.android.exoplayer2.ui.PlayerNotificationManager (ExoPlayer UI, not
// served). It listens to the player it is given and keeps a notification for it: posted while the
// player is buffering or ready (title, text, large icon and content intent from the app's
// MediaDescriptionAdapter, a play or pause icon), refreshed on every player change, removed when
// the player stops, ends or is taken away. The app's NotificationListener hears when the
// notification starts and when it is cancelled. There are no media buttons (no MediaStyle).
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {

    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {
        default void onNotificationStarted(int notificationId, Notification notification) {
        }

        default void onNotificationCancelled(int notificationId) {
        }
    }

    /** Lets the adapter hand over a large icon that it loads later. */
    public final class BitmapCallback {
        private BitmapCallback() {
        }

        /**
         * In this stub any callback, even one handed out for an earlier track, sets the icon at
         * once, and a null bitmap clears it; ExoPlayer ignores null and drops a bitmap whose
         * callback belongs to an earlier notification.
         */
        public void onBitmap(Bitmap bitmap) {
            laterIcon = bitmap;
            update();
        }
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final NotificationListener notificationListener;
    private final NotificationManager notificationManager;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The notification is rebuilt at once on the player's thread in this stub, where
            // ExoPlayer posts the update to a main-thread handler.
            update();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            laterIcon = null;
            update();
        }
    };

    private Player player;
    private int priority = NotificationCompat.PRIORITY_LOW;
    private MediaSessionCompat.Token mediaSessionToken;
    private Bitmap laterIcon;
    private boolean started;

    private PlayerNotificationManager(Context context, String channelId, int notificationId,
                                      MediaDescriptionAdapter mediaDescriptionAdapter,
                                      NotificationListener notificationListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.notificationListener = notificationListener;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static PlayerNotificationManager createWithNotificationChannel(
            Context context, String channelId, int channelName, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(channelName),
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new PlayerNotificationManager(context, channelId, notificationId, mediaDescriptionAdapter,
                notificationListener);
    }

    /**
     * This stub accepts any thread and any player; ExoPlayer's setPlayer requires the main thread
     * and a player whose application looper is the main looper.
     */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        laterIcon = null;
        if (player != null) {
            player.addListener(playerListener);
        }
        update();
    }

    public void setPriority(int priority) {
        this.priority = priority;
        update();
    }

    /** Kept only: without androidx.media there is no MediaStyle to attach it to. */
    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        mediaSessionToken = token;
    }

    private void update() {
        boolean show = player != null
                && (player.getPlaybackState() == Player.STATE_BUFFERING || player.getPlaybackState() == Player.STATE_READY);
        if (show) {
            Notification notification = build(player);
            notificationManager.notify(notificationId, notification);
            if (!started) {
                started = true;
                if (notificationListener != null) {
                    notificationListener.onNotificationStarted(notificationId, notification);
                }
            }
        } else if (started) {
            started = false;
            notificationManager.cancel(notificationId);
            if (notificationListener != null) {
                notificationListener.onNotificationCancelled(notificationId);
            }
        }
    }

    private Notification build(Player player) {
        Bitmap largeIcon = laterIcon != null ? laterIcon
                : mediaDescriptionAdapter.getCurrentLargeIcon(player, new BitmapCallback());
        // The small icon here switches between the platform play and pause drawables; ExoPlayer
        // uses one fixed icon, set through setSmallIcon.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(player.isPlaying() ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player))
                .setLargeIcon(largeIcon)
                .setPriority(priority)
                .setOngoing(player.isPlaying())
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .build();
    }
}
