/** Stand-in for Play services' GoogleSignInAccount: the player's id and name and when the sign-in expires. */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public final String id;
    public final String displayName;
    public final long expirationTimeSecs;

    public GoogleSignInAccount(String id, String displayName, long expirationSeconds) {
        this.id = id;
        this.displayName = displayName;
        this.expirationTimeSecs = expirationSeconds;
    }

    /** The device's local player, signed in for an hour. */
    public static GoogleSignInAccount localPlayer() {
        // Play services has no such factory; real accounts come only from a sign-in.
        return new GoogleSignInAccount("local", "Player", System.currentTimeMillis() / 1000L + 3600L);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(displayName);
        out.writeLong(expirationTimeSecs);
    }
}
