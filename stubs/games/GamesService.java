/** Stand-in for the Play Games service: Local is a local binder that answers the saved-games screen's intent (12001) and opens snapshots (15001) as files in the app's files dir (snapshots/<unique name>). */
package games;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.data.DataHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GamesService extends app.games.GamesServiceProxy {
    public GamesService(IBinder binder) {
        super(binder);
    }

    public static final class Local extends Binder {
        private final Context context;

        Local(Context context) {
            this.context = context;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.games.internal.IGamesService");
            if (code == 12001) {
                Intent intent = new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT")
                        .putExtra("com.google.android.gms.games.TITLE", data.readString())
                        .putExtra("com.google.android.gms.games.ALLOW_CREATE_SNAPSHOT", data.readInt() != 0)
                        .putExtra("com.google.android.gms.games.ALLOW_DELETE_SNAPSHOT", data.readInt() != 0)
                        .putExtra("com.google.android.gms.games.MAX_SNAPSHOTS", data.readInt());
                reply.writeNoException();
                reply.writeInt(1);
                intent.writeToParcel(reply, 0);
                return true;
            }
            if (code == 15001) {
                // The cast works only because the callback is a Binder in this same process, so
                // readStrongBinder hands back that object; a binder from another process would
                // arrive as a proxy and the cast would throw.
                GamesCallbacksStub callback = (GamesCallbacksStub) data.readStrongBinder();
                String name = data.readString();
                boolean createIfMissing = data.readInt() != 0;
                File dir = new File(context.getFilesDir(), "snapshots");
                File file = new File(dir, name);
                List<Map<String, Object>> rows = new ArrayList<>();
                if (!file.exists() && !createIfMissing) {
                    callback.onSnapshotOpened(new DataHolder(4000, rows), null);
                } else {
                    try {
                        dir.mkdirs();
                        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file,
                                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
                        Map<String, Object> row = new HashMap<>();
                        row.put("unique_name", name);
                        row.put("duration", 0L);
                        rows.add(row);
                        callback.onSnapshotOpened(new DataHolder(0, rows), new m3.Contents(fd));
                    } catch (FileNotFoundException e) {
                        callback.onSnapshotOpened(new DataHolder(4002, rows), null);
                    }
                }
                reply.writeNoException();
                return true;
            }
            return false;
        }
    }
}
