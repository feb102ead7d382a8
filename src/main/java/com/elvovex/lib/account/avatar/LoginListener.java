/*
 * Receives the final outcome of a login request.
 */
package com.elvovex.lib.account.avatar;

public interface LoginListener {

  public abstract void onSuccess();

  public abstract void onFailure();

}
