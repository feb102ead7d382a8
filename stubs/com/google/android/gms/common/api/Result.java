// Stand-in for com.google.android.gms.common.api.Result (Google Play services, not the real one).
package com.google.android.gms.common.api;

public interface Result {
}
