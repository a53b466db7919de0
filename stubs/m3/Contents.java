/** Stand-in for Play services' Contents: the open file of a snapshot. */
package m3;

import android.os.ParcelFileDescriptor;

public final class Contents {
    public final ParcelFileDescriptor fileDescriptor;

    public Contents(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }
}
