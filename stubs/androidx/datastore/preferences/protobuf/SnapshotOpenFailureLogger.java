/** Stand-in for a failure listener the shrinker outlined: logs a snapshot that could not be opened. */
package androidx.datastore.preferences.protobuf;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class SnapshotOpenFailureLogger implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.e("GPGS", "Error while opening Snapshot.", e);
    }
}
