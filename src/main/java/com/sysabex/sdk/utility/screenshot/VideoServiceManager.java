/*
 * Runs a repeating task that, while recording is active, captures the screen through
 * TakeScreenshotModule and saves it with SaveFileModule into the app's external DCIM files folder.
 * The saved file becomes a Screenshot record carrying path, file size, bitmap size and capture
 * time; the record goes through StatisticsModule and is then handed to the listener.
 * startRecording creates the task once, and pauseRecording only makes ticks skip their work.
 * stopRecording cancels the task, so the next start schedules a new one. setContext must come
 * before startRecording, because scheduling reads the folder from mContext.
 */
package com.sysabex.sdk.utility.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.sysabex.common.db.model.Screenshot;
import com.sysabex.common.features.IVideoService;
import com.sysabex.common.features.modules.SaveFileModule;
import com.sysabex.common.features.modules.StatisticsModule;
import com.sysabex.common.managers.SchedulerManager;
import com.sysabex.sdk.utility.screenshot.modules.TakeScreenshotModule;

import java.io.File;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Manager of scheduler to record key moments while video shooting.
 */

public final class VideoServiceManager implements IVideoService {

    private final String TAG = getClass().getSimpleName();
    //boolean for flag when we start capture
    private boolean isStart;
    //handle of the scheduled screenshot task
    private ScheduledFuture scheduledFuture;
    /**
     * Last captured bitmap; it is recycled when the next non-null capture arrives, so each bitmap
     * stays valid only during its own tick.
     */
    private Bitmap prevBitmap;
    private String prevChecksum;
    private IVideoScreenshotListener screenshotListener;
    private Context mContext;
    private File mVideoRecordPath;


    public VideoServiceManager(final IVideoScreenshotListener listener) {
        screenshotListener = listener;
    }

    @Override
    public void startRecording() {
        // Repeated starts while active do nothing; after a pause this resumes, and
        // executeScheduler finds the task already scheduled.
        if (isStart) return;
        Log.i(TAG, "startRecording");
        isStart = true;
        executeScheduler();
    }

    @Override
    public void pauseRecording() {
        // The task stays scheduled, and each tick checks isStart and skips all work.
        this.isStart = false;
    }

    @Override
    public void stopRecording() {
        this.isStart = false;
        // Clearing the future lets executeScheduler schedule a fresh task on the next start.
        SchedulerManager.getInstance().cancelSchedule(scheduledFuture);
        scheduledFuture = null;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    private void executeScheduler() {
        if (scheduledFuture != null) return;
        // Needs setContext first; with a null mContext this call throws.
        mVideoRecordPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // Asks for a 300 ms initial delay and a 600 ms delay between runs; the future is kept so
        // stopRecording can cancel it.
        scheduledFuture = SchedulerManager.getInstance().addScheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Checked on every tick, so a pause takes effect at the next tick without
                // cancelling anything.
                if (isStart && screenshotListener != null) {
                    Log.i(TAG, "Tick.. start taking screenshot and perform all modules");
                    // Taken before capture; used both as the record's timestamp and to log how
                    // long the tick took.
                    long time = System.currentTimeMillis();
                    TakeScreenshotModule takeScreenshotModule = new TakeScreenshotModule();

                    Bitmap bitmap = takeScreenshotModule.doAction(null);
                    if (bitmap != null) {
                        Boolean result = false;
                        Bitmap prevActionBitmap = prevBitmap;
                        Log.i("CompareImagesBitmap", "compare result " + result);
                        if(prevBitmap != null){
                            prevBitmap.recycle();
                            prevBitmap = null;
                        }
                        prevBitmap = bitmap;
                        if (!result) {
                            String path = new SaveFileModule(mVideoRecordPath).doAction(bitmap);
                            // TextUtils.isEmpty covers both a null and an empty path, and either
                            // one means nothing is reported.
                            if (!TextUtils.isEmpty(path)) {
                                File saveFile = new File(path);
                                if (saveFile.exists()) {
                                    // File size in bytes, as stored in the record.
                                    long size = saveFile.length();
                                    Screenshot screenshot = new Screenshot();
                                    screenshot.setPath(path);
                                    screenshot.setSize(size);
                                    screenshot.setWidth(bitmap.getWidth());
                                    screenshot.setHeight(bitmap.getHeight());
                                    screenshot.setTimeStamp(time);
                                    StatisticsModule statisticsModule = new StatisticsModule();

                                    // StatisticsModule still runs without a context; it just is
                                    // not given one.
                                    if(mContext != null) {
                                        statisticsModule.setContext(mContext);
                                    }

                                    statisticsModule.doAction(screenshot);
                                    screenshotListener.onVideoScreenshotSaved(screenshot);
                                }
                            }
                        }
                    }
                    Log.i(TAG, "Tack.. stop taking. It take time " + (System.currentTimeMillis() - time));
                }
            }
        }, 300L, 600L, TimeUnit.MILLISECONDS);
    }
}
