/** Stand-in for Play Games' status helper: failTask fails the task with the status code's ApiException. */
package a3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiException;
import gamesapi.StatusMessages;

public final class StatusHelper {
    public static void failTask(int statusCode, TaskCompletionSource source) {
        source.setException(new ApiException(new Status(statusCode, StatusMessages.forCode(statusCode))));
    }
}
