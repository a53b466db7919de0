/*
 * Tracks a view's display id, window token and window bounds in an l_2, and reports them to the
 * games service. Attach and global-layout events refresh the recorded values. Call 5005 sends the
 * token and bounds bundle, but only after a token exists; needsTokenUpdate remembers a send that
 * was deferred. Detaching sends call 5006 and unregisters the listener.
 */
package games;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.games.l_2;

public final class WindowPositionListener implements View.OnAttachStateChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    public final GamesGmsClient client;
    public boolean  needsTokenUpdate = false;
    public final l_2 windowInfo;
    public WeakReference<View> viewRef;

    public WindowPositionListener(GamesGmsClient client, int displayId) {
        this.client = client;
        this.windowInfo = new l_2(displayId);
    }

    // Sends the window token and bounds to the games service, or marks them pending until a token is known.
    public final void updateWindowToken() {
        final IBinder windowToken = windowInfo.a;
        // Without a token nothing can be sent yet. The flag makes the next updateWindowPosition
        // that records a token retry the send.
        if (windowToken != null) {
            Bundle bundle = windowInfo.a();
            GamesGmsClient client = this.client;
            // When disconnected nothing is sent, yet the flag is still cleared below, so the
            // values are not resent until updateWindowToken is called again.
            if (client.isConnected()) {
                try {
                    final b4.BaseProxy service = (GamesServiceProxy) client.getService();
                    // The parcel receives the window token first, then the bundle via b4.f_2.c,
                    // and goes out as transaction 5005.
                    final Parcel parcel = b4.BaseProxy.v();
                    parcel.writeStrongBinder(windowToken);
                    b4.f_2.c(parcel, bundle);
                    service.i2(parcel, 5005);
                } catch (RemoteException remoteException) {
                    {
                        // A dead service is only logged at level 5 (Log.WARN) when loggable. It is
                        // not rethrown, and the flag is still cleared.
                        String tag = b4.o_2.a("GamesGmsClientImpl");
                        if (Log.isLoggable(b4.o_2.a.a, 5)) {
                            Log.w(tag, "service died", remoteException);
                        }
                    }
                }
            }
            needsTokenUpdate = false;
        } else {
            this.needsTokenUpdate = true;
        }
    }

    @TargetApi(17)
    public final void updateWindowPosition(View view) {
        final Display display = view.getDisplay();
        // A view with no display is recorded with display id -1.
        final int displayId = display != null ? display.getDisplayId() : -1;
        final IBinder binder = view.getWindowToken();
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        final int width = view.getWidth();
        final int height = view.getHeight();
        final var windowInfo = this.windowInfo;
        windowInfo.c = displayId;
        windowInfo.a = binder;
        // Bounds are left, top, right, bottom. For example, location (10, 20) with size 100x50
        // gives 10, 20, 110, 70.
        windowInfo.d = location[0];
        windowInfo.e = location[1];
        windowInfo.f = windowInfo.d + width;
        windowInfo.g = windowInfo.e + height;
        // Positions are only recorded here. The service is contacted only if an earlier send was
        // deferred for lack of a token.
        if (this.needsTokenUpdate) updateWindowToken();
    }

    @Override
    public final void onGlobalLayout() {
        // viewRef is null until assigned. The weak reference lets the view be collected, after
        // which layout events do nothing.
        final Reference reference = this.viewRef;
        if (reference != null) {
            final View view = (View) reference.get();
            if (view != null) {
                updateWindowPosition(view);
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        updateWindowPosition(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        f3.b_2 client = this.client;
        // Transaction 5006 goes out with an empty parcel, only while connected.
        if (client.isConnected()) {
            try {
                final b4.BaseProxy service = (GamesServiceProxy) client.getService();
                service.i2(b4.BaseProxy.v(), 5006);
            } catch (RemoteException remoteException) {

                String tag = b4.o_2.a("GamesGmsClientImpl");
                if (Log.isLoggable(b4.o_2.a.a, 5)) {
                    Log.w(tag, "service died", remoteException);
                }
            }
        }
        // Unregistering happens whether or not the service call ran, so later attach events no
        // longer reach this listener.
        view.removeOnAttachStateChangeListener(this);
    }
}
