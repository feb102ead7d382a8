/*
 * Delegating view that shows a value against bounds by forwarding a formatter, the current value
 * and the bounds to a RangeIndicatorBase peer, resolved from the default registry when no peer is
 * given. The full constructor sets the formatter first, then the value, then the bounds, so
 * RangeIndicator already has its formatter when the later setters refresh its text.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.format.quantity.Formatter;

public class RangeField extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getPeer();
	}
	
	public RangeField(Formatter rangeModel, long value, long minimum) {
		this((RangeIndicatorBase)DelegatingView.DEFAULT.resolve(RangeIndicatorBase.FACTORY), rangeModel, value, minimum);
	}
	
	public RangeField(Formatter rangeModel, long value, long minimum, long maximum) {
		this((RangeIndicatorBase)DelegatingView.DEFAULT.resolve(RangeIndicatorBase.FACTORY), rangeModel, value, minimum, maximum);
	}
	
	/**
	 * Without a maximum, the maximum becomes minimum - 1; for minimum 10 that is 9, so
	 * RangeIndicator shows 9 as below range and 10 as above, never in range.
	 */
	public RangeField(RangeIndicatorBase peer, Formatter rangeModel, long value, long minimum) {
		this(peer, rangeModel, value, minimum, minimum-1);
	}
	
	public RangeField(RangeIndicatorBase peer, Formatter rangeModel, long value, long minimum, long maximum) {
		super(peer);
		setRangeModel(rangeModel);
		setCurrent(value);
		setBounds(minimum, maximum);
	}
	
	public RangeIndicatorBase getPeer() {
		return (RangeIndicatorBase)super.getDelegate();
	}
	
	public void setRangeModel(Formatter rangeModel) {
		getPeer().setRangeModel(rangeModel);
	}
	
	public void setCurrent(long value) {
		getPeer().setCurrent(value);
	}
	
	public void setBounds(long minimum, long maximum) {
		getPeer().setBounds(minimum, maximum);;
	}
	
}
