package repository;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import exercise.ActionInfo;

/**
 * The exercises of the app by id (shared with actiondata.ActionRepository) and the reading of the
 * app's data assets. This build has no key for the assets: they are read as they are stored.
 */
public class ActionRepository {
    private static ActionRepository instance;

    public Map<Integer, ActionInfo> actionInfoMap;

    private ActionRepository(Context context) {
        actionInfoMap = actiondata.ActionRepository.getInstance(context).actionMap;
    }

    public static synchronized ActionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ActionRepository(context);
        }
        return instance;
    }

    /** The text of an asset, "" when it cannot be read. */
    public static String readAsset(AssetManager assets, String fileName) {
        InputStream is = null;
        try {
            is = assets.open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The text of a data asset; without a key it is the asset as stored. */
    public static String decryptAsset(AssetManager assets, String fileName) {
        return readAsset(assets, fileName);
    }
}
