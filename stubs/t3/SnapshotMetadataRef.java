/** Stand-in for Play Games' SnapshotMetadataRef: one row of a DataHolder. */
package t3;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataRef implements SnapshotMetadata {
    private final DataHolder holder;
    private final int row;

    public SnapshotMetadataRef(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    @Override
    public String getUniqueName() { return (String) holder.rows.get(row).get("unique_name"); }

    @Override
    public long getPlayedTime() { return (Long) holder.rows.get(row).get("duration"); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the name and played time, while Play Games parcels the full snapshot
        // metadata.
        out.writeString(getUniqueName());
        out.writeLong(getPlayedTime());
    }
}
