/** Stand-in for Play Games' SnapshotContentUnavailableApiException. */
package p3;

import com.google.android.gms.common.api.Status;

import api.ApiException;

public final class SnapshotContentUnavailableApiException extends ApiException {
    public final t3.SnapshotContentsEntity contents;

    public SnapshotContentUnavailableApiException(Status status, t3.SnapshotContentsEntity contents) {
        super(status);
        this.contents = contents;
    }
}
