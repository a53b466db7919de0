/** Stand-in for Play Games' SnapshotMetadataEntity: a saved game's unique name and played time. */
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import t3.SnapshotMetadata;

public final class SnapshotMetadataEntity implements SnapshotMetadata {
    public final String uniqueName;
    public final long playedTime;

    public SnapshotMetadataEntity(String uniqueName, long playedTime) {
        this.uniqueName = uniqueName;
        this.playedTime = playedTime;
    }

    public SnapshotMetadataEntity(SnapshotMetadata source) {
        this(source.getUniqueName(), source.getPlayedTime());
    }

    @Override
    public String getUniqueName() { return uniqueName; }

    @Override
    public long getPlayedTime() { return playedTime; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcels only name and played time; Play Games' entity also carries title, description
        // and more.
        out.writeString(uniqueName);
        out.writeLong(playedTime);
    }
}
