package net.telvino.operator.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.servers.ProtoServer;

/**
 * Periodic internet test: every PERIOD_MINUTES the work checks whether the device has a connected
 * network, keeps the answer (getLastState) and writes it to the server log when it changes. It only asks the system; it sends nothing anywhere.
 */
public class MyInternetTest extends Worker {

    /**
     * Unique work name: WorkManager keeps at most one schedule under it.
     */
    static final String WORK_NAME = "MyInternetTest";
    /**
     * The shortest period WorkManager allows.
     */
    static final long PERIOD_MINUTES = 15;

    /**
     * Written on the worker thread and read from others, hence volatile. A Boolean so that null
     * can mean no test yet.
     */
    private static volatile Boolean lastState;

    public MyInternetTest(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Schedules the test once per install: a schedule that already exists is kept. A failure to
     * reach WorkManager is logged and does not stop the caller (the application start).
     */
    public static void scheduleJob(Context context) {
        // Without a context nothing is scheduled, and the caller is not told.
        if (context == null) {
            return;
        }
        try {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                    MyInternetTest.class, PERIOD_MINUTES, TimeUnit.MINUTES).build();
            // KEEP leaves an existing schedule and its timing untouched, so calling this at every
            // start is harmless.
            getWorkManager(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        } catch (RuntimeException e) {
            Log.e("MyInternetTest", "scheduling failed", e);
        }
    }

    /**
     * WorkManager starts itself through its startup provider; where that provider did not run, it
     * is started here with the default configuration.
     */
    private static WorkManager getWorkManager(Context context) {
        try {
            return WorkManager.getInstance(context);
        } catch (IllegalStateException notInitialized) {
            // The application context, so WorkManager holds no activity.
            WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
            return WorkManager.getInstance(context);
        }
    }

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Result of the last test, null before the first one.
     */
    public static Boolean getLastState() {
        return lastState;
    }

    @NonNull
    @Override
    public Result doWork() {
        boolean connected = isNetworkConnected(getApplicationContext());
        // The null check comes first, so the unboxing in the comparison never meets null. The
        // first run always logs.
        if (lastState == null || lastState != connected) {
            lastState = connected;
            ProtoServer.LogWriter logWriter = ServerStore.getInstance().getLogWriter();
            if (logWriter != null) {
                logWriter.writeLine("Internet test: " + (connected ? "network connected" : "no network"));
            }
        }
        // Always success: a failed check is not retried, and the next test comes one period later.
        return Result.success();
    }
}
