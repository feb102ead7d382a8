package tv.zalvetra.console.a;

import android.os.Bundle;

class FailureTask implements Runnable {
    final ResponseDispatcher dispatcher;
    final Bundle optionalData;
    final String errorMessage;
    final int errorCode;

    FailureTask(ResponseDispatcher dispatcher, int errorCode, String errorMessage, Bundle optionalData) {
        this.dispatcher = dispatcher;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.optionalData = optionalData;
    }

    @Override
    public void run() {
        // The error code, message and bundle reach onFailure as received; the bundle may be null.
        dispatcher.listener.onFailure(errorCode, errorMessage, optionalData);
    }
}
