/*
 * Key for MandateView; each createBinding call returns a new MandateViewCreator linked to this
 * key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MandateViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}
	
	
	public MandateViewCreatorBase createFactory() {
		return new MandateViewCreator(this);
	}
	
	
}
