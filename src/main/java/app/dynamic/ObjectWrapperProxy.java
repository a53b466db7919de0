/*
 * Wraps a remote IBinder as an ObjectWrapper, using the same descriptor string as the stub.
 */
package app.dynamic;

import android.os.IBinder;

import binder.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
	
	public ObjectWrapperProxy(IBinder binder) {
		
		super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
	}
}
