/*
 * Fixes the binding key of every provider subclass to MatchmakerPanelBase.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class MatchmakerPanelProvider implements Binding {

	@Override
	public final Key getKey() {
		return MatchmakerPanelBase.factory;
	}
	
}
