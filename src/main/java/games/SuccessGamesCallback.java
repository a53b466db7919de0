/*
 * Reports success when the service signals completion. Every other callback stays a no-op
 * inherited from NoOpGamesCallbacks.
 */
package games;

import com.google.android.gms.common.api.Status;

public final class SuccessGamesCallback extends NoOpGamesCallbacks {
    public final com.google.android.gms.common.api.internal.e_2 callback;

    public SuccessGamesCallback(StatusResultAdapter statusResultAdapter) {
        this.callback = statusResultAdapter;
    }

    @Override
    public final void onFinished() {
        // The status code is 0, with the message p3.GamesStatusCodes gives for 0.
        this.callback.a(new Status(0, p3.GamesStatusCodes.a(0)));
    }
}
