/*
 * Loads a JSON asset chosen by the app locale and parses it with Gson into the requested type. It
 * first probes the localized asset name built by LocaleUtils and falls back to the English name if
 * opening fails. It then reads the chosen asset through ActionRepository and reports empty content
 * to the tracking and error helpers before parsing. Any exception is recorded and yields null.
 */
package app.recipes;

import android.content.Context;
import android.text.TextUtils;

import g8.LocaleManager;
import im.StringDecoder;
import wd.ActionRepository;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Locale;

public class AssetJsonLoader {

    public static <T> T loadFromAssets(Context context, String fileName, Type type) {
        T json = null;
        try {
            Locale locale = LocaleManager.Companion.getAppLocale();
            String assetName = null;
            try {
                assetName = LocaleUtils.getLocalizedFileName(fileName, locale);
                // The stream is opened only to test that the asset exists and is closed at once;
                // the real read happens later.
                InputStream is = context.getAssets().open(assetName);
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        Analytics.getInstance().recordException(e);
                    }
                }
            } catch (IOException e) {
                // Fall back to the English asset
                assetName = LocaleUtils.getLocalizedFileName(fileName, Locale.ENGLISH);
                // If the English asset is missing too, this IOException reaches the outer catch
                // and the method returns null.
                InputStream is = context.getAssets().open(assetName);
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e1) {
                        Analytics.getInstance().recordException(e1);
                    }
                }
            }

            // Falls back to the English name if the lookup produced an empty name.
            if (TextUtils.isEmpty(assetName)) {
                assetName = LocaleUtils.getLocalizedFileName(fileName, Locale.ENGLISH);
            }
            Analytics.getInstance().log(StringDecoder.decrypt("", "") + assetName);
            String jsonStr = ActionRepository.readAsset(context.getAssets(), assetName);
            if (TextUtils.isEmpty(jsonStr)) {
                TrackingHelper.logEvent(context, StringDecoder.decrypt("", ""), "", "");
                ErrorLogger.logError(context, StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
                Analytics.getInstance().log(StringDecoder.decrypt("", ""));
            }
            // Empty content is still passed to Gson, which returns null for it, so the caller
            // receives null.
            json = new com.google.gson.Gson().fromJson(jsonStr, type);
        } catch (Exception e) {
            Analytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return json;
    }
}
