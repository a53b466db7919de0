/** Stand-in for Play services' pending-result-to-task bridge: a sign-in result with an account completes the task with it, any other fails it with the status's ApiException. */
package f3;

import a3.SignInResult;
import a3.StatusExceptionFactory;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.PendingResultWrapper;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallback implements BasePendingResult.StatusListener {
    private final TaskCompletionSource source;

    public ResultCallback(PendingResultWrapper pendingResult, TaskCompletionSource source, StatusExceptionFactory factory) {
        this.source = source;
    }

    @Override
    public void a(BasePendingResult<?> pending) {
        SignInResult result = (SignInResult) pending.result();
        if (result.status.isSuccess() && result.account != null) {
            source.setResult(result.account);
        } else {
            source.setException(StatusExceptionFactory.fromStatus(result.status));
        }
    }
}
