/** Stand-in for Play services' Status: statusCode 0 is success. */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null);

    public final int statusCode;
    public final String message;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public Status getStatus() { return this; }

    public boolean isSuccess() { return statusCode <= 0; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcels only code and message; Play services' Status also parcels its resolution intent.
        out.writeInt(statusCode);
        out.writeString(message);
    }

    @Override
    public String toString() { return "Status{statusCode=" + statusCode + ", message=" + message + "}"; }
}
