/*
 * Binding base that a final getKey fixes to the award list factory key.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AwardListDescriptor implements Binding {

	@Override
	public final Key getKey() {
    	return AwardListBase.factory;
    }

}
