/*
 * Binding base whose key is always the notification menu factory; the final getter keeps it so.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class NotificationMenuProvider implements Binding {

	@Override
	public final Key getKey() {
		return NotificationMenuBase.FACTORY;
	}

}
