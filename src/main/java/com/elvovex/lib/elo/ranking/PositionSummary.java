/*
 * An abstract host view registered under a static PositionSummaryFactory key. Subclasses display a
 * Span through setSummary.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.calendar.Span;

public abstract class PositionSummary extends ViewHost {

	public static final Key factory = new PositionSummaryFactory();

	protected PositionSummary(Resolver scope) {
		super(scope);
	}

	public abstract void setSummary(Span summary);

}
