/*
 * Controller for the awards panel. It resolves a view under AwardsViewBase.TYPE, or takes the one
 * passed in. It hands that view the awards during construction, so the Components are stored
 * before the button can be clicked.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;

public class AwardsController extends DelegatingView {

	// static construction
	
	public static AwardsController create(Components awards) {
		return new AwardsController(awards);
	}
	
	// constructor
	
	public AwardsController(Components awards) {
		this((AwardsViewBase) resolver.resolve(AwardsViewBase.TYPE), awards);
	}
	
	public AwardsController(AwardsViewBase view, Components awards) {
		super(view);
		
		getView().setAwards(awards);
	}
	
	public AwardsViewBase getView() {
		return (AwardsViewBase) super.getView();
	}

}
