/*
 * Base for bindings whose key is always RatingSelectBase.factory. Subclasses cannot override it.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PositionPanelFactoryBase implements Binding {
	
	@Override
	public final Key getKey() { return RatingSelectBase.factory; }

}
