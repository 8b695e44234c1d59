/*
 * Lazily created singleton that loads four raw clips into a SoundPool once and plays them by the
 * public index constants, at a volume scaled to the current music-stream level. The mute flag is
 * read from TtsManager.isEnabled at init and can be changed with setMuted. release frees both
 * pools and clears the singleton, so the next getInstance loads everything again.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cylalor.thirtydaylib.R;

import im.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import tts.TtsManager;

// 预加载所有音效
public class MySoundUtil {

    private SoundPool soundPool;
    private int pendingLoads = 0;
    private SoundPool releasePool;
    private Map<Integer, Integer> soundIds;
    /**
     * These are keys into soundIds, not SoundPool sample ids.
     */
    public static int whistleSoundId = 0;
    public static int dingSoundId = 1;
    public static int countdownSoundId = 2;
    public static int tickSoundId = 3;
    private AudioManager audioManager;
    private boolean isMuted;

    public MySoundUtil(Context context) {
        initSounds(context);
    }

    private static MySoundUtil instance;

    /**
     * Synchronized so that threads racing on the first call still create one instance; later
     * callers' contexts are ignored.
     */
    public static synchronized MySoundUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MySoundUtil(context);
        }
        return instance;
    }

    public void initSounds(Context context) {
        try {
            isMuted = TtsManager.isEnabled(context);
            // Up to 5 streams can play at once on the music stream.
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            soundIds = new HashMap<>();
            // load returns a sample id at once but decodes in the background, so a play call made
            // right away may produce no sound.
            soundIds.put(whistleSoundId, soundPool.load(context, R.raw.td_whistle, 1));
            soundIds.put(dingSoundId, soundPool.load(context, R.raw.td_ding, 1));
            soundIds.put(countdownSoundId, soundPool.load(context, R.raw.td_countdown, 1));
            soundIds.put(tickSoundId, soundPool.load(context, R.raw.td_tick, 1));
            audioManager = (AudioManager) context.getSystemService(StringDecoder.decode("", ""));
            releasePool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public void playSound(int soundId) {
        if (isMuted) {
            return;
        }
        if (soundPool == null || soundPool == null || soundIds == null || audioManager == null) {
            return;
        }
        // The cast happens before the division, so 7 out of 15 gives about 0.47 rather than 0; the
        // same value is used for both channels.
        float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // soundId must be one of the four constants; any other key returns null, and unboxing it
        // throws.
        soundPool.play(soundIds.get(soundId), volume, volume, 1, 0, 1);
    }

    public void setMuted(boolean muted) {
        this.isMuted = muted;
    }

    /**
     * Both pools are released only when releasePool exists; clearing instance makes the next
     * getInstance build a new player.
     */
    public void release() {
        if (releasePool != null) {
            try {
                releasePool.release();
                if (soundPool != null) {
                    soundPool.release();
                }
                instance = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
