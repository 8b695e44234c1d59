// Stand-in for Google Fit (play-services-fitness), not served: its APIs accept the sessions and data sets sent and answer success; nothing leaves the device.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.SessionInsertRequest;

public class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = api("Fitness.SESSIONS_API");
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = api("Fitness.HISTORY_API");
    public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = api("Fitness.CONFIG_API");
    public static final Scope SCOPE_ACTIVITY_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
    public static final Scope SCOPE_BODY_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.body.write");
    public static final SessionsApi SessionsApi = new SessionsApi();
    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final ConfigApi ConfigApi = new ConfigApi();

    private static Api<Api.ApiOptions.NoOptions> api(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
        }, new Api.ClientKey<Api.Client>());
    }

    public static class SessionsApi {
        /**
         * The client argument is ignored, so even a client that is not connected gets success; in
         * Google Fit a call on a client that is not connected fails.
         */
        public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    public static class HistoryApi {
        public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    public static class ConfigApi {
        public PendingResult<Status> disableFit(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }
}
