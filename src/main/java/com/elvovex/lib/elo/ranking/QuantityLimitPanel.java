/*
 * A view that delegates to a QuantityLimit host. It fills the host's choices at construction and
 * relays the host's change events to a replaceable listener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.text.editor.field.DropDownListener;

public class QuantityLimitPanel extends DelegatingView {
	
	/**
	 * Package-private so QuantityLimitListener can read the current value on each event.
	 */
	DropDownListener listener;

	public QuantityLimitPanel(QuantityLimit limit, boolean populated) {
		super(limit);

		// default state
		limit.populate(populated);
		// One relay is registered for the panel's lifetime, so later setListener calls take effect
		// without touching the host again.
		limit.setListener(new QuantityLimitListener(this));
	}

	public ViewHost getDelegate() { return getController(); }
	public QuantityLimit getController() { return (QuantityLimit)super.getDelegate(); }

	public void setListener(DropDownListener listener) {
		this.listener = listener;
	}
	
	public Thousandths getLimit() {
		return getController().getLimit();
	}

	public void setLimit(Thousandths limit) {
		getController().setLimit(limit);
	}
	
}
