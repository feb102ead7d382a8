// Stand-in for tv.zalvetra.console.api.ResponseListener (the console store's client API, not the
// real one): the three outcomes of a store request.
package tv.zalvetra.console.api;

import android.os.Bundle;

public interface ResponseListener<T> {

    void onSuccess(T result);

    void onFailure(int errorCode, String errorMessage, Bundle optionalData);

    void onCancel();
}
