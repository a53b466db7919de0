/*
 * Drives Play Games access from one activity. SilentSignInListener and SignOutListener call
 * onConnected or onDisconnected, which set or clear the clients. Each show method checks
 * isConnected and, if that is false, calls startSignIn with its own request number; otherwise it
 * runs a client call whose Intent result opens a screen. showMessage posts a plain dialog to the
 * UI thread for callers on other threads. progressDialog is shared with the snapshot listeners,
 * which close it when a load or read ends.
 */
package app.gameservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Gdx;
import androidx.lifecycle.GamesIntentCalls;

import api.ApiSpec;
import api.ApiException;
import api.SnapshotsClient;
import a3.SignInClient;
import app.games.AchievementsClientImpl;
import app.games.LeaderboardsClientImpl;
import app.games.SavedGamesClientImpl;
import app.games.ShowSavedGamesRequest;
import app.playgames.PlayGames;
import app.services.ConnectedNotifier;
import app.services.ConnectionHandler;
import app.services.GameServices;
import app.services.SignInPrompt;
import app.signin.SignInStore;
import app.signin.SignInLogHolder;

import com.applovin.exoplayer2.RequestCodes;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fennorio.onemorebrick.R;

/**
 * Holds the Play Games clients for the signed-in account and opens the sign-in, achievements,
 * leaderboards and saved-games screens from the activity. The three clients are set together in
 * onConnected and cleared together in onDisconnected.
 */
