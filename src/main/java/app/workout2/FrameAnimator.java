/*
 * Plays a sequence of image frames in an ImageView by decoding each frame on one background thread
 * and showing it on the thread that built the object. A FrameTask decodes the current frame and
 * posts it to FrameHandler after a delay; the handler shows the bitmap and submits the next task.
 * The animation therefore runs as a chain of task and message until pause or release breaks it.
 * pause(false) starts or restarts the chain, pause(true) stops it, and release tears down the
 * handler, executor, context and view. frames is set only by the first constructor or setFrames,
 * and the chain reads it without a null check.
 */
package app.workout2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdLogger;
import analytics.Analytics;
import stream.ProtectedStream;
import im.StringDecoder;

public class FrameAnimator {
    private static final String logTag = StringDecoder.decode("", "");
    /**
     * Volatile and set to null in release; from then on decodeFrame returns no bitmap.
     */
    private volatile Context context;
    private ImageView imageView;

    /**
     * A single worker thread, so frame decodes never overlap and only one task at a time advances
     * frameIndex.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ActionFrames frames;
    private final int width;
    private final int height;
    /**
     * Index of the next frame to decode; it wraps to 0 when it reaches the frame count.
     */
    private volatile int frameIndex = 0;
    /**
     * Bound to the looper of the constructing thread, so bitmaps are shown on that thread; release
     * sets it to null, which stops tasks from posting.
     */
    private Handler handler;
    /**
     * Pairs each submitted task with its Future so cancelTasks can both flag and interrupt it; a
     * task removes its own entry when it finishes.
     */
    private ConcurrentHashMap<FrameTask, Future<?>> pendingTasks = new ConcurrentHashMap<>();
    private String lastUrl = "";
    private boolean paused;

    /**
     * The handler uses Looper.myLooper(), so each constructor must run on a thread that has a
     * looper.
     */
    public FrameAnimator(Context context, ImageView imageView, ActionFrames frames, int width, int height) {
        this.context = context;
        this.imageView = imageView;
        this.frames = frames;
        this.width = width;
        this.height = height;
        handler = new FrameHandler(Looper.myLooper());
        lastUrl = "";
    }

    /**
     * Leaves frames null, so setFrames must be called before the chain starts.
     */
    public FrameAnimator(Context context, ImageView imageView, int width, int height, String lastUrl) {
        this.context = context;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        handler = new FrameHandler(Looper.myLooper());
        this.lastUrl = lastUrl;
    }

    public FrameAnimator(Context context, ImageView imageView, int width, int height, boolean paused) {
        this.context = context;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        handler = new FrameHandler(Looper.myLooper());
        lastUrl = "";
        this.paused = paused;
    }

