/*
 * Abstract view type with setters for a numeric value, a Time and an Asset of stats. Its TYPE key
 * is an AwardsPanelFactory instance, and subclasses supply the rendering for each setter.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.Time;

public abstract class SummaryViewBase extends ViewHost {

	// type
	public static final Key TYPE = new AwardsPanelFactory();

	// constructors
	
	protected SummaryViewBase(Resolver resolver) {
		super(resolver);
	}

	public abstract void setValue(long value);

	public abstract void setTime(Time time);

	public abstract void setStats(Asset stats);

}
