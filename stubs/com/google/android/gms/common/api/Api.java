// Stand-in for com.google.android.gms.common.api.Api (Google Play services, not the real one): an
// API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {
}
