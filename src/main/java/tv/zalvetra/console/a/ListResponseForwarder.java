package tv.zalvetra.console.a;

import android.os.Bundle;

import java.util.List;

import tv.zalvetra.console.api.ResponseListener;

/**
 * Every callback is forwarded through ResponseDispatcher, so the listener sees it on the main thread.
 */
public class ListResponseForwarder extends ListResponseListenerStub {
    private ResponseDispatcher dispatcher;

    public ListResponseForwarder(ResponseListener responseListener) {
        this.dispatcher = new ResponseDispatcher(responseListener);
    }

    @Override
    public void onSuccess(List list) {
        this.dispatcher.postSuccess(list);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage, Bundle optionalData) {
        // The bundle is passed through unchanged.
        dispatcher.postFailure(errorCode, errorMessage, optionalData);
    }

    @Override
    public void onCancel() {
        dispatcher.postCancel();
    }
}
