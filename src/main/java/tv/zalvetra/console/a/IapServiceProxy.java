/*
 * Client-side marshalling for the store service: every call builds a Parcel through start, appends
 * its arguments, and hands it to transact, which sends it synchronously and rethrows any exception
 * the remote side reported. The three methods that take only an id and a string callback share
 * transactCallback. Both Parcels are recycled once transact finishes, so no Parcel may be used
 * after that.
 */
package tv.zalvetra.console.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import tv.zalvetra.console.api.Purchasable;

/**
 * Proxy for a store service in another process: each call is written into a Parcel in the order
 * IapServiceStub.onTransact reads it and sent with the matching transaction code 1 to 7.
 */
class IapServiceProxy implements IIapServiceDefinition {

    private static final String DESCRIPTOR = "tv.zalvetra.console.internal.IIapServiceDefinition";

    private final IBinder remote;

    IapServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void a() throws RemoteException {
        Parcel data = start();
        transact(1, data);
    }

    @Override
    public void a(String id, List purchasables, IListResponseListener callback) throws RemoteException {
        Parcel data = start();
        data.writeString(id);
        data.writeTypedList(purchasables);
        // A null callback is sent as a null binder, which the stub's asInterface turns back into a
        // null listener.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        transact(2, data);
    }

    @Override
    public void a(String id, Purchasable purchasable, IStringResponseListener callback) throws RemoteException {
        Parcel data = start();
        data.writeString(id);
        // The int 1 or 0 tells the reader whether a Purchasable follows, so a null argument can be
        // told apart from an object.
        if (purchasable != null) {
            data.writeInt(1);
            purchasable.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        transact(3, data);
    }

    @Override
    public void a(String id, IStringResponseListener callback) throws RemoteException {
        transactCallback(4, id, callback);
    }

    @Override
    public void b(String id, IStringResponseListener callback) throws RemoteException {
        transactCallback(5, id, callback);
    }

    @Override
    public void a(String id, int offset, List purchasables, IListResponseListener callback) throws RemoteException {
        Parcel data = start();
        data.writeString(id);
        // The offset sits between the id and the list, which is the order case 6 of the stub reads
        // them in.
        data.writeInt(offset);
        data.writeTypedList(purchasables);
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        transact(6, data);
    }

    @Override
    public void c(String id, IStringResponseListener callback) throws RemoteException {
        transactCallback(7, id, callback);
    }

    private void transactCallback(int code, String id, IStringResponseListener callback) throws RemoteException {
        Parcel data = start();
        data.writeString(id);
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        transact(code, data);
    }

    private Parcel start() {
        Parcel data = Parcel.obtain();
        // The token comes first because the receiving side calls enforceInterface before it reads
        // any argument.
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous; readException rethrows an exception the service
            // wrote into the reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
