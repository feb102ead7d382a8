/*
 * Binding base whose final getKey ties subclasses to GuideWindowBase.factory.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GuideWindowProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return GuideWindowBase.factory;
	}

}
