package tv.zalvetra.console.a;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import tv.zalvetra.console.api.Purchasable;

/**
 * b.onTransact dispatches these methods by transaction codes 1 to 7, in the order they are
 * declared here.
 */
public abstract interface IIapServiceDefinition
  extends IInterface
{
  public abstract void a()
    throws RemoteException;
  
  /**
   * Results, errors or cancellation come back through the d callback.
   */
  public abstract void a(String id, List purchasables, d callback)
    throws RemoteException;
  
  public abstract void a(String id, Purchasable purchasable, g callback)
    throws RemoteException;
  
  public abstract void a(String id, g callback)
    throws RemoteException;
  
  public abstract void b(String id, g callback)
    throws RemoteException;
  
  /**
   * The offset is sent between the id and the list, and the reader must keep that order.
   */
  public abstract void a(String id, int offset, List purchasables, d callback)
    throws RemoteException;
  
  public abstract void c(String id, g callback)
    throws RemoteException;
}
