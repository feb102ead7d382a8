package com.elvovex.lib.account.avatar;

/**
 * Forwards login results to an optional listener; a null listener ignores them.
 */
class LoginListenerAdapter implements LoginListener {

  final LoginPresenter owner;
  final LoginListener callback;

  LoginListenerAdapter(LoginPresenter owner, LoginListener callback) {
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
