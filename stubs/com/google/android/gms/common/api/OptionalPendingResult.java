// Stand-in for com.google.android.gms.common.api.OptionalPendingResult (Google Play services, not
// the real one): a result that is already there; a callback set on it gets it at once.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R extends Result> {

    private final R result;

    public OptionalPendingResult(R result) {
        this.result = result;
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
