/*
 * Callback for the session step of auto-login. The password it receives starts a session login
 * whose outcome goes to AutoLoginRetryListener, while errors reach the wrapped listener unchanged.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.daemon.Components;

final class AutoLoginCallback implements Callback {

  final Components components;
  final Listener listener;
  final Session session;
  /**
   * Passed on to loginWithSession; LoginPresenter.autoLogin supplies its openChallenges flag here.
   */
  final boolean rememberMe;
  
  AutoLoginCallback(Components components, Listener listener, Session session, boolean rememberMe) {
    this.components = components;
    this.listener = listener;
    this.session = session;
    this.rememberMe= rememberMe;
  }
  
  @Override
  public void onSuccess(Object result) {
    // The result must be a String and is used as the password; any other type fails the cast.
    loginWith((String)result);
  }
  
  @Override
  public void onProgress(float progress) {
    // ignore event
  }
  
  public void loginWith(String password) {
    // present login
    components.getConnection().getClient().loginWithSession(new AutoLoginRetryListener(this), session.getRoster(), session.getServer(), password, session.getDisplayName2(), rememberMe, true);
  }

  @Override
  public void onError(TaskException exception) {
    listener.onError(exception);
  }

}
