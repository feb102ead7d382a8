/*
 * Completion callback with one method, used by the notification prompt flow and
 * StartupItemCallback.
 */
package com.elvovex.lib.account.avatar;

public interface Callback {

  public void onDone();

}
