/*
 * Binding base fixing every notifications binding to NotificationsPainterBase.KEY; getKey is
 * final.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class NotificationsBinding implements Binding {

  @Override
  public final Key getKey() {
    return NotificationsPainterBase.KEY;
  }

}
