package tv.zalvetra.console.a;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import tv.zalvetra.console.api.Purchasable;

/**
 * IapServiceStub.onTransact dispatches these methods by transaction codes 1 to 7, in the order they are
 * declared here.
 */
public abstract interface IIapServiceDefinition
  extends IInterface
{
  public abstract void a()
    throws RemoteException;
  
  /**
   * Results, errors or cancellation come back through the IListResponseListener callback.
   */
  public abstract void a(String id, List purchasables, IListResponseListener callback)
    throws RemoteException;
  
  public abstract void a(String id, Purchasable purchasable, IStringResponseListener callback)
    throws RemoteException;
  
  public abstract void a(String id, IStringResponseListener callback)
    throws RemoteException;
  
  public abstract void b(String id, IStringResponseListener callback)
    throws RemoteException;
  
  /**
   * The offset is sent between the id and the list, and the reader must keep that order.
   */
  public abstract void a(String id, int offset, List purchasables, IListResponseListener callback)
    throws RemoteException;
  
  public abstract void c(String id, IStringResponseListener callback)
    throws RemoteException;
}
