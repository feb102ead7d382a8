/*
 * Binds its subclasses to the GroupController factory key, which they cannot override.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class SerializerHolder implements Binding {

	@Override
	public final Key getKey() {
		return GroupController.factory;
	}

}
