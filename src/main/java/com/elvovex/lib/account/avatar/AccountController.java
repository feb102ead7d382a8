package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.daemon.Components;

/**
 * Creates the screen manager lazily on first use; dispose drops it, and a later call creates a new
 * one.
 */
public final class AccountController {
  private AccountScreenManager manager;

  public void start(Listener listener, Components keys) {
    startWith(listener, keys, true);
  }

  public void startWith(Listener listener, Components keys, boolean flag) {
    // Loading goes through the static manager and does not need or create the instance.
    AccountScreenManager.load(listener, keys, flag);
  }

  public void showPage(StateListener callback) {
    showPage(callback, false);
  }

  public void showPage(StateListener callback, boolean flag) {
    if (manager == null) {
      manager = new AccountScreenManager();
    }
    manager.show(new ControllerCallbackAdapter(this, callback), flag);
  }

  public void hide() {
    if (manager == null) {
      manager = new AccountScreenManager();
    }
    manager.hide();
  }

  /**
   * Calling this may create a manager just to return its panel.
   */
  public ScreenPanel getState() {
    if (manager == null) {
      manager = new AccountScreenManager();
    }
    return manager.getPanel();
  }

  public void dispose() {
    if (manager != null) {
      manager.dispose();
      manager = null;
    }
  }

}
