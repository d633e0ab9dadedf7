/*
 * Captures the screen through the base class and writes it as a JPEG on a dedicated HandlerThread.
 * takeScreenshot(name, quality) captures on the calling thread, makes sure the saver thread
 * exists, then posts the bitmap with its name and quality as a Message. The saver writes the file
 * into the static folder path and recycles the bitmap. It then reports the saved path, or null on
 * failure, to the listener inherited from ScreenshotProvider.
 */
package com.sysabex.sdk.utility.screenshot;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultScreenShotProvider extends ScreenshotProvider {

    /**
     * Created on first use by initScreenShotSaver and reused by every later call.
     */
    private HandlerThread mScreenShotSaverThread = null;
    private ScreenShotSaver mScreenShotSaver = null;
    private String mSavedFileName = null;
    private boolean mNeedToSaveBitmap = true;
    /**
     * Static, so a folder set on any instance applies to every instance; saveFile reads it through
     * dirPath.
     */
    private static String mFolderPath;

    private class ScreenShotRunnable implements Runnable {

        private Bitmap mBitmap;
        private String mName;
        private int mQuality;

        public ScreenShotRunnable(Bitmap bitmap, String name, int quality) {
            mBitmap = bitmap;
            mName = name;
            mQuality = quality;
        }

        /**
         * Executes on whatever thread calls it; only the Message it posts crosses over to the
         * saver thread.
         */
        @Override
        public void run() {
            if (mNeedToSaveBitmap) {
                mScreenShotSaver.saveBitmap(mBitmap, mName, mQuality);
            }
        }
    }

    private class ScreenShotSaver extends Handler {
        public ScreenShotSaver(HandlerThread thread) {
            super(thread.getLooper());
        }

        public void saveBitmap(Bitmap bitmap, String name, int quality) {
            Message msg = obtainMessage();
            msg.arg1 = quality;
            msg.obj = bitmap;
            // The name travels in the Message's data Bundle, while quality and bitmap use the arg1
            // and obj slots.
            msg.getData().putString("name", name);

            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            String name = msg.getData().getString("name");
            int quality = msg.arg1;
            Bitmap bitmap = (Bitmap) msg.obj;

            if (bitmap != null) {
                saveFile(name, bitmap, quality);
                // Once posted, the saver owns the bitmap: it is recycled right after writing, so
                // callers must not draw it afterwards.
                bitmap.recycle();
            } else {
                Log.d(TAG, "NULL BITMAP!!");
            }
        }

        private void saveFile(String name, Bitmap bitmap, int quality) {
            try {
                String fname = getFileName(name);

                String folderPath = DefaultScreenShotProvider.dirPath();
                File mkdir = new File(folderPath);
                // mkdir creates only the last path segment and its result is ignored, so an
                // existing folder is simply reused.
                mkdir.mkdir();

                File imageFile = new File(mkdir, fname);
                // Set before writing, so the listener gets this path even when compress returns
                // false; only an exception resets it to null.
                mSavedFileName = imageFile.getAbsolutePath();

                FileOutputStream out = new FileOutputStream(imageFile);

                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    Log.d(TAG, "Compress/Write failed");
                }

                out.flush();
                out.close();
            } catch (Exception e) {
                mSavedFileName = null;
                Log.d(TAG, "Can't save the screenshot! Requires write permission (android.permission.WRITE_EXTERNAL_STORAGE)"
                                + " in AndroidManifest.xml of the application under test.");
                e.printStackTrace();
            } finally {
                if (mListener != null) {
                    // Called on the saver thread, and in finally so the listener hears about both
                    // success and failure.
                    mListener.onScreenshotSaved(mSavedFileName);
                }
            }
        }
    }

    @Override
    public void takeScreenshot(final String name, final int quality) {
        final Bitmap bitmap = takeScreenshot();
        initScreenShotSaver();
        ScreenShotRunnable screenShotRunnable = new ScreenShotRunnable(bitmap, name, quality);
        // Called directly, so the capture and the posting both happen on the caller's thread.
        screenShotRunnable.run();
    }

    private String getFileName(String name){

        SimpleDateFormat formatter = new SimpleDateFormat("ddMMyy-hhmmss");
        if (name == null){
            name = ((Object) formatter.format(new Date())).toString() + ".jpg";
        } else {
            name = name + ".jpg";
        }
        // Prefixes whole seconds: name "login" at 1234567890 ms gives "1234567_login.jpg"; a null
        // name is first replaced by the formatted date and time.
        return String.format("%d_%s", System.currentTimeMillis() / 1000, name);
    }

    private void initScreenShotSaver() {
        // The thread and handler are created together, so either one being null makes both get
        // rebuilt.
        if (mScreenShotSaverThread == null || mScreenShotSaver == null) {
            mScreenShotSaverThread = new HandlerThread("ScreenShotSaver");
            mScreenShotSaverThread.start();
            mScreenShotSaver = new ScreenShotSaver(mScreenShotSaverThread);
        }
    }

    public static String dirPath() {
        return mFolderPath;
    }

    @Override
    public void setFolderPath(String path) {
        mFolderPath = path;
    }

    @Override
    public String getSurfaceErrorMessage() {
        return "Screen capture not available (Surface view)";
    }
}
