/*
 * Sets the small ad badge on an ad view, but only for ad infos of two particular types. It picks
 * one drawable when the app locale's language matches a fixed code and the other drawable
 * otherwise.
 */
package app.recipes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zj.lib.recipes.R;

import g8.LocaleManager;
import im.StringDecoder;
import admodel.AdInfo;

import java.util.Locale;

public class AdMarkHelper {
    public static void applyAdMark(Context context, final View adView, AdInfo adInfo) {
        if (context == null || adView == null) {
            return;
        }

        // Both comparisons must fail for the method to return here, so either accepted type goes
        // on; TextUtils.equals tolerates a null type.
        if (!TextUtils.equals(StringDecoder.decrypt("", ""), adInfo.getType())
                && !TextUtils.equals(StringDecoder.decrypt("", ""), adInfo.getType())) {
            return;
        }

        // A failure during the lookup or while reading the locale is printed and swallowed,
        // leaving the view unchanged.
        try {
            ImageView imageView = (ImageView) adView.findViewById(R.id.ad_icon);
            // Layouts without an ad_icon view are left as they are.
            if (imageView == null) {
                return;
            }
            LocaleManager localeManager = LocaleManager.getInstance(context);
            Locale locale = localeManager.getLocale();
            if (StringDecoder.decrypt("", "").equals(locale.getLanguage())) {
                imageView.setImageResource(R.drawable.ad_mark_ru);
            } else {
                imageView.setImageResource(R.drawable.ad_mark_en);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
