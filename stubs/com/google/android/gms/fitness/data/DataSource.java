// Stand-in for Google Fit's DataSource (play-services-fitness, not served): the app and data type of a data set.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public String appPackageName;
    public DataType dataType;
    public int type;

    public static final class Builder {
        private final DataSource source = new DataSource();

        public Builder setAppPackageName(String packageName) {
            source.appPackageName = packageName;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public Builder setDataType(DataType dataType) {
            source.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            source.type = type;
            return this;
        }

        /**
         * Returns the builder's own instance without checks, whereas Google Fit's build requires a
         * data type and a source type.
         */
        public DataSource build() {
            return source;
        }
    }
}
