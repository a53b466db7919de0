/** Stand-in for Play services' GoogleApi (the Games clients' base): execute runs a call on the Games service client on the main looper and answers its task. */
package api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.ClientSettings;
import games.GamesServiceClient;

public class SnapshotsClient {
    public static final class Settings {
        public static final Settings DEFAULT = new Settings();
    }

    public final Activity activity;
    public final ApiSpec<?> api;
    public final ApiSpec.Options options;

    /**
     * settings is ignored here; GoogleApi takes its looper and exception mapper from it.
     */
    public SnapshotsClient(Activity activity, ApiSpec<?> api, ApiSpec.Options options, Settings settings) {
        this.activity = activity;
        this.api = api;
        this.options = options;
    }

    public ClientSettings.Builder createSettingsBuilder() {
        return new ClientSettings.Builder();
    }

    /** kind 0 reads, 1 writes; both run the same way here. */
    public <R> Task<R> execute(int kind, final TaskApiCall<?, R> call) {
        final TaskCompletionSource<R> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Each call gets a new GamesServiceClient with no connect step, unlike GoogleApi,
                // which connects its shared client before running calls.
                call.call.accept(new GamesServiceClient(activity), source);
            } catch (RemoteException | RuntimeException e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }
}
