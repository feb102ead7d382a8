/*
 * Binding base whose final getKey always returns the awards screen factory key.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AwardsScreenDescriptor implements Binding {

	@Override
	public final Key getKey() {
    	return AwardsScreenBase.factory;
    }

}
