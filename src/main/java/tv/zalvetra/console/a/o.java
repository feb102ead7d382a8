package tv.zalvetra.console.a;

import android.os.Bundle;

import tv.zalvetra.console.api.ResponseListener;

/**
 * The result string is forwarded through j and reaches onSuccess on the main thread.
 */
public class o extends h {
    private j a;

    public o(ResponseListener responseListener) {
        this.a = new j(responseListener);
    }

    @Override
    public void a(String str) {
        this.a.a(str);
    }

    @Override
    public void a(int i, String str, Bundle bundle) {
        this.a.a(i, str, bundle);
    }

    @Override
    public void a() {
        this.a.a();
    }
}
