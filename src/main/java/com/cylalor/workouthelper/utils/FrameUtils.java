package com.cylalor.workouthelper.utils;

import android.content.Context;

import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import exercise.ActionInfo;
import exercise.FrameInfo;

/**
 * The animation frames of the exercises. Frames are images in the app's assets, under
 * "action/<id>/" (or "action_male/<id>/" for the male images), addressed as asset URLs.
 */
public final class FrameUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private FrameUtils() {
    }

    /**
     * The frames of each exercise by exercise id, from the frames the exercise lists. Male users
     * get the male images when those are in use. frameConfig is the remote frame setting, which
     * this build does not change anything for. Exercises without frames are left out unless
     * includeEmpty is set.
     */
    public static Map<Integer, ActionFrames> loadActionFrames(Context context, boolean male, boolean maleImages,
                                                             String frameConfig, Map<Integer, ActionInfo> actions,
                                                             boolean includeEmpty) {
        Map<Integer, ActionFrames> result = new HashMap<>();
        if (actions == null) {
            return result;
        }
        String folder = (male && maleImages) ? "action_male/" : "action/";
        for (Map.Entry<Integer, ActionInfo> entry : actions.entrySet()) {
            ActionInfo info = entry.getValue();
            if (entry.getKey() == null || info == null) {
                continue;
            }
            List<ActionFrame> frames = new ArrayList<>();
            if (info.frames != null) {
                for (FrameInfo frame : info.frames) {
                    if (frame != null && frame.fileName != null) {
                        frames.add(new ActionFrame(ASSET_PREFIX + folder + entry.getKey() + "/" + frame.fileName, frame.duration));
                    }
                }
            }
            if (frames.isEmpty() && !includeEmpty) {
                continue;
            }
            ActionFrames actionFrames = new ActionFrames(frames);
            actionFrames.setActionId(entry.getKey());
            result.put(entry.getKey(), actionFrames);
        }
        return result;
    }

    public static boolean isAssetUrl(String url) {
        return url != null && url.startsWith(ASSET_PREFIX);
    }

    /** The asset path of an asset URL ("action/10/1.webp"), the URL itself otherwise. */
    public static String getAssetPath(String url) {
        if (!isAssetUrl(url)) {
            return url;
        }
        return url.substring(ASSET_PREFIX.length());
    }
}
