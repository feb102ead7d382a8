/*
 * Server side of the purchase service over Binder: onTransact reads each incoming Parcel for
 * transaction codes 1 to 7 and calls the matching abstract method, which a subclass implements.
 * asInterface is the client entry point and hands back either the local object or a proxy. Both
 * sides must use the same descriptor string and the same argument order, because the Parcel is
 * read strictly in sequence.
 */
package tv.zalvetra.console.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tv.zalvetra.console.api.Purchasable;

public abstract class IapServiceStub extends Binder implements IIapServiceDefinition {

    /**
     * A null binder gives null. An object from the same process is returned directly; anything
     * else is wrapped in IapServiceProxy.
     */
    public static IIapServiceDefinition asInterface(IBinder iBinder) {
        IIapServiceDefinition service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
            // An object from the local interface that does not implement IIapServiceDefinition is
            // also wrapped in a proxy rather than cast.
            service = (queryLocalInterface == null || !(queryLocalInterface instanceof IIapServiceDefinition)) ? new IapServiceProxy(iBinder) : (IIapServiceDefinition) queryLocalInterface;
        }
        return service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Rejects a Parcel whose interface token differs from this descriptor before any
                // argument is read.
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                a();
                // Results go to the listener callbacks, so the reply carries only the no-exception
                // header.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                // Reads the id, then the typed Purchasable list, then the listener binder,
                // matching the order the caller wrote them.
                a(data.readString(), data.createTypedArrayList(Purchasable.CREATOR), ListResponseListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                // An int flag precedes the optional Purchasable: 0 means null and no Purchasable
                // data follows.
                a(data.readString(), data.readInt() != 0 ? Purchasable.CREATOR.createFromParcel(data) : null, StringResponseListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                a(data.readString(), StringResponseListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                b(data.readString(), StringResponseListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                // The int is read between the id and the list, so a caller that writes it anywhere
                // else will misalign every later value.
                a(data.readString(), data.readInt(), data.createTypedArrayList(Purchasable.CREATOR), ListResponseListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("tv.zalvetra.console.internal.IIapServiceDefinition");
                c(data.readString(), StringResponseListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                // Answers descriptor queries without checking an interface token.
                reply.writeString("tv.zalvetra.console.internal.IIapServiceDefinition");
                return true;
            default:
                // Codes other than 1 to 7 and the descriptor query fall through to Binder's
                // default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
