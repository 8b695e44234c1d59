/*
 * Process-wide holder for sound resources: a SoundPool with one stream on the music channel, the
 * AudioManager, a single-thread executor, and a map from each cancellable task to its Future.
 * stopAll cancels every pending task through its own cancel hook and by interrupting its future,
 * then stops every recorded SoundPool stream. clearAll only forgets loaded sound ids and recorded
 * streams, without stopping anything. streamIds is a plain ArrayList, so it is read and changed
 * only while holding lock.
 */
package tts;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

class SoundUtils implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;

    private ConcurrentHashMap<String, Integer> soundIds = new ConcurrentHashMap<>();
    private List<Integer> streamIds = new ArrayList<>();
    private SoundPool soundPool;
    private ExecutorService executor;

    private Object lock;
    private MediaPlayer mediaPlayer;
    private boolean focusHeld;

    /**
     * Gives pending work a cancel hook of its own, called by stopAll alongside Future.cancel.
     */
    interface CancellableTask extends Runnable {
        public void cancel();
    }

    ConcurrentHashMap<CancellableTask, Future<?>> pendingTasks;

    private static SoundUtils instance = null;

    /**
     * Synchronized lazy singleton. Only the first caller's context is used, reduced to its
     * application context.
     */
    public static synchronized SoundUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SoundUtils(context);
        }

        return instance;
    }

    private SoundUtils(Context context) {
        executor = Executors.newSingleThreadExecutor();
        pendingTasks = new ConcurrentHashMap<>();
        lock = new Object();
        mediaPlayer = new MediaPlayer();
        focusHeld = false;
        init(context.getApplicationContext());
    }

    /**
     * Exceptions and Errors are both printed and swallowed, which can leave audioManager or
     * soundPool null. stopAll checks soundPool for null for this reason.
     */
    public void init(Context context) {
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public void stopAll() {
        if (pendingTasks != null) {
            // ConcurrentHashMap iteration tolerates tasks being added during the loop. The map is
            // cleared only after every entry has been cancelled.
            for (Map.Entry<CancellableTask, Future<?>> entry : pendingTasks.entrySet()) {
                entry.getKey().cancel();
                entry.getValue().cancel(true);
            }

            pendingTasks.clear();
        }
        synchronized (lock) {
            if (soundPool != null && streamIds != null && streamIds.size() > 0) {
                for (Integer id : streamIds) {
                    soundPool.stop(id);
                }

                streamIds.clear();
            }
        }
    }

    /**
     * Streams that are still playing keep playing; their ids are just dropped from the list.
     */
    public void clearAll() {
        if (soundIds != null) {
            soundIds.clear();
        }
        synchronized (lock) {
            if (streamIds != null) {
                streamIds.clear();
            }
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        Log.e("audiofocus", "SoundUtils focusChange=" + focusChange);
    }
}
