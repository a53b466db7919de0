/** Stand-in for Play services' TaskApiCall and its Builder. */
package com.google.android.gms.common.api.internal;

public class TaskApiCall<A, R> {
    public final RemoteCall call;
    public final int methodKey;

    public TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static class Builder<A, R> {
        public RemoteCall call;
        public int methodKey;

        /**
         * Builds with no call set; Play services throws then.
         */
        public TaskApiCall<A, R> build() { return new TaskApiCall<>(call, methodKey); }
    }
}
