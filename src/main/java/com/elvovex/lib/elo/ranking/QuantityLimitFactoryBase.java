/*
 * Base for bindings whose key is always QuantityLimit.factory. Subclasses cannot override it.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class QuantityLimitFactoryBase implements Binding {
	
	@Override
	public final Key getKey() { return QuantityLimit.factory; }

}
