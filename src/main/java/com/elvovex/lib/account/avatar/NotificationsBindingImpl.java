/*
 * Binding created by NotificationsKey. Each bind call returns a fresh NotificationsPainter built
 * on the given resolver, which also serves as the scoped resolver.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class NotificationsBindingImpl extends NotificationsBinding {

	final NotificationsKey key;

  NotificationsBindingImpl(NotificationsKey key) {
  	this.key = key;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
  	return createPainter(resolver);
  }

  public NotificationsPainterBase createPainter(Resolver resolver) {
  	return new NotificationsPainter(resolver);
  }

}
