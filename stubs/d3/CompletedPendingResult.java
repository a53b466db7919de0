/** Stand-in for Play services' pending result that is completed by hand (g). */
package d3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.GoogleApiClient;

public final class CompletedPendingResult<R extends Result> extends BasePendingResult<R> {
    public CompletedPendingResult(GoogleApiClient apiClient) {
        super(apiClient);
    }
}
