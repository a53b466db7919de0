/** Stand-in for Play Games' SnapshotMetadata: a saved game's unique name and played time. */
package t3;

import android.os.Parcelable;

public interface SnapshotMetadata extends Parcelable {
    String getUniqueName();

    long getPlayedTime();
}
