/*
 * Holds one process-wide CertData loaded from the application context and installs its SSL socket
 * factory on HTTPS connections. init must run first; until then applySslFactory leaves connections
 * unchanged.
 */
package ads.core;

import android.content.Context;

import certs.CertData;
import certs.WorkoutUtils;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class GovCertUtils {

    public static CertData certData;
    public static boolean initialized;

    public static CertData getCertData() {
        return certData;
    }

    public static void init(Context applicationContext) {
        // initialized is set even when loading fails, so a null result is not retried on later
        // calls.
        if (initialized) return;
        certData = new WorkoutUtils().loadCertData(applicationContext);
        if (certData == null) Logger.error("DigitalGovCertsUtils: can't init digital gov certs – certData is null");
        initialized = true;
    }

    public static void applySslFactory(HttpURLConnection urlConnection) {
        // Plain HTTP connections are skipped silently, and so is the case where no certificate
        // data exists. Errors from setting the factory are only logged at debug level and never
        // thrown.
        CertData cd = certData;
        if (cd == null || !(urlConnection instanceof HttpsURLConnection)) return;
        try {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(cd.sslContext.getSocketFactory());
        } catch (Throwable e) {
            Logger.debug("DigitalGovCertsUtils: can't setSSLSocketFactory to httpsURLConnection" + e.getMessage());
        }
    }
}