public final class GoogleSignInManager implements GameServicesCallbacks {
    /**
     * progressDialog starts null, so dismissProgressDialog does nothing until a caller stores a
     * dialog.
     */
    public GoogleSignInManager(Activity activity) {
        this.progressDialog = null;
        this.activity = activity;
    }
    public final Activity activity;
    /**
     * The constructor leaves this null, so it must be assigned before any show method runs while
     * isConnected is false, since those calls go straight to startSignIn.
     */
    public SignInClient signInClient;
    public AchievementsClientImpl achievementsClient;
    public ProgressDialog progressDialog;
    /**
     * The snapshot listeners cast this to GameServicesContext to reach the game and its save
     * manager, so it must be set before a snapshot load or write completes.
     */
    public GameServices.GameContext gameContext;
    public LeaderboardsClientImpl leaderboardsClient;
    public SavedGamesClientImpl snapshotsClient;
    /**
     * Optional. When set, onConnected casts it to ConnectionHandler, so any other implementation
     * throws ClassCastException there.
     */
    public GameServices.ConnectionCallback connectionCallback;
    /**
     * Starts interactive sign-in. The activity result comes back under a request code derived from
     * request through RequestCodes.forRequest; the show methods pass 2, 3 and 4.
     */
    public final void startSignIn(int request) {
        SignInClient client = signInClient;
        int implementation = client.getSignInMode();
        // getSignInMode is one-based and index is zero-based, so the branches below that test
        // index 2 and 3 match modes 3 and 4.
        int index = implementation - 1;
        // the sign-in client must report an implementation type
        if (implementation == 0) {
            throw null;
        }
        ApiSpec.Options options = client.options;
        Context context = client.context;
        Intent signInIntent;
        // Example: mode 3 gives index 2 and takes the outer else, with the APPAUTH_SIGN_IN action;
        // mode 4 gives index 3 and a plain intent; any other nonzero mode gets the NO_IMPL action.
        if (index != 2) {
            if (index != 3) {
                GoogleSignInOptions signInOptions = (GoogleSignInOptions) options;
                SignInLogHolder.logger.log("getNoImplementationSignInIntent()", new Object[0]);
                signInIntent = SignInLogHolder.createSignInIntent(context, signInOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                signInIntent = SignInLogHolder.createSignInIntent(context, (GoogleSignInOptions) options);
            }
        } else {
            GoogleSignInOptions signInOptions = (GoogleSignInOptions) options;
            SignInLogHolder.logger.log("getFallbackSignInIntent()", new Object[0]);
            signInIntent = SignInLogHolder.createSignInIntent(context, signInOptions);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The activity gets back whatever RequestCodes.forRequest returns for request, not request
        // itself.
        this.activity.startActivityForResult(signInIntent, RequestCodes.forRequest(request));
    }
    /**
     * Hands the dialog to runOnUiThread, so Task callbacks and worker threads can call it; the
     * dialog is built later, on the UI thread.
     */
    public static void showMessage(GoogleSignInManager mgr, String message) {
        MessageDialogTask task = new MessageDialogTask(mgr, message);
        mgr.activity.runOnUiThread(task);
    } 
    /**
     * Builds and shows the dialog directly, so it needs the UI thread. The failure listeners here
     * are added without an executor, which in the Tasks library means they run on the main thread.
     */
    public static void showErrorDialog(GoogleSignInManager mgr, Exception exc, String message) {
        // The second format argument is the ApiException status code, or 0 for any other
        // exception. For example, an ApiException with status 4 gives (message, 4, exc).
        Object[] formatArgs = new Object[]{message, exc instanceof ApiException ? ((ApiException) exc).status.statusCode : 0, exc};
        String result = mgr.activity.getString(R.string.status_exception_error, formatArgs);
        new AlertDialog.Builder(mgr.activity).setMessage(result).setNeutralButton(android.R.string.ok, null).show();
    }
    /**
     * Only a dialog that is showing is dismissed and forgotten; one that exists but is hidden
     * stays referenced.
     */
    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if ((dialog != null) && dialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }
    /**
     * Connected requires a cached account and all three clients. After onDisconnected this
     * returns false even while the account stays cached.
     */
    public final boolean isConnected() {
        if (SignInStore.getInstance(this.activity).getSavedAccount() != null && this.snapshotsClient != null && this.achievementsClient != null && this.leaderboardsClient != null) {
            return true;
        }
        return false;
    }
    /**
     * Each client gets its own options built from the account. The connection listener, if one is
     * set, is notified through Gdx.app.postRunnable only after all three clients exist.
     */
    public final void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("GPGS", "onConnected(): connected to Google APIs");
        // This is checked before any client is created, so a null account leaves the previous
        // clients in place.
        if (googleSignInAccount == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        PlayGames.Options achievementOptions = PlayGames.optionsFor(googleSignInAccount);
        this.achievementsClient = new AchievementsClientImpl(this.activity, achievementOptions);
        PlayGames.Options leaderOptions = PlayGames.optionsFor(googleSignInAccount);
        this.leaderboardsClient = new LeaderboardsClientImpl(this.activity, leaderOptions);
        PlayGames.Options snapshotClientOptions = PlayGames.optionsFor(googleSignInAccount);
        this.snapshotsClient = new SavedGamesClientImpl(this.activity, snapshotClientOptions);
        // A null callback or a null listener skips the notification; the clients are already set
        // either way.
        if (this.connectionCallback != null) {
            SignInPrompt.Listener callback = ((ConnectionHandler) this.connectionCallback).listener;
            if (callback != null) {
                SignInPrompt.Listener listener = (SignInPrompt.DefaultListener) callback;
                // Posted through Gdx.app.postRunnable, so the listener runs later on that loop's
                // thread rather than inside this callback.
                Gdx.app.postRunnable(new ConnectedNotifier(listener));
            }
        }
    }
    /**
     * currentAccount is not read, so sign-out (true) and a failed silent sign-in (false) cause the
     * same reset.
     */
    public final void onDisconnected(boolean currentAccount) {
        Log.d("GPGS", "onDisconnected()");
        this.achievementsClient = null;
        this.leaderboardsClient = null;
        this.snapshotsClient = null;
    }
    /**
     * When not connected, this only starts sign-in with request 2 and returns; it does not open
     * the screen after sign-in completes.
     */
    public final void showAchievements() {
        if (!isConnected()) {
            startSignIn(2);
            return;
        }
        SnapshotsClient client = this.achievementsClient;
        // getClass() acts only as a null check: a null client throws NullPointerException here,
        // before the call is built.
        client.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        builder.call = GamesIntentCalls.achievements;
        builder.methodKey = 6601;
        Task task = client.execute(0, builder.build());
        // On success the returned Intent is started for result with 5001; on failure an error
        // dialog shows the achievements text and the status code.
        task.addOnSuccessListener(
            new OnSuccessListener() {
                @Override
                public final void onSuccess(Object obj) {
                    Intent intent = (Intent)obj;
                    GoogleSignInManager.this.activity.startActivityForResult(intent, 5001);
                }
            })
            .addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exc) {
                        GoogleSignInManager mgr = GoogleSignInManager.this;
                        String msg = mgr.activity.getString(R.string.achievements_exception);
                        showErrorDialog(mgr, exc, msg);
                    }
                });
    }
    /**
     * Same flow as showAchievements, but with sign-in request 3, the leaderboards call and the
     * leaderboards error text; the screen also uses result code 5001.
     */
    public final void showLeaderboards() {
        if (!isConnected()) {
            startSignIn(3);
            return;
        }
        SnapshotsClient leaderboardsClient = this.leaderboardsClient;
        leaderboardsClient.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        builder.call = GamesIntentCalls.leaderboards;
        builder.methodKey = 6630;
        Task task = leaderboardsClient.execute(0, builder.build());
        task.addOnSuccessListener(
            new OnSuccessListener() {
                @Override
                public final void onSuccess(Object obj) {
                    Intent intent = (Intent)obj;
                    GoogleSignInManager.this.activity.startActivityForResult(intent, 5001);
                }
            })
            .addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exc) {
                        GoogleSignInManager mgr = GoogleSignInManager.this;
                        String msg = mgr.activity.getString(R.string.leaderboards_exception);
                        showErrorDialog(mgr, exc, msg);
                    }
                });
    }
    /**
     * Sign-in request 4. Unlike the other two show methods, this adds no failure listener, so a
     * failed call shows no dialog. The screen uses result code 9009.
     */
    public final void showSavedGames() {
        if (!isConnected()) {
            startSignIn(4);
            return;
        }
        SnapshotsClient snapshotsClient = this.snapshotsClient;
        snapshotsClient.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        // A new ShowSavedGamesRequest is built on each call, where the other two methods use
        // shared GamesIntentCalls fields.
        builder.call = new ShowSavedGamesRequest();
        builder.methodKey = 6669;
        Task task = snapshotsClient.execute(0, builder.build());
        task.addOnSuccessListener(
                new OnSuccessListener() {
                    @Override
                    public final void onSuccess(Object obj) {
                        Intent intent = (Intent)obj;
                        GoogleSignInManager.this.activity.startActivityForResult(intent, 9009);
                    }
                });
    }
}
