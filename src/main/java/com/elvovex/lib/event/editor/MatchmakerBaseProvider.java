/*
 * Fixes the binding key of every provider subclass to MatchmakerBase.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class MatchmakerBaseProvider implements Binding {

	@Override
	public final Key getKey() {
		return MatchmakerBase.factory;
	}
	
}
