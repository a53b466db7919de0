/** Stand-in for Play services' RemoteCall: accept runs the call on the connected client and completes the source. */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall {
    void accept(api.ApiSpec.Client client, TaskCompletionSource source) throws RemoteException;
}
