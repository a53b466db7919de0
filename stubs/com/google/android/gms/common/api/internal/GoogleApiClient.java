/** Stand-in for Play services' GoogleApiClient: execute runs an operation on the main looper. */
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class GoogleApiClient {
    public <T extends BasePendingResult<?>> T execute(final T operation) {
        new Handler(Looper.getMainLooper()).post(operation::execute);
        return operation;
    }
}
