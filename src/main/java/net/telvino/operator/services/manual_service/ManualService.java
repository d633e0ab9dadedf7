/*
 * Queues each download named by a start intent on a single worker thread, after showing the
 * foreground notification at once. The worker streams the response into a partial file, posting
 * progress on each new percent, then renames it to the final name and posts a result. The pending
 * count and the latest start id are shared by the main thread and the worker under the service's
 * lock, and together they decide when the service may stop.
 */
package net.telvino.operator.services.manual_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.telvino.operator.R;

/**
 * Foreground service that saves a file the manual WebView offered for download. The intent carries
 * URL (the address the page gave), CONTENT_LENGTH (bytes, or -1 when unknown) and PATH (the folder,
 * Documents/manuals of the app's files); the file keeps the name the address gives it, so the file
 * explorer's manual tab lists it. Downloads run one after another; the service stops after the last.
 */
public class ManualService extends Service {

    private static final String CHANNEL_ID = "ManualService";
    /**
     * Progress uses this id; results use id 5, so they outlive stopForeground's removal of this
     * one.
     */
    private static final int NOTIFICATION_ID = 4;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private NotificationManager manager;
    /**
     * Downloads queued or running, raised before queuing and lowered in the worker's finally
     * block.
     */
    private int pending;
    /**
     * Given to stopSelf, which then stops only if this is still the newest start.
     */
    private int lastStartId;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Manual download", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so the notification must come up at once.
        synchronized (this) {
            // Recorded before the extras are checked, so an invalid start is covered too.
            lastStartId = startId;
        }
        startForeground(NOTIFICATION_ID, createNotification("Download manual", "Preparing to download...", 0, 0));
        if (intent == null || intent.getStringExtra("URL") == null || intent.getStringExtra("PATH") == null) {
            finishIfIdle();
            return START_NOT_STICKY;
        }
        final String url = intent.getStringExtra("URL");
        final long contentLength = intent.getLongExtra("CONTENT_LENGTH", -1L);
        final String path = intent.getStringExtra("PATH");
        synchronized (this) {
            // Counted before queuing, so a task finishing meanwhile cannot see zero and stop the
            // service.
            pending++;
        }
        executor.execute(() -> {
            try {
                download(url, contentLength, path);
            } catch (IOException e) {
                e.printStackTrace();
                manager.notify(NOTIFICATION_ID + 1, createNotification("Download manual", "Download failed", 0, 0));
            } finally {
                // Inside the lambda, this is the service, the same lock that finishIfIdle holds.
                synchronized (this) {
                    pending--;
                }
                finishIfIdle();
            }
        });
        return START_NOT_STICKY;
    }

    private void download(String address, long contentLength, String path) throws IOException {
        File dir = new File(path);
        // exists comes first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // With no content disposition or MIME type, the name comes from the address's last path
        // segment: .../guide.pdf gives guide.pdf.
        String fileName = URLUtil.guessFileName(address, null, null);
        File target = new File(dir, fileName);
        File partial = new File(dir, fileName + ".part");

        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            // Keeps only 2xx: 404 / 100 is 4, so it throws before any file is opened.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            // A non-positive total, such as -1 from a missing header, turns progress updates off.
            long total = contentLength > 0 ? contentLength : connection.getContentLengthLong();
            long done = 0;
            // Starting at -1 makes the first chunk post a notification, even at 0%.
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Computed in long to avoid overflow; 512000 of 2048000 bytes gives
                        // 51200000 / 2048000 = 25.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            manager.notify(NOTIFICATION_ID, createNotification(fileName, percent + "%", 100, percent));
                        }
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        // The finished file replaces one of the same name; a broken download leaves only the .part.
        if (target.exists()) target.delete();
        // renameTo signals failure only by returning false.
        if (!partial.renameTo(target)) {
            throw new IOException("Cannot rename " + partial + " to " + target);
        }
        manager.notify(NOTIFICATION_ID + 1, createNotification(fileName, "Saved to " + dir.getName(), 0, 0));
    }

    /**
     * Synchronized so that pending and lastStartId are read together against updates from both
     * threads.
     */
    private synchronized void finishIfIdle() {
        if (pending == 0) {
            stopForeground(true);
            // Stops only if no later start came in meanwhile.
            stopSelf(lastStartId);
        }
    }

    private Notification createNotification(String title, String text, int max, int progress) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setProgress(max, progress, false)
                .setOngoing(false)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops new tasks but does not interrupt a running download.
        executor.shutdown();
        super.onDestroy();
    }
}
