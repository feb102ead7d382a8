package tv.zalvetra.console.a;

import android.os.Bundle;

import java.util.List;

import tv.zalvetra.console.api.ResponseListener;

/**
 * Every callback is forwarded through j, so the listener sees it on the main thread.
 */
public class n extends e {
    private j a;

    public n(ResponseListener responseListener) {
        this.a = new j(responseListener);
    }

    @Override
    public void a(List list) {
        this.a.a(list);
    }

    @Override
    public void a(int errorCode, String errorMessage, Bundle removed) {
        // The bundle is passed through unchanged.
        a.a(errorCode, errorMessage, removed);
    }

    @Override
    public void a() {
        a.a();
    }
}
