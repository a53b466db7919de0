/** Stand-in for Play services' ApiExceptionMapper: a failed status as an ApiException. */
package a3;

import com.google.android.gms.common.api.Status;

import api.ApiException;

/**
 * A status with a resolution still gives a plain ApiException here, where Play services gives a
 * ResolvableApiException.
 */
public final class StatusExceptionFactory {
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
