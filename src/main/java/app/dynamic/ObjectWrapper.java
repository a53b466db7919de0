/*
 * Declares a Binder interface under a fixed descriptor string, plus a stub whose asInterface turns
 * an IBinder into that interface: the in-process object when one exists, otherwise a proxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public interface ObjectWrapper extends IInterface {

	public static abstract class Stub extends BaseStub implements ObjectWrapper {

		public Stub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}

		public static ObjectWrapper asInterface(IBinder binder) {

			if (binder == null) {
				return null;
			}

			// queryLocalInterface returns an object only for a binder in this process registered
			// under the same descriptor; a remote binder gives null and gets a proxy.
			IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");

			if (local instanceof ObjectWrapper) {
				
				return (ObjectWrapper) local;
				
			} else {
				
				return new ObjectWrapperProxy(binder);
			}
		}
	}
}
