/*
 * Process-wide slot for one XuiTheme. setInstance overwrites the slot without releasing the old
 * theme, and clearInstance releases the current one and empties the slot, doing nothing when it is
 * already empty.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class AccountScreenHolder implements Tagged {
  private static XuiTheme instance;

  public static XuiTheme getInstance() {
    return instance;
  }

  public static void setInstance(XuiTheme theme) {
    instance = theme;
  }

  public static void clearInstance() {
    if (instance != null) {
      instance.release();
      instance = null;
    }
  }

}
