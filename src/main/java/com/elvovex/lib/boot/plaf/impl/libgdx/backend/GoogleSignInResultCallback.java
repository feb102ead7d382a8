/*
 * Passes the result of a silent Google sign-in, delivered later, to GoogleProvider.handleResult,
 * which settles every queued callback. onResult casts the generic Result, so it expects a
 * GoogleSignInResult.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

class GoogleSignInResultCallback implements ResultCallback {

  final GoogleProvider owner;

  GoogleSignInResultCallback(GoogleProvider owner) {
    this.owner = owner;
  }

  @Override
  public void onResult(Result result) {
    onSignInResult((GoogleSignInResult)result);
  }

  public void onSignInResult(GoogleSignInResult result) {
    owner.handleResult(result);
  }
}
