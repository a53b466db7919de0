/** Stand-in for Play services' Contents under its shrunk name: the open file of a snapshot. */
package m3;

import android.os.ParcelFileDescriptor;

public final class a_2 {
    public final ParcelFileDescriptor fileDescriptor;

    public a_2(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }
}
