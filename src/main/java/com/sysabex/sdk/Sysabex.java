/*
 * Connects a host Android app to a separate companion service app over Binder, forwarding crashes,
 * issues, logs, screenshots and video frames to it. The static initialize methods create the
 * single instance, start crash logging and activity tracking, build app and library info, and then
 * try to bind the companion service; if the companion is missing or binding fails, a full-screen
 * overlay offers an install link and then ends the process. Once bound, UtServiceConnection sends
 * package info and starts a periodic task that drains the shared log queue. Commands from the
 * companion arrive as broadcasts and are handled by mReceiver. Every static entry point checks
 * mInstance, so none of them does anything until initialize has run.
 */
package com.sysabex.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import com.sysabex.common.containers.ExtraDataMap;
import com.sysabex.common.db.model.Screenshot;
import com.sysabex.common.managers.SchedulerManager;
import com.sysabex.common.models.ActivationMode;
import com.sysabex.common.models.AppInfo;
import com.sysabex.common.models.InitData;
import com.sysabex.common.models.LibraryInfo;
import com.sysabex.common.models.LockingMode;
import com.sysabex.common.models.LogData;
import com.sysabex.common.tools.Log;
import com.sysabex.common.tools.MetadataReader;
import com.sysabex.common.transactions.TransactionConverter;
import com.sysabex.common.utils.TransactCode;
import com.sysabex.sdk.utility.ActivityTracker;
import com.sysabex.sdk.utility.CrashLogger;
import com.sysabex.sdk.utility.LockScreen;
import com.sysabex.sdk.utility.Logger;
import com.sysabex.sdk.utility.StringProvider;
import com.sysabex.sdk.utility.screenshot.DefaultScreenShotProvider;
import com.sysabex.sdk.utility.screenshot.IScreenshotListener;
import com.sysabex.sdk.utility.screenshot.IScreenshotProvider;
import com.sysabex.sdk.utility.screenshot.IVideoScreenshotListener;
import com.sysabex.sdk.utility.screenshot.ScreenshotProvider;
import com.sysabex.sdk.utility.screenshot.VideoServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the crash, screenshot, log and video listener interfaces so that CrashLogger, the
 * screenshot providers, Logger, ActivityTracker and VideoServiceManager all call back into the one
 * instance, which relays each event through mConnection.
 */
