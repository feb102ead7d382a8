/*
 * Contract for the avatar combinations editor: it takes an Animation, exposes the resulting frame
 * sequence and reports Apply clicks.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.Animation;
import com.elvovex.lib.idol.animation.FrameSequence;

/**
 * Avatar editor panel to adjust the combinations of an avatar.
 */
public abstract class CombinationsPanel extends ViewHost {

	/**
	 * Key under which AbstractPanelProvider bindings register; each binding builds a
	 * CombinationsPage.
	 */
	public static final Key FACTORY = new CombinationsPanelFactory();
	
	/**
	 * The constructor. 
	 */
	protected CombinationsPanel(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setApplyListener(ApplyListener applyListener);

	public abstract void setCombinations(Animation animation);

	public abstract FrameSequence getCombinations();
	
}
