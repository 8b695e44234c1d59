// Stand-in for Google Fit's SessionInsertRequest (play-services-fitness, not served): a session and its data sets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class SessionInsertRequest {
    public Session session;
    public final List<DataSet> dataSets = new ArrayList<>();

    public static final class Builder {
        private final SessionInsertRequest request = new SessionInsertRequest();

        public Builder setSession(Session session) {
            request.session = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            request.dataSets.add(dataSet);
            return this;
        }

        /**
         * Returns the request unchecked, even with no session, whereas Google Fit's build requires
         * a session to have been set.
         */
        public SessionInsertRequest build() {
            return request;
        }
    }
}
