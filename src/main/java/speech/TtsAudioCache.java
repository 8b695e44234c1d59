/*
 * Queues a named audio clip for caching. cache builds cacheable mode parameters, picks the file on
 * disk (the compressed version when it exists and is not empty), optionally compresses it, and
 * hands an AudioConfig to either the playback queue or the config registry, chosen by
 * TtsUrlBuilder.isEnabled. flush clears whichever of the two is active. A static preload flag,
 * shared by all calls, is copied into every request.
 */
package speech;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import model.AudioConfig;
import model.ModeParams;
import utils.AudioCompressor;
import utils.AudioListener;
import utils.AudioPaths;
import utils.CheckerUtils;

public final class TtsAudioCache {
    public static final TtsAudioCache instance = new TtsAudioCache();
    private static boolean preloadEnabled = true;

    private TtsAudioCache() {
    }

    // Prefers the compressed variant of the file when it exists and is not empty
    private final File resolveCacheFile(Context context, ModeParams modeParams) {
        // The first lookup uses version -1. modeParams is changed in place, so it keeps any
        // compressed version above 0 afterwards, even when that file is missing or empty and the
        // first file is returned.
        modeParams.setVersion(-1);
        File file = AudioPaths.Companion.getFile(context, modeParams, false);
        int compressedVersion = CheckerUtils.getCompressedVersion(context, modeParams);
        if (compressedVersion > 0) {
            modeParams.setVersion(compressedVersion);
            File compressed = AudioPaths.Companion.getFile(context, modeParams, false);
            if (compressed.exists() && compressed.length() > 0L) {
                file = compressed;
            }
        }
        return file;
    }

    /**
     * Static synchronized, so concurrent cache calls lock on the class and resolve and queue one
     * at a time.
     */
    @SuppressLint("CheckResult")
    public static final synchronized void cache(Context context, String bizKey, boolean isNeedTransfer, AudioListener listener, long delayTime, boolean compress, boolean isPriority) {
        ModeParams modeParams = new ModeParams(null, false, false, 0, null, false, null, null, false, 511, null);
        modeParams.setName(bizKey);
        modeParams.setPreload(preloadEnabled);
        modeParams.setCacheable(true);
        modeParams.setPriority(isPriority);
        File file = instance.resolveCacheFile(context, modeParams);
        if (compress) {
            file = AudioCompressor.compress(context, file, modeParams);
        }
        if (TtsUrlBuilder.isEnabled()) {
            TtsPlaybackQueue.enqueue(new AudioConfig(0, file, 0, bizKey, isNeedTransfer, delayTime, listener, 5, null));
        } else {
            TtsConfigRegistry.prepare(new AudioConfig(0, file, 0, bizKey, isNeedTransfer, delayTime, listener, 5, null));
        }
    }

    /**
     * Applies defaults for each argument whose bit is set in i2: 4 sets isNeedTransfer true, 8
     * drops the listener, 16 sets delay 0, 32 sets compress true, and 64 sets priority true. For
     * example, i2 = 12 forces transfer and removes the listener. obj is ignored.
     */
    public static void cacheWithDefaults(Context context, String str, boolean z, AudioListener listener, long j, boolean z2, boolean z3, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = true;
        }
        if ((i2 & 8) != 0) {
            listener = null;
        }
        AudioListener listener2 = listener;
        long j2 = (i2 & 16) != 0 ? 0 : j;
        if ((i2 & 32) != 0) {
            z2 = true;
        }
        if ((i2 & 64) != 0) {
            z3 = true;
        }
        cache(context, str, z, listener2, j2, z2, z3);
    }

    public static final void flush() {
        if (TtsUrlBuilder.isEnabled()) {
            TtsPlaybackQueue.instance.clear();
        } else {
            TtsConfigRegistry.instance.clearConfigs();
        }
    }

    public final boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public final void setPreloadEnabled(boolean z) {
        preloadEnabled = z;
    }
}
