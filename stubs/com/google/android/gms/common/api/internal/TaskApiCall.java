/** Stand-in for Play services' TaskApiCall and its Builder (a the remote call, d the method key, a() builds). */
package com.google.android.gms.common.api.internal;

public class TaskApiCall<A, R> {
    public final RemoteCall call;
    public final int methodKey;

    public TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static class Builder<A, R> {
        public RemoteCall a;
        public int d;

        public TaskApiCall<A, R> a() { return new TaskApiCall<>(a, d); }
    }
}
