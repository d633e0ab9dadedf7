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
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;

/**
 * Started service that downloads every file under one Firebase Storage folder into a local
 * directory, showing progress in a notification.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "ResultOfObjectAllocationIgnored"})
public class DownloadRuSoundsService extends Service {

    private NotificationManager manager;
    private StorageReference mStorageRef;
    private int countFiles;
    // Holds the service itself, set in onCreate.
    private Context context;
    String childPath;
    String filePath;
    String contentTitle;

    /**
     * Конструктор сервиса
     */
    public DownloadRuSoundsService() {
    }

    /**
     * Действия при создании сервиса
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mStorageRef = FirebaseStorage.getInstance().getReference();
        context = this;
    }

    /**
     * Действия при запуске сервиса
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing extras fall back to empty strings; if the intent has no extras at all, the
        // values from the previous start are reused.
        if(intent.getExtras() != null){
            childPath = intent.getExtras().getString("DownloadSoundsService_child","");
            filePath = intent.getExtras().getString("DownloadSoundsService_file_path","");
            contentTitle = intent.getExtras().getString("DownloadSoundsService_content_title","");
        }
        // Reset per start; a second start while downloads are running shares this counter with
        // them.
        countFiles = 0;
        //Отображаем уведомление о запуске сервиса
        startForeground(startId, createNotification(0, 0));

        // All downloads run asynchronously; this method returns before any file is written, and an
        // empty folder completes at once.
        mStorageRef.child(childPath).listAll().
                addOnSuccessListener(listResult -> {
                    if (listResult.getItems().isEmpty()) {
                        stopForeground(false);
                        ServerStore.getInstance().getSoundsBox().updateSoundList();
                    }
                    for (StorageReference item : listResult.getItems()) {
                        //При неудаче необходимо увеличить максимальный размер загружаемых файлов
                        item.getBytes(1024 * 1024 * 64).
                                addOnSuccessListener(bytes -> {
                                    // A file with the same name in the target directory is
                                    // overwritten.
                                    File file = new File(filePath, item.getName());
                                    try (OutputStream os = new FileOutputStream(file)) {
                                        os.write(bytes);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // A failed read or a write IOException still counts toward
                                    // completion.
                                    countFile(listResult.getItems().size());
                                })
                                .
                                        addOnFailureListener(e -> {
                                            e.printStackTrace();
                                            countFile(listResult.getItems().size());
                                        });
                    }
                })
                .
                        addOnFailureListener(Throwable::printStackTrace);
        // The service is not recreated after being killed, so an interrupted download is not
        // resumed.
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
        // Notification channels exist only from Android O; earlier versions ignore the channel id.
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
        // The PendingIntent is immutable where supported; newer Android versions require an
        // explicit mutability flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notification,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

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
        Notification notification = new NotificationCompat.Builder(this, "DownloadSoundsService")
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setProgress(max, progress, false)
                .setOngoing(false)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 is shared with the French and Spanish services, so their progress notifications
        // replace one another.
        manager.notify(2, notification);
    }

    /**
     * Counts one file, written or failed, in the progress notification. The counter is
     * incremented before both uses, so the text shows the new count, e.g. the second of four
     * files gives "2/4". After the last file the service leaves the foreground and the sound list
     * is refreshed.
     */
    private void countFile(int total) {
        updateNotification(total, ++countFiles, contentTitle,
                MessageFormat.format("{0}/{1}", countFiles, total));
        if (total == countFiles) {
            stopForeground(false);
            ServerStore.getInstance().getSoundsBox().updateSoundList();
        }
    }
}
