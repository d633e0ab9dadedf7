/*
 * Builds one screen image from the app's current decor views: each view is drawn into its own
 * bitmap, and that bitmap is laid onto a merged bitmap at the view's on-screen position, in the
 * order the views are returned. The first non-null bitmap becomes the base that later ones are
 * drawn onto in place. Views holding a GLSurfaceView get their pixels read on the GL thread. Views
 * with a plain SurfaceView get a black frame carrying the subclass's getSurfaceErrorMessage text.
 * Subclasses supply the listener handling and that message, and takeScreenshot is the entry point.
 */
package com.sysabex.sdk.utility.screenshot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.sysabex.common.utils.ViewHelper;
import com.sysabex.sdk.utility.GLRenderWrapper;
import com.sysabex.sdk.utility.Snapshot;

import java.io.File;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BaseScreenShotProvider implements IScreenshotProvider {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    private String mFolderPath;

    /**
     * Source of the window decor views, and of the GLSurfaceView and SurfaceView lists searched
     * inside each of them.
     */
    private final ViewHelper mViewFetcher = new ViewHelper();

    @Override
    public Bitmap takeScreenshot() {
        View[] views = getScreenShotViews();
        // Returns null when no decor view is found, in line with the interface's null-on-error
        // contract.
        if (views == null || views.length <= 0){
            return null;
        }
        return getBitmapFromViews(views);
    }

    private View[] getScreenShotViews(){
        // Fetches all window decor views, then keeps those picked by getRecentDecorViews; the
        // order of the result decides the stacking in getBitmapFromViews.
        View[] allViews = mViewFetcher.getWindowDecorViews();
        return mViewFetcher.getRecentDecorViews(allViews);
    }

    private Bitmap getBitmapFromViews(View[] views){
        // Stays null until the first non-null bitmap arrives; overlay then returns that bitmap,
        // which becomes the canvas every later bitmap is drawn onto.
        Bitmap mergedView = null;
        Bitmap bitmap;
        for(int i = 0; i < views.length; i++) {
                final View view = views[i];
                bitmap = getBitmap(view);

                if(hasGLSurfaceViews(view)) {
                    mergedView = overlay(mergedView, bitmap, view);
                    // Each GLSurfaceView's pixels are read on its own GL thread through
                    // queueEvent, and this thread blocks on a latch until that read ends.
                    ArrayList<GLSurfaceView> surfaceViews = mViewFetcher.getCurrentViews(GLSurfaceView.class, view, false);
                    for (final GLSurfaceView surfaceView : surfaceViews) {
                        final CountDownLatch countDownLatch = new CountDownLatch(1);
                        // One-slot array, since the anonymous Runnable can only capture
                        // effectively final locals yet must hand its bitmap back.
                        final Bitmap[] bmp = new Bitmap[1];
                        surfaceView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int width = surfaceView.getWidth();
                                    int height = surfaceView.getHeight();
                                    // Four bytes per pixel for RGBA; a 100 x 50 surface needs 100
                                    // * 50 * 4 = 20000 bytes.
                                    ByteBuffer b = ByteBuffer.allocate(width * height * 4);
                                    // Runs on the GL thread, where the surface's GL context is
                                    // current; GL calls need a current context on the calling
                                    // thread.
                                    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, b);

                                    ((Buffer) b).rewind();
                                    // The rewind above puts the buffer back at position 0 so
                                    // copyPixelsFromBuffer reads from the first byte; the cast to
                                    // Buffer makes the call bind to Buffer.rewind.
                                    bmp[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    bmp[0].copyPixelsFromBuffer(b);
                                    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    final Canvas canvas = new Canvas(image);
                                    Matrix matrix = new Matrix();
                                    // GL pixels are read bottom-up, so flip the image vertically
                                    matrix.postScale(1, -1, width / 2f, height / 2f);
                                    canvas.drawBitmap(bmp[0], matrix, new Paint());
                                    // The unflipped copy is freed at once, so only the flipped
                                    // image leaves the GL thread.
                                    bmp[0].recycle();
                                    bmp[0] = image;
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                } finally {
                                    // In finally, so the waiting thread is released even when the
                                    // read throws.
                                    countDownLatch.countDown();
                                }
                            }

                        });

                        try {
                            // Waits at most 5 seconds, as a paused GL thread never runs the
                            // event; no bitmap is then laid over the merged image.
                            if (!countDownLatch.await(5, TimeUnit.SECONDS) || bmp[0] == null) {
                                continue;
                            }
                            bitmap = bmp[0];
                            // The GL bitmap is drawn at the decor view's screen location, not at
                            // the surface's own position.
                            mergedView = overlay(mergedView, bitmap, view);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }


                }else if(bitmap != null && hasSurfaceViews(view)){
                     ArrayList<SurfaceView> surfaceViews = mViewFetcher.getCurrentViews(SurfaceView.class, view, false);
                    // Only the first SurfaceView found is used to place the message.
                    SurfaceView surfaceView = surfaceViews.get(0);
                    Rect surfacePosition = new Rect();
                    surfaceView.getGlobalVisibleRect(surfacePosition);
                    // 28 dp in pixels; at density 2.0 this is 56 px.
                    float fontSize = 28 * view.getResources().getDisplayMetrics().density;

                    Canvas canvas = new Canvas(bitmap);
                    // Fills the whole view bitmap black, not only the surface area, so all drawn
                    // view content is covered.
                    canvas.drawColor(Color.BLACK);

                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(fontSize);
                    textPaint.setAntiAlias(true);
                    textPaint.setColor(Color.WHITE);

                    // Wraps the subclass's message to the bitmap width and centers each line
                    // horizontally.
                    StaticLayout layout = new StaticLayout(getSurfaceErrorMessage(), textPaint,
                            bitmap.getWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);

                    canvas.save();
                    // Moves the text's top edge to the vertical middle of the surface's visible
                    // rectangle; save and restore keep this translation out of later drawing.
                    canvas.translate(0, surfacePosition.centerY());
                    layout.draw(canvas);
                    canvas.restore();
                }

                // A null bitmap comes from a zero-size view and is skipped here.
                if (bitmap != null) {
                    mergedView = overlay(mergedView, bitmap, view);
                }
            }

        return mergedView;
    }

        private Bitmap overlay(Bitmap bmp1, Bitmap bmp2, View view) {
            // Whenever either argument is null, bmp2 is returned as is, which is how the first
            // non-null bitmap becomes the base image.
            if(bmp1 == null || bmp2 == null){
                return bmp2;
            }

            int[] location = new int[2];
            // The view's screen coordinates, used as the top-left offset inside the base bitmap.
            view.getLocationOnScreen(location);
            Canvas canvas = new Canvas(bmp1);
            canvas.drawBitmap(bmp2, location[0], location[1], null);
            return bmp1;
        }

        private Bitmap getBitmap(View view){
            Bitmap bitmap;
            // WebViews are captured through capturePicture, and every other view through draw.
            if (view instanceof WebView) {
                bitmap = getBitmapOfWebView((WebView) view);
            } else {
                bitmap = getBitmapOfView(view);
            }
            return bitmap;
        }

        private Bitmap getBitmapOfWebView(WebView view){
            @SuppressWarnings("deprecation")
            Picture picture = view.capturePicture();
            // Sized to the picture, which records the WebView's content and can be larger than its
            // on-screen area.
            Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            picture.draw(canvas);
            return bitmap;
        }

        private Bitmap getBitmapOfView(View view){
            // Zero width or height yields null, which callers treat as nothing to overlay.
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0){
                return null;
            }
            Rect bounds = new Rect();
            view.getGlobalVisibleRect(bounds);
            // Sized to the view's visible part in window-global coordinates, while view.draw
            // paints from the view's own origin.
            Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Adds any GL frames recorded by GLRenderWrapper on top of the drawn view.
            bitmap = drawGlBitmaps(bitmap);
            return bitmap;
        }

        private Bitmap drawGlBitmaps(Bitmap bitmap){
            if (bitmap == null || !GLRenderWrapper.hasSnapshots()){
                return bitmap;
            }
            try {
                Canvas canvas = new Canvas(bitmap);
                for (Snapshot snapshot : GLRenderWrapper.getSnapshots()) {
                    // Each snapshot is drawn at its rectangle's top-left corner; if one fails, the
                    // error is logged and the bitmap is returned with whatever was drawn so far.
                    canvas.drawBitmap(snapshot.getBitmap(), snapshot.getRect().left, snapshot.getRect().top, null);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            return bitmap;
        }

        @Deprecated
        private boolean hasGLSurfaceViews(View view) {
                ArrayList<GLSurfaceView> surfaceViews = mViewFetcher.getCurrentViews(GLSurfaceView.class, view, false);
                // True only for a non-null, non-empty list; hasSurfaceViews applies the same rule
                // to SurfaceView.
                return surfaceViews != null && surfaceViews.size() > 0;
        }

        private boolean hasSurfaceViews(View view){
            ArrayList<SurfaceView> surfaceViews = mViewFetcher.getCurrentViews(SurfaceView.class, view, false);
            return surfaceViews != null && surfaceViews.size() > 0;
        }

        @Deprecated
        private Bitmap getSurfaceBitmap(View view){
            Bitmap surfaceBitmap;
            try {
                String fileName = dirPath() + getFileName() + "temp.jpg";
                Process sh = Runtime.getRuntime().exec("su", null, null);
                OutputStream os = sh.getOutputStream();
                os.write(("/system/bin/screencap -p " + fileName).getBytes("ASCII"));
                os.flush();
                os.close();
                sh.waitFor();

                surfaceBitmap = BitmapFactory.decodeFile(fileName);
                //noinspection ResultOfMethodCallIgnored
                new File(fileName).delete();
            } catch (Exception e){
                e.printStackTrace();
                Toast toast = Toast.makeText(view.getContext(), "Sysabex requires root permissions to invoke this action.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
                surfaceBitmap = getBitmap(view);
            }
            return surfaceBitmap;
        }

    /**
     * Folder path to which screenshots are put.
     */
    @Override
    public void setFolderPath(String path){
        // Read back through dirPath; DefaultScreenShotProvider overrides this setter and stores
        // the path in its own static field.
        mFolderPath = path;
    }

    private String dirPath(){
        return mFolderPath;
    }

    private String getFileName(){
        // Current time in milliseconds as a string, e.g. "1234567890123".
        return String.valueOf(System.currentTimeMillis());
    }
}
