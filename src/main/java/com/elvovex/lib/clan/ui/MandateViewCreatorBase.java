/*
 * Abstract Binding whose final getKey ties every subclass to MandateView.factory.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class MandateViewCreatorBase implements Binding {

	@Override
	public final Key getKey() {
		return MandateView.factory;
	}
	
	
}
