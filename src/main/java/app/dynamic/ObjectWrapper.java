package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public interface ObjectWrapper extends IInterface {

	public static abstract class Stub extends BaseStub implements ObjectWrapper {

		public Stub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}

		/**
		 * Returns null for a null binder, the local object when the binder lives in this process,
		 * and otherwise a proxy around it.
		 */
		public static ObjectWrapper asInterface(IBinder bInder) {

			if (bInder == null) {
				return null;
			}

			IInterface interf = bInder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");

			if (interf instanceof ObjectWrapper) {
				
				return (ObjectWrapper) interf;
				
			} else {
				
				return new ObjectWrapperProxy(bInder);
			}
		}
	}
}
