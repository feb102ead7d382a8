/*
 * StateListener whose leave is a fixed no-op, so subclasses implement only enter.
 */
package com.elvovex.lib.account.avatar;

public abstract class DefaultStateListener implements StateListener {
  
  @Override
  public final void leave() {
    // n/a
  }

}
