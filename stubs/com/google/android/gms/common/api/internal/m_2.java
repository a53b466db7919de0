/** Stand-in for Play services' pending-result wrapper under its shrunk name: c adds a status listener. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

public final class m_2<R extends Result> {
    public final BasePendingResult<R> result;

    public m_2(BasePendingResult<R> result) { this.result = result; }

    public void c(BasePendingResult.StatusListener listener) { result.addStatusListener(listener); }
}
