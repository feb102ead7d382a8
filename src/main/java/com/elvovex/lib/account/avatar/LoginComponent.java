/*
 * A non-visual LoginPainter that drives login over the client from Components and owns a lazily
 * built ScreenPanel. login takes one of three routes: immediate success when already logged in, a
 * silent session-based task, or an interactive credentials task. The last two routes run on the
 * connection behind a status text. logout and dispose keep the panel in step with the connection.
 * Every public operation is synchronized on the instance, so panel creation, refresh and teardown
 * never interleave.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.FinishingListener;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;

public class LoginComponent extends LoginPainter {

  /**
   * Null until getPanel first runs, and null again after dispose.
   */
  ScreenPanel panel;
  Components components;

  public LoginComponent(Components components) {
    this(Registry.DEFAULT, components);
  }

  public LoginComponent(Resolver resolver, Components components) {
    super(resolver);
    this.components = components;
  }

  @Override
  public void onError(Surface source) {
    // Always throws, because this component has no surface on which to handle errors.
    throw new RuntimeException("XUI-component is non-visual: call one of the exeLogin*/Logout functions instead.");
  }

  @Override
  public synchronized void login(LoginListener listener, boolean integrateAccount) {
    // only do login interaction if we do not have a user
    if (components.getConnection().getClient().isLoggedIn()) {
      // already logged in
      listener.onSuccess();
    } else {
      // check session credentials
      Session session = Services.getNetwork().getSession();
      // The silent route needs a non-null, logged-in session and integrateAccount true. Any other
      // case, for example no session at all, goes to the interactive route.
      if (session != null && session.isLoggedIn() && integrateAccount) {
        // silently try to auto-login using the session credentials
        TextField field = Ui.createTextWith((CharSequence) (Messages.translate("accessing[i18n]: accessing") + "..."));
        // SilentLoginResult closes this field on both success and error.
        components.getConnection().execute(new FinishingListener(new SilentLoginTask(this, field, listener)));
      } else {
        // we interactively need login/password credentials
        TextField field = Ui.createTextWith((CharSequence) (Messages.translate("initializing[i18n]: initializing") + "..."));
        components.getConnection().execute(new FinishingListener(new InteractiveLoginTask(this, field, listener)));
      }
    }
  }

  @Override
  public synchronized void logout() {
    // When the client is not connected, nothing happens, not even a panel refresh.
    if (components.getConnection().getClient().isConnected()) {
      if (panel != null) {
        // The panel is switched to the logged-out state before the client disconnects.
        panel.refresh(false);
      }

      components.getConnection().getClient().disconnect();
    }
  }

  @Override
  public synchronized ScreenPanel getPanel() {
    // The login state is read only at creation; after that, the panel changes only through refresh
    // calls such as those in LoginTask and logout.
    if (panel == null) {
      panel = new ScreenPanel();
      if (components.getConnection().getClient().isLoggedIn()) {
        panel.refresh(true);
      } else {
        panel.refresh(false);
      }
    }
    return panel;
  }
  
  @Override
  public synchronized void dispose() {
    logout();
    if (panel != null) {
      panel.deactivate();
      // Clearing the field lets a later getPanel build a fresh panel.
      panel = null;
    }
  }

}
