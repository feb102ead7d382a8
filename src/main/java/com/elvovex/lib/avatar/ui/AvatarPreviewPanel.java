package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.IdolDetail;

/**
 * Avatar viewing panel that shows combinations and lets the user pick them.
 */
public abstract class AvatarPreviewPanel extends ViewHost {

	/**
	 * Lookup key used by CombinationsEditor to create its panel.
	 */
	public static final Key FACTORY = new PanelFactory();
	
	/**
	 * The constructor. 
	 */
	protected AvatarPreviewPanel(Resolver resolver) {
		super(resolver);
	}

	/**
	 * The listener is refreshed when the user confirms the shown avatar.
	 */
	public abstract void setListener(Refreshable listener);
	
	/**
	 * Set the preview avatar.
	 * 
	 * @param combinations The combinations detail.
	 */
	public abstract void setCombinations(IdolDetail combinations, boolean realign);

}
