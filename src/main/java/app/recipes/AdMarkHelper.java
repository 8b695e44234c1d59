package app.recipes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zj.lib.recipes.R$drawable;
import com.zj.lib.recipes.R$id;

import g8.LocaleManager;
import im.StringDecoder;
import mj.AdInfo;

import java.util.Locale;

public class AdMarkHelper {
    public static void applyAdMark(Context context, final View adView, AdInfo adInfo) {
        if (context == null || adView == null) {
            return;
        }

        if (!TextUtils.equals(StringDecoder.decrypt("", ""), adInfo.getAdType())
                && !TextUtils.equals(StringDecoder.decrypt("", ""), adInfo.getAdType())) {
            return;
        }

        try {
            ImageView imageView = (ImageView) adView.findViewById(R$id.ad_icon);
            if (imageView == null) {
                return;
            }
            LocaleManager localeManager = LocaleManager.getInstance(context);
            Locale locale = localeManager.getLocale();
            if (StringDecoder.decrypt("", "").equals(locale.getLanguage())) {
                imageView.setImageResource(R$drawable.ad_mark_ru);
            } else {
                imageView.setImageResource(R$drawable.ad_mark_en);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
