/** Stand-in for Play Games' SnapshotContents: the open snapshot file; readBytes reads it whole; LOCK guards writes. */
package app.snapshot;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class SnapshotData {
    public static final Object LOCK = new Object();

    public final m3.Contents contents;

    public SnapshotData(m3.Contents contents) {
        this.contents = contents;
    }

    public byte[] readBytes() throws IOException {
        synchronized (LOCK) {
            FileInputStream in = new FileInputStream(contents.fileDescriptor.getFileDescriptor());
            in.getChannel().position(0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
