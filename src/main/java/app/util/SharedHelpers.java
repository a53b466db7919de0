/*
 * Gathers unrelated helpers on one class: static GL scissor and viewport setters, an unwrap helper
 * for StateBox values, and three interface methods reached through the shared primary and
 * secondary instances. The static initializer builds those two instances, five named Symbol
 * markers and two JobState values, one built with false and one with true, so all of them are
 * created once when the class loads. accept makes a Games service call and completes a task with
 * the Intent read from the reply.
 */
package app.util;

import android.content.Intent;
import android.opengl.GLES20;
import android.os.Parcel;
import android.os.RemoteException;

import app.api.Api;
import app.backend.GameBackend;
import app.binder.BaseServiceProxy;
import app.binder.ParcelHelper;
import app.games.GamesClient;
import app.games.GamesServiceProxy;
import app.jobs.BoxedState;
import app.jobs.JobState;
import app.jobs.StateBox;
import app.measurement.FlagRegistry;
import app.measurement.ValueSupplier;

import com.google.android.gms.internal.measurement.fb;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Objects;

public final class SharedHelpers implements com.google.android.gms.common.api.internal.RemoteCall, com.google.gson.internal.m_2, ValueSupplier {
    public static final SharedHelpers primary;
    public static final SharedHelpers secondary;
    public static boolean initialized;
    public static final kotlinx.coroutines.internal.Symbol completingAlreadyState;
    public static final kotlinx.coroutines.internal.Symbol completingWaitingChildrenState;
    public static final kotlinx.coroutines.internal.Symbol completingRetryState;
    public static final kotlinx.coroutines.internal.Symbol tooLateToCancelState;
    public static final kotlinx.coroutines.internal.Symbol sealedState;
    public static final JobState disabledSlot;
    public static final JobState enabledSlot;

    static {
        primary = new SharedHelpers();
        secondary = new SharedHelpers();
        completingAlreadyState = new kotlinx.coroutines.internal.Symbol("COMPLETING_ALREADY");
        completingWaitingChildrenState = new kotlinx.coroutines.internal.Symbol("COMPLETING_WAITING_CHILDREN");
        completingRetryState = new kotlinx.coroutines.internal.Symbol("COMPLETING_RETRY");
        tooLateToCancelState = new kotlinx.coroutines.internal.Symbol("TOO_LATE_TO_CANCEL");
        sealedState = new kotlinx.coroutines.internal.Symbol("SEALED");
        disabledSlot = new JobState(false);
        enabledSlot = new JobState(true);
    }

    @Override // com.google.gson.internal.m_2
    public Object b() {
        // Returns a fresh l_2 on every call, so no two callers share the object.
        return new com.google.gson.internal.l_2<>();
    }

    public static void setScissor(int x, int y, int width, int height) {
        // The arguments go to glScissor unchanged; GL measures x and y from the lower-left corner
        // of the framebuffer.
        GameBackend backend = androidx.lifecycle.Gdx.graphics;
        int backendWidth = backend.width;
        int backendHeight = backend.height;
        Objects.requireNonNull(androidx.lifecycle.Gdx.gl);
        // Throws before any GL call if androidx.lifecycle.Gdx.gl is null.
        GLES20.glScissor(x, y, width, height);
    }

    public static void setViewport(int x, int y, int width, int height) {
        GameBackend backend = androidx.lifecycle.Gdx.graphics;
        int backendWidth = backend.width;
        int backendHeight = backend.height;
        // Same null check as setScissor, so a missing GL instance throws NullPointerException
        // before glViewport runs.
        Objects.requireNonNull(androidx.lifecycle.Gdx.gl);
        GLES20.glViewport(x, y, width, height);
    }

    @Override // app.measurement.ValueSupplier
    public Object zza() {
        // Touches the registry so its class is initialised before the flag is read.
        List flags = FlagRegistry.flags;
        return fb.d.zza().zzq();
    }

    public static final Object unwrap(Object obj) {
        // Returns the boxed state when obj is a StateBox holding a non-null state; any other
        // value, including null and a StateBox with no state, comes back unchanged.
        StateBox box = obj instanceof StateBox ? (StateBox) obj : null;
        if (box != null) {
            BoxedState state = box.state;
            return state == null ? obj : state;
        }
        return obj;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Api.Client client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // The cast assumes the client is a GamesClient whose service is a GamesServiceProxy; any
        // other client throws ClassCastException.
        BaseServiceProxy gamesServiceProxy = (GamesServiceProxy) ((GamesClient) client).getService();
        Objects.requireNonNull(gamesServiceProxy);
        // Transaction 9003 replies with an Intent.
        Parcel reply = gamesServiceProxy.transactForReply(BaseServiceProxy.obtainInterfaceParcel(), 9003);
        Intent intent = (Intent) ParcelHelper.createFromParcel(reply, Intent.CREATOR);
        // Recycling comes after the Intent is read, because recycle hands the reply's data back to
        // the Parcel pool.
        reply.recycle();
        // The task completes only after the reply has been parsed; a RemoteException from the
        // transaction propagates out of accept without setting a result.
        taskCompletionSource.setResult(intent);
    }
}
