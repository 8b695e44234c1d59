// Stand-in for Google Fit's Session (play-services-fitness, not served): a named workout with start and end.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    public String name;
    public String identifier;
    public String description;
    public String activity;
    public long startTime;
    public long endTime;

    public static final class Builder {
        private final Session session = new Session();

        public Builder setActivity(String activity) {
            session.activity = activity;
            return this;
        }

        public Builder setDescription(String description) {
            session.description = description;
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            session.endTime = unit.toMillis(time);
            return this;
        }

        public Builder setIdentifier(String identifier) {
            session.identifier = identifier;
            return this;
        }

        public Builder setName(String name) {
            session.name = name;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            session.startTime = unit.toMillis(time);
            return this;
        }

        /**
         * Returns the builder's own session unchecked, whereas Google Fit's build rejects a
         * missing start time or an end before the start.
         */
        public Session build() {
            return session;
        }
    }
}
