/*
 * Static entry point that prepares the ad library, with all state in static fields shared by every
 * caller in the process. initializeWithCallback, called with the Application, builds the shared
 * AdsConfig and may fetch remote configuration. init, called with an Activity, then copies an
 * InitConfig into preferences, decides whether to start the fetch service and launches AdsLoader.
 * init depends on that order: in test mode it throws when instance is still null. The class also
 * caches a per-process EEA check and opens the policy screen with a locale-tagged URL.
 */
package app.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obrobex.baseadlib.R;

import java.util.Locale;

import intents.PolicyIntents;
import intents.ServiceIntents;
import adconfig.AdsConfig;
import adconfig.AdsCore;
import adconfig.AdsPrefs;
import loader.AdsLoader;
import logging.AdLogger;
import fetch.AdsInitializer;
import net.NetworkUtils;

public class AdsManager {
   public static String pendingTag = "";
   private static AdsConfig instance;
   public static int configVersion = 0;
   private static boolean consentEnabled;
   public static boolean testMode = false;
   public static boolean ignoreConsent;

   // -1 until computed, then 1 for EEA and 0 otherwise
   private static int euRegion = -1;

   /**
    * Builds the query suffix for the policy URL from the resource locale. An en/US locale gives
    * "?lang=en_US" and a locale with only fr gives "?lang=fr". A missing locale or empty language
    * gives an empty string, which leaves the URL unchanged.
    */
   private static String languageParam(Context context) {
      Locale locale = context.getResources().getConfiguration().locale;
      if (locale != null) {
         String language = locale.getLanguage();
         if (!TextUtils.isEmpty(language)) {
            String country = locale.getCountry();
            String suffix = !TextUtils.isEmpty(country) ? language + "_" + country : language;
            return "?lang=" + suffix;
         }
      }
      return "";
   }

   public static void init(final Activity activity, InitConfig config) {
      final Context appCtx = activity.getApplicationContext();
      testMode = config.testMode;

      // The toast appears in test mode and also whenever no network is available, even outside
      // test mode.
      if (testMode || !NetworkUtils.isAvailable(activity)) {
         Toast.makeText(activity, "Test Ads Version", Toast.LENGTH_SHORT).show();
      }

      // Test mode requires initialize or initializeWithCallback to have set instance first;
      // otherwise init stops here, before any preferences are written.
      if (instance == null && testMode) {
         throw new IllegalStateException("Please call initData(Application)/initData(Application, FetchCallback) in your App class");
      }

      try {
         // Remote config is fetched only when preferences hold no server_url yet; a failure is
         // printed and init goes on.
         if (!AdsPrefs.getPrefs(appCtx).contains("server_url")) {
            AdsInitializer.fetchConfig(appCtx);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // configVersion must be stored in the static field before the comparison below reads it.
      configVersion = config.configVersion;
      AdsPrefs.setPrivacyUrl(appCtx, config.privacyUrl);
      AdsPrefs.setLogLevel(appCtx, config.logLevel);
      AdsPrefs.setAppKey(appCtx, config.appKey);

      if (config.optionalFlag != null) {
         AdsPrefs.setOptionalFlag(appCtx, config.optionalFlag);
      }

      consentEnabled = config.consentEnabled;
      boolean versionChanged = false;

      // A version different from the stored one is saved and forces a service start below; if
      // reading preferences throws, versionChanged stays false.
      try {
         int current = AdsPrefs.getConfigVersion(appCtx);
         if (current != configVersion) {
            AdsPrefs.setConfigVersion(appCtx, configVersion);
            versionChanged = true;
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

      try {
         long now = System.currentTimeMillis();
         long next = AdsPrefs.getNextFetchTime(appCtx);
         // The service starts once the stored next-fetch time has passed (now - next > 0), and
         // also always in test mode or after a version change.
         if (now - next > 0L || config.testMode || versionChanged) {
            appCtx.startService(ServiceIntents.createIntent(appCtx));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A build_time resource of 0 aborts init after the service decision but before ads load.
      if (appCtx.getResources().getInteger(R.integer.build_time) == 0) {
         throw new IllegalArgumentException("Please set build_time in app build.gradle.");
      }

      AdsLoader loader = new AdsLoader();
      loader.load(activity, consentEnabled);
   }

   public static void initialize(Application application) {
      // The one-argument overload passes true, so remote config is enabled unless a caller opts
      // out.
      initialize(application, true);
   }

   public static void initialize(Application application, boolean enableRemote) {
      initializeWithCallback(application, enableRemote, null);
   }

   public static void initializeWithCallback(Application application, boolean enableRemote, AdsConfig.Callback callback) {
      AdsCore core = AdsCore.getInstance();
      core.setRemoteEnabled(enableRemote);

      boolean needRefresh = false;
      try {
         FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
         // A refresh is requested when remote config reports a fetch time of -1 or a last fetch
         // status of 0; any error leaves needRefresh false.
         if (rc.getInfo().getFetchTimeMillis() == -1L || rc.getInfo().getLastFetchStatus() == 0) {
            needRefresh = true;
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

      // instance is replaced on each call, and it is the field init checks in test mode.
      instance = AdsConfig.create(callback);
      if (needRefresh) {
         AdsInitializer.fetchConfig(application);
      }
   }

   /**
    * Computed once per process from the stored EEA flag or the network-based check and cached in
    * euRegion, so later preference changes are not seen.
    */
   public static boolean isEeaRegion(Context context) {
      if (euRegion == -1) {
         boolean isEu = AdsPrefs.isInEea(context) || AdsPrefs.isEeaByNetwork(context);
         euRegion = isEu ? 1 : 0;
      }
      return euRegion == 1;
   }

   public static void openPolicy(Context context, String title, int color, String email) {
      openPolicyActivity(context, title, color, email, false);
   }

   /**
    * The policy activity receives the language-suffixed URL plus title, color, email and dark flag
    * as extras; the log entry is written after startActivity returns.
    */
   public static void openPolicyActivity(Context context, String title, int color, String email, boolean dark) {
      Intent intent = PolicyIntents.createIntent(context);
      intent.putExtra("url", PolicyIntents.policyUrl + languageParam(context));
      intent.putExtra("color", color);
      intent.putExtra("email", email);
      intent.putExtra("title", title);
      intent.putExtra("dark", dark);
      context.startActivity(intent);
      AdLogger.getInstance().log(context, "Consent: open Policy Activity");
   }

   /**
    * Returns at once when pendingTag is empty or no bundle was saved; any throwable is printed and
    * swallowed.
    */
   public static void restoreState(Context context, Bundle savedInstanceState) {
      try {
         if (pendingTag.isEmpty() || savedInstanceState == null) {
            return;
         }

         pendingTag.equals(savedInstanceState.getString(""));
      } catch (Throwable t) {
         t.printStackTrace();
      }
   }

   /**
    * Settings that init copies into static fields and preferences; logLevel defaults to 2, and
    * optionalFlag is written only when it is not null.
    */
   public static class InitConfig {
      public boolean testMode;
      public String appKey;
      public Boolean optionalFlag;
      @Deprecated
      public String legacyUrl;
      public String privacyUrl;
      public int logLevel = 2;
      public int configVersion;
      public boolean consentEnabled;
   }
}
