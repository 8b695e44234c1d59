/*
 * Queues AudioConfig entries and plays them in turn through one MediaPlayer on the main looper.
 * enqueue inserts under the instance lock and posts playNextIfIdle, which takes the head of
 * pending only while current is null, sets current and posts play after the entry's delay. play,
 * and the player's completion and error callbacks, end in finish, which releases the player and
 * pulls the next entry. pending is guarded by the lock, while current and player are only changed
 * by code running on the main looper.
 */
package speech;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.AudioConfig;
import utils.AudioListener;

/**
 * Plays cached speech audio files one after another on the main thread. Each entry waits its delay,
 * then plays; an entry of higher priority is played before those of lower priority still waiting. A
 * missing or empty file is reported to its listener as an error and skipped.
 */
public final class TtsPlaybackQueue {

    public static final TtsPlaybackQueue instance = new TtsPlaybackQueue();

    private final List<AudioConfig> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioConfig current;

    private TtsPlaybackQueue() {
    }

    public static void enqueue(AudioConfig config) {
        if (config == null) {
            return;
        }
        synchronized (instance) {
            // Inserts before the first entry of strictly lower priority, so equal priorities keep
            // arrival order: with pending priorities [3, 1], a new 2 gives [3, 2, 1] and a new 3
            // gives [3, 3, 1]; with nothing lower it goes to the end.
            int index = instance.pending.size();
            for (int i = 0; i < instance.pending.size(); i++) {
                if (instance.pending.get(i).getPriority() < config.getPriority()) {
                    index = i;
                    break;
                }
            }
            instance.pending.add(index, config);
        }
        instance.handler.post(instance::playNextIfIdle);
    }

    /**
     * Drops every waiting entry and stops the one playing.
     */
    public void clear() {
        synchronized (this) {
            pending.clear();
        }
        // Removing every callback also cancels a delayed play still waiting for the entry in
        // current; the posted releasePlayer then clears current so a later enqueue can start
        // again.
        handler.removeCallbacksAndMessages(null);
        handler.post(this::releasePlayer);
    }

    private void playNextIfIdle() {
        // current is set during an entry's delay as well as while it plays, so a call during the
        // wait starts nothing.
        if (current != null) {
            return;
        }
        final AudioConfig next;
        synchronized (this) {
            if (pending.isEmpty()) {
                return;
            }
            next = pending.remove(0);
        }
        current = next;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play(next);
            }
        }, Math.max(0L, next.getDelayTime()));
    }

    private void play(final AudioConfig config) {
        File file = config.getFile();
        final AudioListener listener = config.getListener();
        if (file == null || !file.exists() || file.length() == 0L) {
            if (listener != null) {
                listener.onError(config.getKey(), "audio file missing");
            }
            finish();
            return;
        }
        try {
            // releasePlayer also resets current, which is why current is set again right after it.
            releasePlayer();
            current = config;
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete(config.getKey());
                    }
                    finish();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (listener != null) {
                        listener.onError(config.getKey(), "play error " + what + "/" + extra);
                    }
                    finish();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and finish runs once.
                    return true;
                }
            });
            // prepare runs synchronously on the main thread; an exception from setDataSource,
            // prepare or start reaches the catch, is reported through onError, and the queue moves
            // on.
            player.prepare();
            player.start();
            if (listener != null) {
                listener.onStart(config.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(config.getKey(), e.getMessage());
            }
            finish();
        }
    }

    private void finish() {
        // Order matters: releasePlayer clears current first, otherwise playNextIfIdle would return
        // at once and the queue would stall.
        releasePlayer();
        playNextIfIdle();
    }

    private void releasePlayer() {
        current = null;
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player = null;
        }
    }
}
