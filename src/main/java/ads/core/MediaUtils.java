/*
 * Reports whether ExoPlayer classes can be loaded and picks a video player from that.
 * createVideoPlayer returns b2_2.m0 only when forceExoPlayer is true and the check passed; it
 * falls back to j2_2.j() otherwise, or when m0 throws.
 */
package ads.core;

import android.content.Context;

import com.my.target.b2_2;
import com.my.target.e3_2;
import com.my.target.j2_2;

public abstract class MediaUtils {

    public static boolean isExoAvailable() {
        return ExoSupport.exoAvailable;
    }

    public static boolean isVideoSupported() {
        return ExoSupport.supported;
    }

    /**
     * Returns the ExoPlayer-based player when it is requested and available, otherwise the fallback player.
     */
    public static e3_2 createVideoPlayer(boolean forceExoPlayer, Context context) {
        try {
            if (forceExoPlayer && isExoAvailable()) {
                return b2_2.m0(context);
            }
        } catch (Throwable throwable) {
            Logger.error("MediaUtils error: exception occurred while creating ExoVideoPlayer: " + throwable.getMessage());
        }

        return j2_2.j();
    }

    public static abstract class ExoSupport {

        public static final boolean exoAvailable;

        public static final boolean supported;

        static {
            // Runs once, on first use of ExoSupport. A failed class lookup only logs and leaves
            // exoAvailable false, while supported is set true in every case.
            boolean available = false;
            try {
                Class.forName(b2_2.class.getName());
                available = true;
            } catch (Throwable th) {
                Logger.debug("ExoPlayer doesn't exist, add ExoPlayer dependency to play video");
            }
            exoAvailable = available;
            supported = true;

        }
    }
}
