// Stand-in for com.google.android.gms.common.api.Api (Google Play services, not the real one): the
// name of an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
