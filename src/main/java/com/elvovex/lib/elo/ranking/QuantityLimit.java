/*
 * An abstract host for a limit picker, keyed by QuantityLimitFactory. Implementations build their
 * choices in populate, report changes to a DropDownListener, and get or set the chosen limit as
 * Thousandths, where null means no limit.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.text.editor.field.DropDownListener;

public abstract class QuantityLimit extends ViewHost {

	public static final Key factory = new QuantityLimitFactory();
	
	protected QuantityLimit(Resolver scope) {
		super(scope);
	}
	
	public abstract void setListener(DropDownListener listener);
	/**
	 * In QuantityLimitSpinner this creates the underlying list, so it must be called before
	 * setListener, getLimit or setLimit.
	 */
	public abstract void populate(boolean atHigher);
	public abstract Thousandths getLimit();
	public abstract void setLimit(Thousandths limit);
	
}
