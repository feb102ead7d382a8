/*
 * Receives IListResponseListener callbacks over Binder and, through the nested Proxy, sends them.
 * A callback object registers itself under DESCRIPTOR in its constructor, which lets asInterface
 * return the object itself for a binder in the same process instead of marshalling. On the sending
 * side Proxy writes the token and the arguments, and transact blocks until the reply arrives. On
 * the receiving side onTransact checks the token, unpacks the arguments, calls the subclass's
 * method and then writes an empty reply.
 */
package tv.zalvetra.console.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder side of the IListResponseListener callback: onTransact dispatches transaction codes 1 to 3 to the methods of IListResponseListener
 * in the order they are declared there.
 */
public abstract class ListResponseListenerStub extends Binder implements IListResponseListener {

    static final String DESCRIPTOR = "tv.zalvetra.console.internal.IListResponseListener";

    public ListResponseListenerStub() {
        // Without this registration queryLocalInterface would return null, and even local callers
        // would go through Proxy.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. An object from the same process is returned directly; anything
     * else is wrapped in a proxy.
     */
    public static IListResponseListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        // A local object registered under this descriptor that is not an IListResponseListener
        // also falls back to Proxy.
        return (queryLocalInterface instanceof IListResponseListener) ? (IListResponseListener) queryLocalInterface : new Proxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                // The elements are recreated with this class's loader, so parcelable elements
                // written by writeList can be rebuilt.
                onSuccess(data.readArrayList(getClass().getClassLoader()));
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                onFailure(data.readInt(), data.readString(), data.readBundle());
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface(DESCRIPTOR);
                onCancel();
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /** Writes each call into a Parcel in the order onTransact reads it. */
    private static class Proxy implements IListResponseListener {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onSuccess(List products) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            // writeList pairs with readArrayList in case 1, and a null list comes back as null.
            data.writeList(products);
            transact(1, data);
        }

        @Override
        public void onFailure(int errorCode, String errorMessage, Bundle optionalData) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(errorCode);
            data.writeString(errorMessage);
            data.writeBundle(optionalData);
            transact(2, data);
        }

        @Override
        public void onCancel() throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            transact(3, data);
        }

        private void transact(int code, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                // Both Parcels are recycled even when transact or readException throws.
                data.recycle();
            }
        }
    }
}
