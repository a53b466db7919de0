/** Stand-in for Play services' pending-result wrapper. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

public final class PendingResultWrapper<R extends Result> {
    public final BasePendingResult<R> result;

    public PendingResultWrapper(BasePendingResult<R> result) { this.result = result; }

    public void addStatusListener(BasePendingResult.StatusListener listener) { result.addStatusListener(listener); }
}
