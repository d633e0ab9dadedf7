/*
 * onStartCommand takes the folders, title and notification id from the subclass's folder name and
 * any extras. It then enters the foreground, lists the storage folder and requests every listed
 * file at once. Each download's listeners write the bytes or record the failure, then call
 * onFileDone, which calls finish once successes plus failures reach the listed total. An empty
 * folder, a failed listing or an exception while setting up the request go straight to finish. The
 * counters and path fields are instance state that each start command resets.
 */
package net.telvino.operator.services.FirmwareService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.screens.MainActivity;

/**
 * Started foreground service that downloads every firmware image under one Firebase Storage folder
 * (bins/&lt;type&gt;) into the bins/&lt;type&gt; folder under the app's DCIM files, showing progress in
 * a notification. FirmwareUpdateFragment starts one subclass per device type with the extras
 * below; a subclass only names its type, which also gives the folders when an extra is missing.
 */
public abstract class DownloadFirmwareService extends Service {

    /**
     * Keys of the optional intent extras read in onStartCommand; any extra that is absent keeps
     * the default built from getFirmwareFolder.
     */
    public static final String EXTRA_CHILD = "DOWNLOAD_FIRMWARE_SERVICE_CHILD";
    public static final String EXTRA_FILE_PATH = "DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH";
    public static final String EXTRA_CONTENT_TITLE = "DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE";
    public static final String EXTRA_ID_NOTIFICATION = "DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION";

    private static final String TAG = "DownloadFirmwareService";
    /**
     * Channel created in createNotification; updateNotification posts on the same channel.
     */
    private static final String CHANNEL_ID = "DownloadFirmwareService";
    /**
     * Largest image read into memory: 64 MiB.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 64;

    /**
     * Set in onCreate, which runs before any onStartCommand; it is the root of the default
     * Firebase Storage bucket.
     */
    private StorageReference mStorageRef;
    private String childPath;
    private String filePath;
    private String contentTitle;
    private int idNotification;
    /**
     * Files written and files failed in the current run; their sum is compared with the listed
     * count in onFileDone.
     */
    private int countFiles;
    private int countFailed;

    /**
     * Folder name of the device type, both in storage (bins/&lt;name&gt;) and on the phone.
     */
    protected abstract String getFirmwareFolder();

    @Override
    public void onCreate() {
        super.onCreate();
        mStorageRef = FirebaseStorage.getInstance().getReference();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String folder = getFirmwareFolder();
        // A null intent is treated like one without extras, so only the defaults apply.
        Bundle extras = intent != null ? intent.getExtras() : null;
        childPath = "bins/" + folder;
        // For folder kts this gives <app DCIM files dir>/Telvino_Operator_files/bins/kts, matching
        // childPath bins/kts.
        filePath = getExternalFilesDir(Environment.DIRECTORY_DCIM) + File.separator + "Telvino_Operator_files"
                + File.separator + "bins" + File.separator + folder;
        contentTitle = folder + " firmware";
        // Defaults to startId, so each start without an id extra posts under its own notification
        // id.
        idNotification = startId;
        if (extras != null) {
            // An extra that is absent, or that maps to null, keeps the default set above.
            childPath = extras.getString(EXTRA_CHILD, childPath);
            filePath = extras.getString(EXTRA_FILE_PATH, filePath);
            contentTitle = extras.getString(EXTRA_CONTENT_TITLE, contentTitle);
            idNotification = extras.getInt(EXTRA_ID_NOTIFICATION, idNotification);
        }
        // Reset on each start because the same instance serves every start; counts left from an
        // earlier run would make onFileDone finish too early.
        countFiles = 0;
        countFailed = 0;

        // createNotification reads contentTitle, so this call must come after the fields above are
        // set.
        startForeground(idNotification, createNotification(0, 0));

        File directory = new File(filePath);
        // If the folder cannot be made, the downloads still run; each write then throws an
        // IOException and is counted as failed.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Log.e(TAG, "Cannot create " + directory);
        }

        // Copies captured by the listeners, which run after this method has returned.
        final String title = contentTitle;
        final File targetDir = directory;
        try {
            // listAll returns the files and subfolders directly under childPath; only the files
            // (items) are downloaded, so subfolders are skipped.
            mStorageRef.child(childPath).listAll()
                    .addOnSuccessListener(listResult -> {
                        List<StorageReference> items = listResult.getItems();
                        // With no files, onFileDone would never be called, so the run is finished
                        // here with the text 0/0.
                        if (items.isEmpty()) {
                            finish(title, "0/0");
                            return;
                        }
                        for (StorageReference item : items) {
                            // All downloads start at once. A file larger than MAX_FILE_SIZE fails
                            // its task and lands in the failure listener. Listeners added without
                            // an executor run on the main thread, so the counters are only changed
                            // from that thread.
                            item.getBytes(MAX_FILE_SIZE)
                                    .addOnSuccessListener(bytes -> {
                                        // An image with the same name is replaced.
                                        File file = new File(targetDir, item.getName());
                                        try (OutputStream os = new FileOutputStream(file)) {
                                            os.write(bytes);
                                            countFiles++;
                                        } catch (IOException e) {
                                            Log.e(TAG, "Cannot write " + file, e);
                                            countFailed++;
                                        }
                                        // Called after a write attempt, whether it worked or not,
                                        // so each listed file is counted once.
                                        onFileDone(items.size(), title);
                                    })
                                    .addOnFailureListener(e -> {
                                        Log.e(TAG, "Cannot download " + item, e);
                                        countFailed++;
                                        onFileDone(items.size(), title);
                                    });
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "Cannot list " + childPath, e);
                        // The listing failed, so the error message becomes the final notification
                        // text.
                        finish(title, e.getLocalizedMessage());
                    });
        } catch (RuntimeException e) {
            // Catches an exception thrown while the request is being set up, before any listener
            // could report it.
            Log.e(TAG, "Cannot reach the firmware storage", e);
            finish(title, e.getLocalizedMessage());
        }
        // An interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Counts one finished file (downloaded or failed); the service stops when every file is done.
     */
    private void onFileDone(int total, String title) {
        // Example with 3 files: after one write and one failure, done is 2, so the bar shows 2 of
        // 3 and the text 1/3. When the third file is written, done is 3, and finish shows 2/3.
        int done = countFiles + countFailed;
        String text = MessageFormat.format("{0}/{1}", countFiles, total);
        if (done < total) {
            updateNotification(total, done, title, text);
        } else {
            finish(title, text);
        }
    }

    /**
     * max and progress of 0 remove the progress bar, leaving only the title and the result text.
     */
    private void finish(String title, String text) {
        updateNotification(0, 0, title, text);
        // false keeps the last notification visible after leaving the foreground.
        stopForeground(false);
        // Stops the service once the final notification is posted.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    private Notification createNotification(int max, int progress) {
        // Notification channels exist only from Android 8.0. Creating a channel that already
        // exists does not add a second one, so doing this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
        Intent notification = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a mutability flag
        // on every PendingIntent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notification, flags);

        // The first notification has no bar yet (0, 0) and a fixed preparing text;
        // updateNotification later replaces it.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(contentTitle)
                .setContentText("Preparing to download...")
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setContentIntent(pendingIntent)
                .setProgress(max, progress, false)
                .setOngoing(false)
                .build();
    }

    private void updateNotification(int max, int progress, String title, String text) {
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setProgress(max, progress, false)
                .setOngoing(false)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id as startForeground, so this replaces the foreground notification
        // instead of adding a new one.
        manager.notify(idNotification, notification);
    }
}
