/*
 * Front for the login feature. Instances forward to the LoginPainter resolved through
 * LoginPainter.KEY, while the static helpers run the actual login steps. autoLogin chooses between
 * a login with the board's stored caption and description and a session-based login. Both routes,
 * once they complete, reach the static login, which recomputes admin access and runs LoginTask on
 * the dialogs runner.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.daemon.Components;

public class LoginPresenter extends Presenter {

  LoginPresenter() {
    // The resolver must return a LoginPainter for this key, or the cast fails.
    this((LoginPainter) DelegatingView.RESOLVER.resolve(LoginPainter.KEY));
  }

  LoginPresenter(LoginPainter delegate) {
    super(delegate);
  }

  public LoginPainter getComponent() {
    return (LoginPainter) super.getRegistry();
  }
  
  @Override
  public Painter getRegistry() {
    return getComponent();
  }
  
  static void autoLogin(Listener listener, Components components, boolean openChallenges)  {
    // If either value is missing there are no usable stored credentials, so the session route is
    // tried instead.
    if (components.getBoard().getCaption() == null || components.getBoard().getDescription() == null) {
      // check session credentials
      Session session = Services.getNetwork().getSession();
      // With openChallenges false, a session alone is enough. With true, an account id is also
      // required; for example, true with no id ends in the error below.
      if (session != null && (!openChallenges || components.getBoard().getAccountId() != null)) {
        session.setVisible(new AutoLoginCallback(components, listener, session, openChallenges), true);
      } else {
        // Covers no session, or no account id when one is required; the listener is told at once.
        listener.onError(new TaskException("Auto-login not possible."));
      }
    } else {
      // we need to have user credentials to auto-log-in
      components.getConnection().getClient().login(new AutoLoginListener(listener, components), components.getBoard().getCaption(), components.getBoard().getDescription(), openChallenges, true);
    }
  }

  /**
   * Shows status text only when openChallenges is true. The same flag becomes LoginTask's
   * rememberMe, which, together with a non-null panel, triggers a panel refresh on success.
   */
  static void login(Listener listener, Components components, boolean openChallenges, ScreenPanel panel)  {
    // update admin access state
    components.getBoard().setAdminAccess(AdminAccess.hasAccess(components.getConnection().getClient()));
    
    // status text while connecting
    TextField field = openChallenges ? Ui.createTextWith((CharSequence) Messages.translate("loadingDOT[i18n]: loading...")) : null;

    // start login
    components.getDialogs().getRunner().run(new LoginTask(field, openChallenges, panel, components, listener), false);
  }
  
  void login(LoginListener callback, boolean openChallenges) {
    // The adapter absorbs a null callback, so the painter can call it without checks.
    getComponent().login(new LoginListenerAdapter(this, callback), openChallenges);
  }
  
  void logout() {
    // the communication windows close, their conversations dropped, before the account goes
    ClanPanelHolder.closeAll();
    getComponent().logout();
  }

  ScreenPanel getScreenPanel() {
    return getComponent().getPanel();
  }
  
  void dispose() {
    getComponent().dispose();
  }

}