public final class Sysabex implements CrashLogger.IListener,
        IScreenshotListener, Logger.OnTrackerLogListener,
        IVideoScreenshotListener {

    /**
     * Caret-separated key:value pairs that getLibKeyValue parses into LibraryInfo. The whole
     * string is also sent unchanged in the package-info parcel and inside the InitData JSON.
     */
    static final public String LIB_VERSION = "_SRETSETREBUKDSREVB^version:2.3.4^build:2.3.4^api:2.0^type:Beta^SRETSETREBUKDSREVE_";

    /**
     * Assigned only by the three-argument initialize. A second initialize after start reuses it
     * rather than creating a new instance.
     */
    private static Sysabex mInstance;
    /**
     * Set to true at the end of start and not reset anywhere in this class, so start and the full
     * initialize path run once per process.
     */
    private static boolean mIsStarted;

    private static final String SYSABEX_APP = "com.sysabex.identity";
    private static final String SYSABEX_SERVICE = "com.sysabex.identity.services.SysabexService";
    private static final String SYSABEX_INSTALL = "https://beta.sysabex.com/m";
    private static final String PLATFORM_TYPE = "2";

    /**
     * Defaults are replaced by every initialize call and later read by sendPackageInfo when the
     * service connects.
     */
    private static ActivationMode mActivationMode = ActivationMode.Widget;
    private static LockingMode mLockingMode = LockingMode.DisableSysabex;

    private static AppInfo mAppInfo;
    private static LibraryInfo mLibInfo;

    private LockScreen mLockScreen;
    /**
     * Absolute path of the external cache directory, or empty when it is unavailable. It is static
     * so getAppDir works before an instance exists.
     */
    private static String mAppDir = "";
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Each connection method
     * checks it first, so calls made before binding are silently dropped.
     */
    private IBinder mBinder;

    private static boolean mIsIgnore = false;
    private Application mApp;
    private String mScreenShotFolder;
    private IScreenshotProvider mScreenshotProvider;
    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class.
     * Screenshot completion and the install action are posted to it.
     */
    private static Handler mHandler = new Handler();
    /**
     * Set by saveScreenshot and cleared only after onScreenshotSaved runs on mHandler, so
     * broadcasts that arrive during a capture are ignored.
     */
    private boolean mIsScreenshotInProgress = false;
    /**
     * Buffer between log producers (onLogUpdate) and the periodic sender in sendCachedPostLogs. It
     * is bounded at 100000 entries, and offer drops new items once it is full.
     */
    private BlockingQueue<LogData> cachedLogsQueue;
    protected UtServiceConnection mConnection = new UtServiceConnection();

    private IBeforeSendIssueListener mBeforeSendIssueListener;
    private IBeforeSendCrashListener mBeforeSendCrashListener;
    private VideoServiceManager videoServiceManager;

    /**
     * Handle for the log-draining task, used to cancel it when the service disconnects.
     */
    private ScheduledFuture scheduledLogsFuture;

    /**
     * Registers this object with Logger and ActivityTracker right away, so logs start filling
     * cachedLogsQueue before the service is bound and are flushed once it connects.
     */
    private Sysabex(Application app) {
        mScreenshotProvider = new DefaultScreenShotProvider();

        cachedLogsQueue = new ArrayBlockingQueue<>(100000);
        mApp = app;
        Logger.getInstance().setOnLogUpdatedListener(this);
        ActivityTracker.getInstance().setOnLogUpdatedListener(this);
    }

    /**
     * Sets callback for modifying issue parameters before it recorded
     */
    public static void setBeforeSendIssueListener(IBeforeSendIssueListener listener) {
        // Before initialize, mInstance is null and the listener is discarded, so this must be
        // called after initialize.
        if (mInstance != null) {
            mInstance.mBeforeSendIssueListener = listener;
        }
    }

    /**
     * Sets callback for modifying crash parameters before it recorded
     */
    public static void setBeforeSendCrashListener(IBeforeSendCrashListener listener) {
        if (mInstance != null) {
            mInstance.mBeforeSendCrashListener = listener;
        }
    }

    /**
     * Interface that allow you to modify issue parameters before it sent
     */
    public interface IBeforeSendIssueListener {

        /**
         * Callback before issue sent
         *
         * @param map Container with issue parameters
         *            you can add your own parameters or edit exist here
         */
        void addExtraIssueParameter(ExtraDataMap map);
    }

    /**
     * Interface that allow you to modify Crash/ANR parameters before it sent
     */
    public interface IBeforeSendCrashListener {

        /**
         * Callback before Crash/ANR sent
         *
         * @param map Container with crash parameters
         *            you can add your own parameters or edit exist here
         */
        void addExtraIssueParameter(ExtraDataMap map);
    }

    public static String getAppDir() {
        return mAppDir;
    }

    public static Logger logger() {
        return Logger.getInstance();
    }

    /**
     * Change default screenshot provider
     *
     * @param provider new screenshot provider
     * @see com.sysabex.sdk.utility.screenshot.IScreenshotProvider
     */
    public static void setScreenshotProvider(IScreenshotProvider provider) {
        // A null provider, or a call made before initialize, leaves the current provider in place.
        if (provider == null || mInstance == null) {
            return;
        }
        mInstance.mScreenshotProvider = provider;
        // The new provider gets the same folder and listener that start gave the default one.
        // Otherwise its captures would have no destination and no completion callback.
        mInstance.mScreenshotProvider.setFolderPath(mInstance.mScreenShotFolder);
        mInstance.mScreenshotProvider.setListener(mInstance);
    }

    /**
     * Initialize Sysabex with default mode. See {@link com.sysabex.common.models.LockingMode#DisableSysabex}
     */
    public static void initialize(Application app) {
        initialize(app, LockingMode.DisableSysabex);
    }

    /**
     * @see com.sysabex.common.models.LockingMode
     */
    public static void initialize(Application app, LockingMode mode) {
        initialize(app, mode, ActivationMode.Widget);
    }

    /**
     * @see com.sysabex.common.models.LockingMode
     * @see com.sysabex.common.models.ActivationMode
     */
    public static void initialize(Application app, LockingMode mode, ActivationMode type) {
        Log.setEnable(false);

        Log.w("initialize", "");

        // The modes are stored before the early return so that a later first connection still
        // sends the newest values through sendPackageInfo.
        mLockingMode = mode;
        mActivationMode = type;

        // On a repeat call only the modes are pushed to the bound service, and the app argument is
        // ignored. If the service is not bound yet, init returns early, and the stored modes go
        // out on connect instead.
        if (mIsStarted && mInstance != null) {
            mInstance.mConnection.init(mode, type);
            return;
        }

        // start must run before onResuming, because onResuming's install path and the service
        // connection rely on the folder, receiver and crash logging that start sets up.
        mInstance = new Sysabex(app);
        mInstance.start();

        setupAppInfo(app);

        // mLibInfo is filled before onResuming begins binding, so it is ready when
        // onServiceConnected sends the package info. A failure here skips binding entirely.
        try {
            mLibInfo = parseLibInfo();
            mInstance.onResuming();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @deprecated use {@link #showMenu()} instead
     */
    @Deprecated
    public static void showUtPage() {
        showMenu();
    }

    /**
     * Show Sysabex menu and control widget
     */
    public static void showMenu() {
        if (mInstance != null && mInstance.mConnection != null) {
            mInstance.mConnection.openUtPage();
        }
    }

    /**
     * @deprecated use {@link #hideMenu()} instead
     */
    @Deprecated
    public static void hideUtPage() {
        hideMenu();
    }

    /**
     * Hide Sysabex menu and control widget
     */
    public static void hideMenu() {

        if (mInstance != null && mInstance.mConnection != null) {
            mInstance.mConnection.hideUtPage();
        }
    }

    /**
     * Asks the Sysabex service to take a screenshot
     */
    public static void takeScreenshot() {
        // Checks mBinder rather than mConnection, because the request can only be delivered to a
        // bound service.
        if (mInstance != null && mInstance.mBinder != null) {
            mInstance.mConnection.takeScreenshot();
        }
    }

    /**
     * Create artificial crash with specified message in param
     *
     * @param msg Crash description
     */

    public static void sendCrash(String msg) {
        // TextUtils.isEmpty covers both null and "", so neither produces a crash report.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            final Throwable throwable = new Throwable(msg);
            StackTraceElement[] elements = throwable.getStackTrace();
            List<StackTraceElement> newElements = new ArrayList<>();
            // Removes frames whose text contains this method's name, so the reported trace starts
            // at the caller. A trace of sendCrash then onClick then run becomes onClick then run.
            for (StackTraceElement element : elements) {
                if (!element.toString().contains("com.sysabex.sdk.Sysabex.sendCrash")) {
                    newElements.add(element);
                }
            }
            throwable.setStackTrace(newElements.toArray(new StackTraceElement[newElements.size()]));
            // Sent through the normal crash pipeline with a null thread, so it reaches onCrash
            // like a real uncaught exception.
            CrashLogger.getInstance().uncaughtException(null, throwable);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void saveScreenshot() {
        // Only ScreenshotProvider subclasses expose this named capture. With a different provider
        // set through setScreenshotProvider, a "screen" broadcast does nothing.
        if (mIsScreenshotInProgress || !(mScreenshotProvider instanceof ScreenshotProvider)) {
            return;
        }
        // Set before the capture starts, so a second broadcast that arrives before
        // onScreenshotSaved returns early.
        mIsScreenshotInProgress = true;
        ((ScreenshotProvider) mScreenshotProvider).takeScreenshot(
                "screenshot" + System.currentTimeMillis(), 55);
    }

    private void startRecordVideo() {
        Log.e("Sysabex.recordVideo", "xyz");
        // Created on first use and reused. The context is attached for each recording and detached
        // in stopRecordVideo.
        if (videoServiceManager == null) {
            videoServiceManager = new VideoServiceManager(this);
        }
        videoServiceManager.setContext(mApp);
        videoServiceManager.startRecording();
    }

    private void stopRecordVideo() {
        if (videoServiceManager != null) {
            videoServiceManager.stopRecording();
            videoServiceManager.setContext(null);
        }
    }

    /* ScreenshotListener overrides */

    @Override
    public void onScreenshotSaved(final String path) {
        // Posted to mHandler so the flag reset and the transaction run on the same thread as the
        // receiver that checks the flag.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mConnection.screenSaved(path);
                mIsScreenshotInProgress = false;
            }
        });
    }

    @Override
    public void onCrash(Thread.UncaughtExceptionHandler handler,
                        Thread thread,
                        Throwable throwable,
                        String issueId) {
        // Recording is stopped first so the video manager is not left running while the process
        // fails.
        stopRecordVideo();
        ExtraDataMap map = null;

        // No extra map is built when no crash listener is set, so a null map is sent to the
        // service.
        if (mInstance.mBeforeSendCrashListener != null) {
            map = new ExtraDataMap();
            mInstance.mBeforeSendCrashListener.addExtraIssueParameter(map);
        }

        // The report is sent before the chained handler runs, because that handler may end the
        // process.
        mConnection.sendCrash(throwable, issueId, map);

        // Forwarding is skipped when there is no previous handler or thread, as happens with the
        // null thread from sendCrash.
        if (handler != null && thread != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    @Override
    public void onLogUpdate(LogData item) {
        // Logs are dropped if the queue or connection object is missing. Otherwise they wait in
        // the queue until the service is bound.
        if (mConnection == null || cachedLogsQueue == null) {
            return;
        }

        cachedLogsQueue.offer(item);
    }

    @Override
    public void onIdle() {
        if (this.mConnection != null) {
            this.mConnection.idle();
        }
    }

    @Override
    public void onUnIdle() {
        if (this.mConnection != null) {
            this.mConnection.unIdle();
        }
    }

    public void onResuming() {
        // Because of short-circuit evaluation, binding is attempted only when the companion
        // package is installed. A missing package or a false from bindService both lead to the
        // install overlay.
        if (!isSysabexInstalled() || !startUtService()) {
            installRequired();
        }
    }

    /**
     * Shows the blocking overlay. Its action removes the overlay, opens the install page in a new
     * task, disconnects, and then kills the app's own process.
     */
    private void installRequired() {

        String message = StringProvider.installLatestVersion();
        String action = StringProvider.install();

        showLockScreen(message, action, new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WindowManager wm = (WindowManager) mApp.getSystemService(Context.WINDOW_SERVICE);
                            // The overlay is removed first because it was added directly to the
                            // WindowManager and is not tied to any activity.
                            wm.removeViewImmediate(mLockScreen);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SYSABEX_INSTALL));
                            // NEW_TASK is needed because the activity is started from the
                            // Application context, not from an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            mApp.startActivity(intent);

                            closeUtService();
                            terminate();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public static void disableCrashHandler() {
        CrashLogger.disableCrashLogging();
    }

    /**
     * Builds the shared LibraryInfo singleton from four keys of LIB_VERSION. Any key that is not
     * found becomes an empty string.
     */
    private static LibraryInfo parseLibInfo() {
        String API = getLibKeyValue("api");
        String BUILD = getLibKeyValue("build");
        String TYPE = getLibKeyValue("type");
        String VERSION = getLibKeyValue("version");

        LibraryInfo info = LibraryInfo.getInstance();
        info.setVersion(VERSION);
        info.setType(TYPE);
        info.setBuild(BUILD);
        info.setApi(API);

        return info;
    }

    private static String getLibKeyValue(String name) {
        String value = "";
        try {
            String tmp = LIB_VERSION;
            // Matches the key, a colon and one or more non-caret characters. For "build" it finds
            // "build:2.3.4", and the substring after the first colon gives "2.3.4".
            Pattern pattern = Pattern.compile(name + ":[^\\^]+");
            Matcher matcher = pattern.matcher(tmp);
            if (matcher.find()) {
                String res = matcher.group();
                value = res.substring(res.indexOf(":") + 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static void setupAppInfo(Application app) {
        try {
            String api = MetadataReader.readProjectId(app);
            // A missing project id is normalised to an empty API key.
            if (api == null) {
                api = "";
            }
            String packageName = app.getPackageName();
            String versionName = "";
            String versionCode = "";

            // If the package cannot be found, the version name and code stay empty and the app id
            // is still built.
            try {
                PackageInfo packageInfo = app.getPackageManager().getPackageInfo(packageName, 0);
                versionName = packageInfo.versionName;
                versionCode = String.valueOf(packageInfo.versionCode);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // For example, package com.example.app with version 1.0 and code 7 gives
            // "2_com.example.app__1.0__7" before encoding.
            String appId = PLATFORM_TYPE + "_" +
                    packageName + "__" + versionName + "__" + versionCode;

            // Base64.DEFAULT pads with '=' and ends with a line break, which trimAppID then
            // removes.
            appId = Base64.encodeToString(appId.getBytes(), Base64.DEFAULT);
            appId = trimAppID(appId);

            mAppInfo = AppInfo.getInstance();
            mAppInfo.setApiKey(api);
            mAppInfo.setAppId(appId);
            mAppInfo.setPackageName(packageName);
            mAppInfo.setVersionCode(versionCode);
            mAppInfo.setVersionName(versionName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every trailing '=' or newline, so "YWI=\n" becomes "YWI". It expects at least one
     * other character in front. Otherwise charAt throws, and setupAppInfo's catch leaves mAppInfo
     * unset.
     */
    private static String trimAppID(String appID) {
        char charCurrent = appID.charAt(appID.length() - 1);
        while (charCurrent == '=' || charCurrent == '\n') {
            appID = appID.substring(0, appID.length() - 1);
            charCurrent = appID.charAt(appID.length() - 1);
        }
        return appID;
    }

    private void start() {
        // A second call leaves the folder, lifecycle callbacks and crash logging as they are.
        if (mIsStarted) {
            return;
        }

        mAppDir = "";
        try {
            File moviesDir = mApp.getExternalCacheDir();
            if (moviesDir != null) {
                mAppDir = moviesDir.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Activity lifecycle callbacks only exist from API 14. On older devices activity
            // tracking is simply not registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mApp.registerActivityLifecycleCallbacks(UTActivityLifecycle.instance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always ends with a slash. With an empty mAppDir the result is "/UT-Screenshots/".
        mScreenShotFolder = String.format("%s/%s/", getAppDir(), "UT-Screenshots");

        if (mScreenshotProvider != null) {
            mScreenshotProvider.setListener(this);
            mScreenshotProvider.setFolderPath(mScreenShotFolder);
        }

        // The flag is set before crash logging is enabled, so onCrash can be reached only after
        // the screenshot setup above is done.
        mIsStarted = true;
        CrashLogger.enableCrashLogging(this, false);
    }

    /**
     * Looks up the companion package, and NameNotFoundException means it is absent.
     */
    private boolean isSysabexInstalled() {

        boolean isInstalled = true;

        PackageManager pm = mApp.getPackageManager();
        try {
            pm.getPackageInfo(SYSABEX_APP, PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * Finds the running process whose name equals the app's package name and kills it. This relies
     * on mAppInfo having been set by setupAppInfo. Any failure, including a null mAppInfo, is
     * caught and printed.
     */
    private void terminate() {
        if (mApp == null) {
            return;
        }

        try {
            int pid = 0;
            ActivityManager localActivityManager =
                    (ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procs =
                    localActivityManager.getRunningAppProcesses();

            for (int i = 0; i < procs.size(); i++) {
                ActivityManager.RunningAppProcessInfo proc = procs.get(i);

                if (proc.processName.equalsIgnoreCase(mAppInfo.getPackageName())) {
                    pid = proc.pid;
                    break;
                }
            }
            android.os.Process.killProcess(pid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean startUtService() {
        try {
            // The receiver is registered before binding so commands sent during startup are not
            // missed. A registration failure is ignored and binding still goes ahead.
            registerReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getServiceIntent();
        intent.putExtra("started", true);
        // The service is started as well as bound. The result is bindService's boolean, and false
        // makes onResuming show the install overlay.
        mApp.startService(intent);
        return mApp.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void closeUtService() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught here.
            mApp.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The TERMINATE transaction is only attempted while bound. onServiceDisconnected clears
        // mBinder first, so on that path it is skipped.
        if (mBinder != null) {
            mConnection.terminateConnection();
        }
    }

    private Intent getServiceIntent() {
        Intent intent = new Intent();

        // An explicit component is used, so the intent targets only the companion's service class.
        intent.setComponent(new ComponentName(SYSABEX_APP, SYSABEX_SERVICE));
        return intent;
    }

    private void showLockScreen(String message, String action, Runnable action2) {
        try {
            WindowManager wm = (WindowManager) mApp.getSystemService(Context.WINDOW_SERVICE);
            // Full-screen, translucent and not focusable. It uses the TYPE_TOAST window type so it
            // can be added from the Application context without an activity.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            mLockScreen = new LockScreen(mApp, message, action, action2);
            // Pressing back also disconnects and kills the process, so the app cannot be used
            // without the companion.
            mLockScreen.setListener(new LockScreen.OnBackPressed() {
                @Override
                public void onBackPressed() {
                    closeUtService();
                    terminate();
                }
            });
            wm.addView(mLockScreen, lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerReceiver() {
        if (mApp != null) {
            // The filter action is the companion's package string, and onReceive checks the same
            // action again.
            IntentFilter filter = new IntentFilter(SYSABEX_APP);
            mApp.registerReceiver(mReceiver, filter);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are checked in a fixed order (screen, issue, start_record, stop_record), and
            // only the first one present is handled.
            if (!SYSABEX_APP.equals(intent.getAction())) {
                return;
            }

            if (intent.hasExtra("screen")) {
                saveScreenshot();

            } else if (intent.hasExtra("issue")) {
                postIssue();

            } else if (intent.hasExtra("start_record")) {
                String appId = intent.getStringExtra("app_id");
                // TextUtils.equals handles nulls, so a missing app_id extra never matches a real
                // id. Recording commands addressed to another app's id are ignored.
                if (TextUtils.equals(mAppInfo.getAppId(), appId)) {
                    startRecordVideo();
                }

            } else if (intent.hasExtra("stop_record")) {
                String appId = intent.getStringExtra("app_id");
                if (TextUtils.equals(mAppInfo.getAppId(), appId)) {
                    stopRecordVideo();
                }
            }

        }
    };

    private void postIssue() {
        ExtraDataMap map = null;

        // The issue listener may fill the map. Without a listener, null is passed to postIssue.
        if (mBeforeSendIssueListener != null) {
            map = new ExtraDataMap();
            mBeforeSendIssueListener.addExtraIssueParameter(map);
        }

        this.mConnection.postIssue(map);
    }

    @Override
    public void onVideoScreenshotSaved(Screenshot screenshot) {
        if (mConnection != null) {
            mConnection.videoScreenshotRecorded(screenshot);
        }
    }

    /**
     * Owns the Binder session. Each request writes its arguments into a fresh Parcel and calls
     * transact with flags 0, which is a blocking two-way call. The reply Parcel is created but
     * never read.
     */
    private class UtServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder must be stored first, because both helpers below return early while
            // mBinder is null.
            mBinder = service;

            sendPackageInfo();

            sendCachedPostLogs();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared first so later calls drop silently. Losing the service then stops log
            // flushing, unregisters the receiver and kills the app's process.
            mBinder = null;

            SchedulerManager.getInstance().cancelSchedule(scheduledLogsFuture);

            closeUtService();
            terminate();
        }

        /**
         * Payload order: PackageInfo JSON, the int 1248, then LIB_VERSION. The service must read
         * them in that order.
         */
        void sendPackageInfo() {
            try {
                if (mBinder == null) {
                    return;
                }

                com.sysabex.common.models.PackageInfo data = new com.sysabex.common.models.PackageInfo();
                data.setActivationMode(mActivationMode);
                data.setLockingMode(mLockingMode);
                data.setIsIgnored(mIsIgnore);
                data.setAppDir(mAppDir);
                data.setAppInfo(mAppInfo);
                data.setLibInfo(mLibInfo);
                data.setCanRecordVideo(false);

                Parcel dest = Parcel.obtain();
                dest.writeString(TransactionConverter.toJson(data));
                dest.writeInt(1248);
                dest.writeString(LIB_VERSION);
                mBinder.transact(TransactCode.PACKAGE_INFO_V2.getValue(), dest, Parcel.obtain(), 0);
                dest.recycle();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Every 200 ms after a 100 ms delay, up to 20 logs are drained and sent together. For
         * example, 45 queued logs go out as 20, 20 and 5 over three runs, and runs with an empty
         * queue send nothing.
         */
        void sendCachedPostLogs() {
            if (mBinder == null) return;

            scheduledLogsFuture = SchedulerManager.getInstance().addScheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    List<LogData> list = new ArrayList<>();
                    cachedLogsQueue.drainTo(list, 20);

                    if (list.size() == 0) {
                        return;
                    }

                    Parcel d = Parcel.obtain();
                    // The app id comes first, followed by the typed LogData list.
                    d.writeString(mAppInfo.getAppId());
                    d.writeTypedList(list);

                    try {
                        mBinder.transact(TransactCode.LOGS_V2.getValue(), d, Parcel.obtain(), 0);
                        // Clears the sent data from the parcel, but only when the transaction
                        // succeeds.
                        d.setDataSize(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100L, 200L, TimeUnit.MILLISECONDS);
        }

        public void screenSaved(String path) {
            try {
                if (mBinder == null) {
                    return;
                }

                Parcel pData = Parcel.obtain();
                // The only payload is the saved file path.
                pData.writeString(path);
                mBinder.transact(TransactCode.SCREENSHOT_SAVED.getValue(), pData, Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void videoScreenshotRecorded(Screenshot screenshot) {
            try {
                if (mBinder == null) {
                    return;
                }

                Parcel pData = Parcel.obtain();
                // The app id comes first, so the service can match the frame to the recording
                // started for that id.
                pData.writeString(mAppInfo.getAppId());
                pData.writeParcelable(screenshot, 0);
                mBinder.transact(TransactCode.VIDEO_RECORDED.getValue(), pData, Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void sendCrash(Throwable th,
                              String issueId,
                              ExtraDataMap map) {
            try {
                if (mBinder == null) {
                    return;
                }

                // A null throwable produces no report, but the caller still chains to the previous
                // handler.
                if (th == null) {
                    return;
                }

                Parcel pData = Parcel.obtain();
                // writeValue serialises the Throwable, since Throwable is Serializable. It is
                // followed by the issue id, the extras JSON, the app id and the package name, in
                // that order.
                pData.writeValue(th);
                pData.writeString(issueId);
                pData.writeString(TransactionConverter.toJson(map));
                pData.writeString(mAppInfo.getAppId());
                pData.writeString(mAppInfo.getPackageName());
                mBinder.transact(TransactCode.CRASH_V2.getValue(), pData, Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only notifies the service. The caller still has to unregister the receiver and end the
         * process.
         */
        private void terminateConnection() {
            if (mBinder == null) {
                return;
            }

            try {
                mBinder.transact(TransactCode.TERMINATE.getValue(), Parcel.obtain(), Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void takeScreenshot() {
            if (mBinder == null) {
                return;
            }

            try {
                mBinder.transact(TransactCode.TAKE_SCREENSHOT.getValue(), Parcel.obtain(), Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void init(LockingMode lockingMode,
                         ActivationMode activationMode) {
            if (mBinder == null) {
                return;
            }

            // Unlike the package-info parcel, the library version is carried inside the InitData
            // JSON, and there is no trailing LIB_VERSION string.
            Parcel data = Parcel.obtain();
            InitData d = new InitData();
            d.setActivationMode(activationMode);
            d.setLockingMode(lockingMode);
            d.setLibVersion(LIB_VERSION);

            data.writeString(TransactionConverter.toJson(d));

            data.writeInt(1248);

            try {
                mBinder.transact(TransactCode.INIT_CHANGED_V2.getValue(), data, Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void postIssue(ExtraDataMap map) {
            if (mBinder == null) {
                return;
            }

            Parcel data = Parcel.obtain();
            // The extras JSON is the only payload, and the map may be null when no issue listener
            // is set.
            data.writeString(TransactionConverter.toJson(map));

            try {
                mBinder.transact(TransactCode.ISSUE_V2.getValue(), data, Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void openUtPage() {
            if (mBinder == null) {
                return;
            }

            try {
                // The menu request carries no arguments, so both parcels are empty.
                mBinder.transact(TransactCode.OPEN_UT_PAGE.getValue(), Parcel.obtain(), Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hideUtPage() {
            if (mBinder == null) {
                return;
            }

            try {
                mBinder.transact(TransactCode.HIDE_UT_PAGE.getValue(), Parcel.obtain(), Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void showUtButton() {
            if (mBinder == null) {
                return;
            }

            try {
                mBinder.transact(TransactCode.SHOW_UT_BUTTON.getValue(), Parcel.obtain(), Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hideUtButton() {

            if (mBinder == null) {
                return;
            }

            try {
                mBinder.transact(TransactCode.HIDE_UT_BUTTON.getValue(), Parcel.obtain(), Parcel.obtain(), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called from onIdle and sends only the app id. unIdle below sends the same payload under
         * the UNIDLE code.
         */
        void idle() {
            if (mBinder != null) {
                try {
                    Parcel data = Parcel.obtain();
                    data.writeString(mAppInfo.getAppId());
                    mBinder.transact(TransactCode.IDLE.getValue(), data, Parcel.obtain(), 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        void unIdle() {
            if (mBinder != null) {
                try {
                    Parcel data = Parcel.obtain();
                    data.writeString(mAppInfo.getAppId());
                    mBinder.transact(TransactCode.UNIDLE.getValue(), data, Parcel.obtain(), 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
