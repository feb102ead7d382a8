package com.elvovex.lib.account.avatar;

/**
 * Caller-facing result of LoginPresenter.login; LoginListenerAdapter adapts LoginListener to it.
 */
public interface LoginCallback {

  public abstract void onSuccess();

  public abstract void onFailure();

}
