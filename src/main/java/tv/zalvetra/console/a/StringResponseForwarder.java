/*
 * Adapts a ResponseListener to the Binder callback: each incoming call is handed to a
 * ResponseDispatcher created in the constructor, which posts it to the main looper, so the binder
 * thread returns without running listener code.
 */
package tv.zalvetra.console.a;

import android.os.Bundle;

import tv.zalvetra.console.api.ResponseListener;

/**
 * The result string is forwarded through ResponseDispatcher and reaches onSuccess on the main thread.
 */
public class StringResponseForwarder extends StringResponseListenerStub {
    private ResponseDispatcher dispatcher;

    public StringResponseForwarder(ResponseListener responseListener) {
        this.dispatcher = new ResponseDispatcher(responseListener);
    }

    @Override
    public void onSuccess(String str) {
        this.dispatcher.postSuccess(str);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage, Bundle optionalData) {
        this.dispatcher.postFailure(errorCode, errorMessage, optionalData);
    }

    @Override
    public void onCancel() {
        this.dispatcher.postCancel();
    }
}
