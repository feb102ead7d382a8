/*
 * Abstract peer contract for range indicators: sets the formatter, current value and bounds.
 * FACTORY is the key RangeField resolves to obtain a peer.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.format.quantity.Formatter;

public abstract class RangeIndicatorBase extends ViewHost {

	public static final Key FACTORY = new RangeIndicatorFactory();

	protected RangeIndicatorBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setRangeModel(Formatter model);
	public abstract void setCurrent(long value);
	public abstract void setBounds(long minimum, long maximum);

}
