/*
 * Collects the Google Fit sessions and history APIs, their client entry points and the activity
 * and body read/write scopes into constants, so the upload code refers to a single place.
 */
package fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;

/** The Google Fit APIs and scopes the Fit upload uses. */
public class FitnessApis {
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = Fitness.SESSIONS_API;
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = Fitness.HISTORY_API;
    public static final Scope ACTIVITY_SCOPE = Fitness.SCOPE_ACTIVITY_READ_WRITE;
    public static final Scope BODY_SCOPE = Fitness.SCOPE_BODY_READ_WRITE;
    public static final Fitness.SessionsApi SESSIONS = Fitness.SessionsApi;
    public static final Fitness.HistoryApi HISTORY = Fitness.HistoryApi;
}
