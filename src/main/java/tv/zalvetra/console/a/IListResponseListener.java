package tv.zalvetra.console.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * This is a callback with three outcomes: a product list, an error with optional data, or
 * cancellation.
 */
public interface IListResponseListener extends IInterface {
	public void onSuccess(List products) throws RemoteException;
	public void onFailure(int errorCode, String errorMessage, Bundle optionalData) throws RemoteException;
	public void onCancel() throws RemoteException;
}
