/*
 * Sets up process-wide state when the app starts, and offers two static helpers: one returns the
 * application context, the other checks whether a service is running. onCreate turns on crash
 * reporting, stores the context in a static field and schedules a job. It then initializes the
 * ServerStore singleton in a fixed order, because later steps read objects made by earlier ones:
 * the logger, then parts built from its log factory or log writer, then the repository, and last
 * the statistic manager.
 */
package net.telvino.operator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.HiltAndroidApp;

import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.services.MyInternetTest;

@HiltAndroidApp
public class OperatorApplication extends Hilt_OperatorApplication {
	protected static Context context;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		//--- crash analytics for release
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
		// The context is stored before scheduleJob because scheduleJob reads it back through
		// getAppContext; any call made before this assignment would get null.
		context = getApplicationContext();
		
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		
		MyInternetTest.scheduleJob(OperatorApplication.getAppContext());
		
		ServerStore serverStore = ServerStore.getInstance();
		serverStore.initLogger(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
		//--- init interface, after logger
		serverStore.initHolder(serverStore.getLogFactory());
		
		//--- init error statistic
		serverStore.initStatisticController(serverStore.getLogWriter());
		
		//--- init main data storage
		serverStore.initRepository(context);
		
		//--- init error report
		serverStore.initErrorReportManager(serverStore.getLogWriter());
		
		//--- init statistic manager
		serverStore.initStatisticManager(serverStore.getFiscalStatisticRepository(), serverStore.getStatisticInternetController());
		
	}
	
	public static Context getAppContext () {
		return OperatorApplication.context;
	}
	
	/**
	 * является ли сервис запущенным??
	 *
	 * @param serviceClass класс вызываемого сервиса
	 */
	public static boolean isMyServiceRunning (Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) OperatorApplication.getAppContext().getApplicationContext().getSystemService(ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		
		// Compares the fully qualified class name with each running service the ActivityManager
		// reports, with no limit on the list size. It returns true on the first match and false if
		// nothing matches or the manager is unavailable.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices (Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
