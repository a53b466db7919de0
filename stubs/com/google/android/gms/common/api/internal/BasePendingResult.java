/** Stand-in for Play services' BasePendingResult: status listeners hear of the result once; execute is the operation's work (run by the api client). */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

import java.util.ArrayList;

public abstract class BasePendingResult<R extends Result> {
    public interface StatusListener {
        void a(BasePendingResult<?> result);
    }

    public final GoogleApiClient apiClient;
    private R result;
    private final ArrayList<StatusListener> listeners = new ArrayList<>();

    protected BasePendingResult(GoogleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    protected void execute() {
    }

    public final R result() { return result; }

    /**
     * A second call silently replaces the result, where Play services throws
     * IllegalStateException.
     */
    public final void setResult(R result) {
        this.result = result;
        for (StatusListener l : listeners) l.a(this);
        listeners.clear();
    }

    public final void addStatusListener(StatusListener listener) {
        if (result != null) listener.a(this);
        else listeners.add(listener);
    }
}
