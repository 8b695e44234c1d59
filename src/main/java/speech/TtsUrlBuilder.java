/*
 * Builds download URLs for audio files from a static domain, a test-environment flag and the
 * request's mode parameters, and reports a locale code. TTS requests go under /tts with optional
 * language and speaker segments plus a man or woman folder, while other requests go under their
 * category. All state is static, so settings apply to every caller.
 */
package speech;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import collections.Lists;
import helpers.ScreenWakeHelper;
import localization.LocaleManager;
import model.ModeParams;
import utils.AudioPaths;
import utils.FileUtils;

public final class TtsUrlBuilder {
    private static final boolean enabled = true;
    public static final TtsUrlBuilder instance = new TtsUrlBuilder();
    private static boolean debugMode;
    private static String domain = "";
    private static Locale locale = LocaleManager.instance.getLocale();
    private static FileUtils sdkConfig;
    private static boolean testEnv;
    private static boolean useBrazilianPortuguese;

    private TtsUrlBuilder() {
    }

    public static final String getDomain() {
        return domain;
    }

    public static final String buildUrl(Context context, ModeParams audioParams) {
        String test = testEnv ? "/test" : "";
        return "https://" + domain + "/" + (audioParams.isTts() ? "tts" : audioParams.getCategory() + test) + "/app/" + AudioPaths.Companion.getFileName(context, audioParams);
    }

    public static final boolean isDebugMode() {
        return debugMode;
    }

    public static final boolean isTestMode() {
        return testEnv;
    }

    public static final FileUtils getSdkConfig() {
        return sdkConfig;
    }

    public static final String buildAudioUrl(Context context, ModeParams audioParams) {
        String test = testEnv ? "/test" : "";
        return audioParams.isTts() ? instance.buildTtsUrl(context, test, audioParams) : "https://" + domain + "/" + audioParams.getCategory() + "/app" + test + AudioPaths.Companion.getFilePath(context, audioParams);
    }

    private final String buildTtsUrl(Context context, String test, ModeParams audioParams) {
        return audioParams.isMale() ? "https://" + domain + "/tts" + test + "/" + suffixWithSlash(audioParams.getLanguage()) + suffixWithSlash(audioParams.getSpeaker()) + "man/" + AudioPaths.Companion.getFilePath(context, audioParams) : "https://" + domain + "/tts" + test + "/" + suffixWithSlash(audioParams.getLanguage()) + suffixWithSlash(audioParams.getSpeaker()) + "woman/" + AudioPaths.Companion.getFilePath(context, audioParams);
    }

    private final String suffixWithSlash(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        return text + "/";
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final void setDomain(String value) {
        domain = value;
        String[] paths = {value + "/tts", value + "/mstts"};
        ScreenWakeHelper.instance.setUrlPrefixes(Lists.of(paths));
    }

    public static final void setDebugMode(boolean mode) {
        debugMode = mode;
    }

    public static final void setSdkConfig(FileUtils config) {
        sdkConfig = config;
    }

    public final String getFilePath(String name) {
        return "";
    }

    /**
     * Uses the locale captured at class load or at the last refreshLocale call. Other languages
     * become the language plus the uppercase country, so en with us gives en_US.
     */
    public final String getLocaleCode() {
        Locale l2 = locale;
        String lang = l2.getLanguage().toLowerCase();
        // Some languages map to legacy codes and are returned without a country suffix
        if (lang.equals("he")) {
            return "iw";
        } else if (lang.equals("id")) {
            return "in";
        } else if (lang.equals("pt")) {
            // Portuguese ignores the locale's country, and this flag alone picks the code.
            return useBrazilianPortuguese ? "pt_BR" : "pt";
        }
        if (!TextUtils.isEmpty(l2.getCountry())) {
            String upperCase = l2.getCountry().toUpperCase();
            lang = lang + "_" + upperCase;
        }
        return lang;
    }

    /**
     * Appends a slash to a nonempty rate, so 1.5 becomes 1.5/.
     */
    public final String buildRatePath(boolean useExplicitRate, String rate) {
        if (useExplicitRate) {
            return rate.length() == 0 ? "" : rate + "/";
        }
        return rate.length() == 0 ? "" : rate + "/";
    }

    public final void refreshLocale() {
        locale = LocaleManager.instance.getLocale();
    }
}
