/*
 * Key for the quick games panel model; its binding is a provider that creates QuickGamesPanel
 * instances.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class QuickGamesPanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public QuickGamesPanelProviderBase createProvider() {
		return new QuickGamesPanelProvider(this);
	}
	
}