    private class FrameHandler extends Handler {
        FrameHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // Message 0 carries a decoded bitmap; showing it and then scheduling the next task
            // keeps the chain going at one frame per message.
            if (msg.what == 0) {
                Bitmap bitmap = (Bitmap) msg.obj;
                applyBitmap(bitmap);
                schedule();
            } else {
                super.handleMessage(msg);
            }

        }

    }
    /**
     * Flags each task first so that one already running will not post its bitmap, then cancels its
     * Future with interruption and empties the map.
     */
    private void cancelTasks() {
        if (pendingTasks != null) {
            for (Map.Entry<FrameTask, Future<?>> entry : pendingTasks.entrySet()) {
                entry.getKey().cancel();
                entry.getValue().cancel(true);
            }
            pendingTasks.clear();
        }
    }

    private class FrameTask implements Runnable {
        private AtomicBoolean running = new AtomicBoolean(true);
        public void cancel() {
            running.set(false);
        }

        @Override
        public void run() {
            // A task flagged before it runs does nothing and leaves its entry for cancelTasks to
            // clear.
            if (running.get()) {
                if (frameIndex >= frames.size())
                    frameIndex = 0;
                // A frame set that is not an animation is not decoded and nothing is posted, which
                // ends the chain.
                if (frames.isAnimation() && handler != null) {

                    Bitmap bitmap = decodeFrame(frames.getFrame(frameIndex).getUrl());
                    // Tries at most as many further frames as mActionFrames holds, wrapping to 0;
                    // if none decodes, a null bitmap is still posted and the view is cleared.
                    if (bitmap == null) {
                        // skip ahead until a frame can be decoded
                        try{
                            for(ActionFrame frame: frames.mActionFrames) {
                                frameIndex = frameIndex + 1;
                                if (frameIndex >= frames.size())
                                    frameIndex = 0;
                                bitmap = decodeFrame(frames.getFrame(frameIndex).getUrl());
                                if (bitmap != null) break;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = bitmap;
                    // Only one frame message is kept queued at a time.
                    handler.removeMessages(0);
                    if (running.get()) {
                        // The delay is the rate of the frame before the one just decoded, wrapping
                        // to the last frame. With 4 frames, decoding frame 0 waits for frame 3's
                        // rate, and decoding frame 2 waits for frame 1's rate.
                        handler.sendMessageDelayed(message,
                                frames.getFrame((frameIndex == 0 ? frames.size() : frameIndex) - 1).getRate());
                    }
                    // Advances after posting so the next task decodes the following frame.
                    frameIndex++;

                }
                pendingTasks.remove(this);
            }
        }

    }

    private boolean isUsable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Returns null without decoding when context is null.
     */
    private Bitmap decodeFrame(String url) {
        Bitmap bitmap = null;
        InputStream stream = null;
        String error = "";
        try {
            if(context != null) {
                // A URL containing the marker names a local file: the marker is stripped off, and
                // the file is taken from the storage directory when the named permission is
                // granted and the file exists there, otherwise from the cache directory. Any other
                // URL is opened through Analytics.
                if (url.contains(StringDecoder.decode("", ""))) {
                    String mFragmentFileName = url.replace(StringDecoder.decode("", ""), "");
                    File file;
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                        file = new File(StorageUtils.getStorageDirectoryPath(context) + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + mFragmentFileName);
                        if (!file.exists()) {
                            file = new File(StorageUtils.getCacheDirectoryPath(context) + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + mFragmentFileName);
                        }
                    } else {
                        file = new File(StorageUtils.getCacheDirectoryPath(context) + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + mFragmentFileName);
                    }
                    stream = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(new ProtectedStream(stream));
                } else {
                    stream = Analytics.getInstance().openStream(context, url);
                    bitmap = BitmapFactory.decodeStream(new ProtectedStream(stream));
                }
            }
        } catch (OutOfMemoryError e) {
            // Each failure is printed, reported through EventLogger and AdLogger, and kept in
            // error with its class and message; the method then returns null instead of throwing.
            e.printStackTrace();
            error = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            EventLogger.logEventWithLabel(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), e.getClass() + " " + e.getMessage());
            AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
        }
        catch (IOException e) {
            e.printStackTrace();
            error = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            EventLogger.logEventWithLabel(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), e.getClass() + " " + e.getMessage());
            AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
        }
        catch (Exception e){
            error = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            e.printStackTrace();
            EventLogger.logEventWithLabel(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), e.getClass() + " " + e.getMessage());
            AdLogger.getInstance().log(context, StringDecoder.decode("", ""));
        }

        finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A null bitmap is reported again with the saved error, which stays empty when decoding
        // returned null without an exception.
        if (bitmap == null) {
            EventLogger.logEventWithLabel(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), error);
            AdLogger.getInstance().log(context, error);
        }

        return bitmap;
    }



    /**
     * Does nothing once release has shut down and dropped the executor.
     */
    private void schedule() {
        if (executor != null && !executor.isShutdown()) {

            FrameTask frameTask = new FrameTask();
            Future future = executor.submit(frameTask);
            pendingTasks.put(frameTask, future);
        }
    }

    /**
     * Assumes any drawable on the view is a BitmapDrawable. The old bitmap is detached before it
     * is recycled so the view never draws a recycled bitmap; a null or recycled new bitmap leaves
     * the view empty.
     */
    private void applyBitmap(Bitmap bitmap) {
        Bitmap old = null;
        if (imageView != null) {
            if (imageView.getDrawable() != null && ((BitmapDrawable) imageView.getDrawable()).getBitmap() != null && !((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                old = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                imageView.setImageBitmap(null);
            }
            if (isUsable(bitmap)) {
                imageView.setImageBitmap(bitmap);
            }

            if (old != null && !old.isRecycled()) {
                old.recycle();
            }
        }
    }



    /**
     * Decodes and shows frame 0 on the calling thread without starting the chain; errors, such as
     * those from an empty frame set, are printed and ignored.
     */
    public void restart() {
        frameIndex = 0;
        try{
            if (frames != null) {
                Bitmap bitmap = decodeFrame(frames.getFrame(frameIndex).getUrl());
                applyBitmap(bitmap);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setFrames(ActionFrames frames) {
        this.frames = frames;
    }

    /**
     * Removing the queued message and cancelling tasks first means pause(false) restarts with
     * exactly one chain, from the current frameIndex.
     */
    public void pause(boolean stopped) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(stopped);
        if (handler != null) {
            handler.removeMessages(0);
        }
        cancelTasks();
        if (!stopped) {
            schedule();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void destroy() {
        release(true);
    }

    /**
     * The handler and executor are dropped before the context, so a task still running finds no
     * handler to post to. Once the executor is null, later pause calls cannot restart the chain,
     * and a second release passes over steps already done. When flag is true, every child of the
     * image view's parent is removed, not only the image view.
     */
    public void release(boolean flag) {
        StringDecoder.decode("", "");
        pause(true);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
        synchronized (this) {
            context = null;
        }

        StringDecoder.decode("", "");
        // Clears the view and recycles the bitmap it showed.
        applyBitmap(null);
        if(flag) {
            if (imageView != null && imageView.getParent() != null) {
                try {
                    ((ViewGroup) imageView.getParent()).removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        imageView = null;
        cancelTasks();
    }

}
