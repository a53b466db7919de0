/** Stand-in for Play Games' status helper under its shrunk name: k fails the task with the status code's ApiException. */
package a3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiException;
import gamesapi.StatusMessages;

public final class g_2 {
    public static void k(int statusCode, TaskCompletionSource source) {
        source.setException(new ApiException(new Status(statusCode, StatusMessages.forCode(statusCode))));
    }
}
