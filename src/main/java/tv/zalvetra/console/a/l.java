package tv.zalvetra.console.a;

import android.os.Bundle;

class l implements Runnable {
    final j d;
    final Bundle c;
    final String b;
    final int a;

    l(j dispatcher, int errorCode, String errorMessage, Bundle optionalData) {
        d = dispatcher;
        this.a = errorCode;
        this.b = errorMessage;
        this.c = optionalData;
    }

    @Override
    public void run() {
        // The error code, message and bundle reach onFailure as received; the bundle may be null.
        d.a.onFailure(a, b, c);
    }
}
