package tv.zalvetra.console.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * This is a callback with three outcomes: a result string, an error with optional data, or
 * cancellation.
 */
public interface IStringResponseListener extends IInterface {
	public void onSuccess(String result) throws RemoteException;
	public void onFailure(int errorCode, String errorMessage, Bundle optionalData) throws RemoteException;
	public void onCancel() throws RemoteException;
}
