/** Stand-in for AdMob's RequestConfiguration: the test device ids. */
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) { this.testDeviceIds = testDeviceIds; }

    public static final class Builder {
        private List<String> ids;

        public Builder setTestDeviceIds(List<String> ids) {
            this.ids = ids;
            return this;
        }

        /**
         * Ids stay null if never set, where AdMob defaults to an empty list.
         */
        public RequestConfiguration build() { return new RequestConfiguration(ids); }
    }
}
