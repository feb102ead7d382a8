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

  /** Same as showPage(callback). */
  public void perform(StateListener callback) {
    showPage(callback);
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

  /** Same as start. */
  public void login(Listener listener, Components keys) {
    start(listener, keys);
  }

  /** Same as startWith. */
  public void loginGameCenter(Listener listener, Components keys, boolean flag) {
    startWith(listener, keys, flag);
  }

  /** Same as showPage. */
  public void login(StateListener callback) {
    showPage(callback);
  }

  /** Same as showPage. */
  public void push(StateListener callback) {
    showPage(callback);
  }

  /** Same as showPage. */
  public void request(StateListener callback) {
    showPage(callback);
  }

  /** Same as showPage. */
  public void post(StateListener callback) {
    showPage(callback);
  }

  /** Same as hide. */
  public void logout() {
    hide();
  }

  /** Same as getState: the panel shows the status messages and the chat. */
  public ScreenPanel getStatusBar() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getNotifier() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getMessages() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getNotifications() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getNotice() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getUi() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getChat() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getDisplay() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getOverlay() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getStack() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getLog() {
    return getState();
  }

  /** Same as getStatusBar. */
  public ScreenPanel getManager() {
    return getState();
  }

  /** Same as getStatusBar: the panel that scenes attach to show the controls. */
  public ScreenPanel getControls() {
    return getState();
  }

  /** Same as getControls: the panel attached on a scene's fade-in and detached on its fade-out. */
  public ScreenPanel getTransitions() {
    return getState();
  }

  public void dispose() {
    if (manager != null) {
      manager.dispose();
      manager = null;
    }
  }

}
