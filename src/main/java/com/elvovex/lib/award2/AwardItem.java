/*
 * Pairs an award listing and its count with a view resolved under AwardViewBase.TYPE. Each setter
 * stores its value and forwards it to the view. The constructors push both at once, so the
 * no-argument form hands the view a null award and zero.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Listing;
import com.elvovex.lib.delegate.DelegatingView;

public class AwardItem extends DelegatingView {

	private Listing award;
	private long value;

	public AwardItem() {
		this((AwardViewBase) resolver.resolve(AwardViewBase.TYPE), null, 0L);
	}

	public AwardItem(Listing award, long value) {
		this((AwardViewBase) resolver.resolve(AwardViewBase.TYPE), award, value);
	}

	public AwardItem(AwardViewBase view, Listing award, long value) {
		super(view);
		
		setAward(award);
		setValue(value);
	}
	
	@Override
	public AwardViewBase getView() {
		return (AwardViewBase) super.getView();
	}
	
	public void setAward(Listing award) {
		this.award = award;
		getView().setAward(award);
	}
	
	public void setValue(long value) {
		this.value = value;
		getView().setValue(value);
	}
}
