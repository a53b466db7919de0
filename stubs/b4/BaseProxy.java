/** Stand-in for Play services' binder proxy base: holds the remote binder. */
package b4;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    public final IBinder a;

    protected BaseProxy(IBinder binder) {
        this.a = binder;
    }

    @Override
    public IBinder asBinder() { return a; }
}
