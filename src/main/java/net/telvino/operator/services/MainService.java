/*
 * Started-only background service tied to the ServerStore singleton. It takes the singleton when
 * created and stops its servers when destroyed. onBind returns null, so clients can start the
 * service but cannot bind to it.
 */
package net.telvino.operator.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;

import net.telvino.operator.proto_communication.ServerStore;

public class MainService extends Service {

    // Fields
    ServerStore mServerStore;
    Thread tempThread;
    private volatile boolean tempVar = true;

    @Override
    public void onCreate() {
        // Get base object
        mServerStore = ServerStore.getInstance();

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default Service restart behaviour for the returned start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("serviceDestroy", "destroy");
        this.tempVar = false;
        // Server shutdown is tied to the service's destruction.
        ServerStore.getInstance().stopServers();

        super.onDestroy();
    }
}
