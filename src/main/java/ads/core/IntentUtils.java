/*
 * Opens links or ready-made intents through startActivity. Each public method forwards to
 * openLink, which builds a VIEW intent from the url when none is given. openLink adds NEW_TASK for
 * non-Activity contexts, optionally limits the intent to a package, attaches extras, and reports
 * success as a boolean instead of throwing.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class IntentUtils {

    public static boolean openIntent(Intent intent, Context context) {
        return openLink(null, null, intent, null, context);
    }

    public static boolean openUrl(String url, Context context) {
        return openLink(url, null, null, null, context);
    }

    public static boolean openUrlInPackage(String url, String pckg, Context context) {
        return openLink(url, pckg, null, null, context);
    }

    public static boolean openUrlWithExtras(String url, String pckg, Bundle bundle, Context context) {
        return openLink(url, pckg, null, bundle, context);
    }

    public static boolean openLink(String url, String pckg, Intent intent, Bundle bundle, Context context) {
        try {
            if (intent == null) {
                // Only used when no intent was passed; a null url makes Uri.parse throw, which
                // ends up in the catch below.
                intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            }

            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity, such as an application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (pckg != null) {
                intent.setPackage(pckg);
            }

            if (bundle != null) {
                intent.putExtras(bundle);
            }

            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            Logger.debug("IntentUtils: Unable to open link - " + th.getMessage());
            return false;
        }
    }
}
