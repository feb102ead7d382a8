package com.elvovex.lib.account.avatar;

/**
 * Forwards login results to an optional callback; a null callback ignores them.
 */
class LoginListenerAdapter implements LoginListener {

  final LoginPresenter owner;
  final LoginCallback callback;

  LoginListenerAdapter(LoginPresenter owner, LoginCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onSuccess() {
    if (callback != null) {
      callback.onSuccess();
    }
  }

  @Override
  public void onFailure() {
    if (callback != null) {
      callback.onFailure();
    }
  }

}
