/*
 * Runs as a started Android service that copies every file in one Firebase Storage folder into a
 * local directory, taking the folder, the directory and the notification title from intent extras.
 * onStartCommand lists the folder, then requests each item's bytes. Success and failure listeners
 * share the countFiles counter, and once it reaches the item count they take the service out of
 * the foreground. createNotification supplies the first foreground notification, and
 * updateNotification reposts a progress notification under fixed id 1 after each written file.
 */
package net.telvino.operator.services.SoundService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import net.telvino.operator.R;
import net.telvino.operator.screens.MainActivity;

@SuppressWarnings({"ResultOfMethodCallIgnored", "ResultOfObjectAllocationIgnored"})
public class DownloadSoundsService extends Service {
    private NotificationManager manager;
    private StorageReference mStorageRef;
    // Items finished so far, written or failed; reset to 0 on each start and compared with the
    // listed item count to find the last one.
    private int countFiles;
    private Context context;
    // Storage folder path, local target directory and notification title, read from the start
    // intent's extras; a missing key gives "".
    String childPath;
    String filePath;
    String contentTitle;

    /**
     * Конструктор сервиса
     */
    public DownloadSoundsService() {
    }

    /**
     * Действия при создании сервиса
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Root reference of the default Firebase Storage bucket; each start resolves childPath
        // against it.
        mStorageRef = FirebaseStorage.getInstance().getReference();
        context = this;
    }

    /**
     * Действия при запуске сервиса
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras, the three fields keep the values of an earlier start, or stay null on
        // the first one.
        if(intent.getExtras() != null){
            childPath = intent.getExtras().getString("DownloadSoundsService_child","");
            filePath = intent.getExtras().getString("DownloadSoundsService_file_path","");
            contentTitle = intent.getExtras().getString("DownloadSoundsService_content_title","");
        }
        countFiles = 0;
        // Entering the foreground needs a notification at once, before any network work; with max
        // and progress both 0 it shows no progress bar.
        startForeground(startId, createNotification(0, 0));

        // All downloads run asynchronously; this method returns before any file is written, and an
        // empty folder completes at once.
        mStorageRef.child(childPath).listAll().
                addOnSuccessListener(listResult -> {
                    // An empty listing never enters the loop, so no listener could reach the end
                    // check; the service leaves the foreground here instead.
                    if (listResult.getItems().isEmpty()) {
                        stopForeground(false);
                    }
                    for (StorageReference item : listResult.getItems()) {
                        //При неудаче необходимо увеличить максимальный размер загружаемых файлов
                        item.getBytes(1024 * 1024 * 64).
                                addOnSuccessListener(bytes -> {
                                    // The local file takes the item's name inside filePath;
                                    // FileOutputStream truncates any file already there.
                                    File file = new File(filePath, item.getName());
                                    try (OutputStream os = new FileOutputStream(file)) {
                                        os.write(bytes);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // Listeners added without an executor run on the main thread,
                                    // so the shared counter is changed by one callback at a time.
                                    // With 3 items finishing in turn, the texts read "1/3", "2/3",
                                    // "3/3".
                                    updateNotification(listResult.getItems().size(),
                                            ++countFiles,
                                            contentTitle,
                                            MessageFormat.format("{0}/{1}",
                                                    countFiles,
                                                    listResult.getItems().size()));
                                    // A failed read or a write IOException still counts toward
                                    // completion.
                                    if (listResult.getItems().size() == countFiles) {
                                        // false keeps the last notification on screen after the
                                        // service leaves the foreground.
                                        stopForeground(false);
                                    }
                                })
                                .
                                        addOnFailureListener(e -> {
                                            e.printStackTrace();
                                            // The failure is counted without a notification
                                            // update; with 2 items where the first succeeded,
                                            // ++countFiles gives 2, which equals the size and ends
                                            // the run.
                                            if (listResult.getItems().size() == ++countFiles) {
                                                stopForeground(false);
                                            }
                                        });
                    }
                })
                .
                        addOnFailureListener(Throwable::printStackTrace);
        // If the system kills the process, the service is not recreated for this start.
        return START_NOT_STICKY;
    }

    /**
     * Действия при связывании сервиса
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Действия при остановке сервиса
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Создание уведомления
     *
     * @param max maximum progress for the notification
     * @param progress int current progress
     * @return built Notification
     */
    private Notification createNotification(int max, int progress) {
        // Channels exist only from Android O on; creating one again with the same id keeps a
        // single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "DownloadSoundsService",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
        Intent notification = new Intent(this, MainActivity.class);
        // The PendingIntent is created immutable; newer Android versions require an explicit
        // mutability flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notification,
                PendingIntent.FLAG_IMMUTABLE);

        // This builder and the one in updateNotification both post to the "DownloadSoundsService"
        // channel; a tap opens MainActivity.
        return new NotificationCompat.Builder(this, "DownloadSoundsService")
                .setContentTitle("Download sounds from server")
                .setContentText("Preparing to download...")
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setContentIntent(pendingIntent)
                .setProgress(max, progress, false)
                .setOngoing(false)
                .build();
    }

    /**
     * Обновление индикатора прогресса и уведоления
     *
     * @param max maximum progress for the notification
     * @param progress int current progress
     * @param contentTitle string for NotificationCompat setContentTitle()
     * @param contentText string for NotificationCompat setContentText()
     */
    private void updateNotification(int max, int progress, String contentTitle, String contentText) {
        // A fresh notification is built on each call, without a tap action; notify with the same
        // id 1 replaces the previous one.
        Notification notification = new NotificationCompat.Builder(this, "DownloadSoundsService")
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setProgress(max, progress, false)
                .setOngoing(false)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1, notification);
    }
}
