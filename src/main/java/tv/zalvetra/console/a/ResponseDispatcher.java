package tv.zalvetra.console.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import tv.zalvetra.console.api.ResponseListener;

/**
 * Each result is posted to the main looper, so the listener always runs on the main thread, not on
 * the binder thread that delivered it.
 */
public class ResponseDispatcher {
    ResponseListener listener;

    public ResponseDispatcher(ResponseListener listener) {
        this.listener = listener;
    }

    public void postSuccess(Object obj) {
        new Handler(Looper.getMainLooper()).post(new SuccessTask(this, obj));
    }

    public void postFailure(int errorCode, String errorMessage, Bundle optionalData) {
        new Handler(Looper.getMainLooper()).post(new FailureTask(this, errorCode, errorMessage, optionalData));
    }

    public void postCancel() {
        new Handler(Looper.getMainLooper()).post(new CancelTask(this));
    }
}
