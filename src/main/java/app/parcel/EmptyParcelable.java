/*
 * Parcelable with no state: writing adds nothing to the Parcel, and its CREATOR, a ParcelCreator,
 * builds a fresh instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class EmptyParcelable implements Parcelable {
    public static final Parcelable.Creator
        <EmptyParcelable> CREATOR = new ParcelCreator();

    @Override public final int describeContents() { return 0; }
    @Override public final void writeToParcel(Parcel out, int flags) {}
}
