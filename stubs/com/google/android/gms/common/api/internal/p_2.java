/** Stand-in for Play services' TaskApiCall under its shrunk name; a_2 is its Builder. */
package com.google.android.gms.common.api.internal;

public final class p_2<A, R> extends TaskApiCall<A, R> {
    p_2(RemoteCall call, int methodKey) { super(call, methodKey); }

    public static final class a_2<A, R> extends TaskApiCall.Builder<A, R> {
    }
}
