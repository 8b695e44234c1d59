/*
 * Turns analytics events into breadcrumb strings. Once register supplies a handler, each
 * onAnalyticsEvent call serializes the event name and its bundle parameters to JSON, prefixes the
 * result with a fixed marker and passes it to that handler. Events that arrive before registration
 * are dropped, and serialization failures are logged as warnings instead of being thrown.
 */
package analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import logging.Logger;

public class BreadcrumbAnalyticsReceiver implements AnalyticsEventListener, BreadcrumbSource {
    private BreadcrumbHandler breadcrumbLogger = null;

    private static String toBreadcrumbJson(String name, Bundle parameters) throws JSONException {
        JSONObject parametersJson = new JSONObject();
        for (String str : parameters.keySet()) {
            parametersJson.put(str, parameters.get(str));
        }
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("parameters", parametersJson);
        return json.toString();
    }

    @Override
    public void register(BreadcrumbHandler breadcrumbLogger2) {
        this.breadcrumbLogger = breadcrumbLogger2;
        Logger.getLogger().debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void onAnalyticsEvent(String name, Bundle parameters) {
        // The field is read into a local so that the null check and the call both use the same
        // handler, even if register replaces it in between.
        BreadcrumbHandler handler = this.breadcrumbLogger;
        if (handler != null) {
            try {
                handler.handleBreadcrumb("$A$:" + toBreadcrumbJson(name, parameters));
            } catch (JSONException e2) {
                Logger.getLogger().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
