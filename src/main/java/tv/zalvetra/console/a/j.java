package tv.zalvetra.console.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import tv.zalvetra.console.api.ResponseListener;

/**
 * Each result is posted to the main looper, so the listener always runs on the main thread, not on
 * the binder thread that delivered it.
 */
public class j {
    ResponseListener a;

    public j(ResponseListener listener) {
        this.a = listener;
    }

    public void a(Object obj) {
        new Handler(Looper.getMainLooper()).post(new k(this, obj));
    }

    public void a(int errorCode, String errorMessage, Bundle optionalData) {
        new Handler(Looper.getMainLooper()).post(new l(this, errorCode, errorMessage, optionalData));
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new m(this));
    }
}
