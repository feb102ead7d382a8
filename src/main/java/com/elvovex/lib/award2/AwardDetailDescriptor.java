/*
 * Binding base whose final getKey always returns the detail panel factory, so subclasses supply
 * only bind.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AwardDetailDescriptor implements Binding {

	@Override
	public final Key getKey() {
    	return AwardDetailPanelBase.factory;
    }

}
