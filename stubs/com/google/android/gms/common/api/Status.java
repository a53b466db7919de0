/** Stand-in for Play services' Status: d is the status code (0 success); h is SUCCESS, j INTERNAL_ERROR. */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {
    public static final Status h = new Status(0, null);
    public static final Status j = new Status(8, null);

    public final int d;
    public final String message;

    public Status(int statusCode, String message) {
        this.d = statusCode;
        this.message = message;
    }

    @Override
    public Status getStatus() { return this; }

    public boolean isSuccess() { return d <= 0; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(d);
        out.writeString(message);
    }

    @Override
    public String toString() { return "Status{statusCode=" + d + ", message=" + message + "}"; }
}
