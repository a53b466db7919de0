/** Stand-in for Play Games' SnapshotContentUnavailableApiException under its shrunk name. */
package p3;

import com.google.android.gms.common.api.Status;

import api.ApiException;

public final class n_2 extends ApiException {
    public final t3.b_2 contents;

    public n_2(Status status, t3.b_2 contents) {
        super(status);
        this.contents = contents;
    }
}
