package com.elvovex.lib.tutorial;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.ItemCatalog;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * View for the tutorial.
 * 
 */
public abstract class TutorialViewBase extends Painter {

	/**
	 * Key the factory uses to create the concrete screen view.
	 */
	public static final Key descriptor = new ViewDescriptor();

	protected TutorialViewBase(Resolver delegate) {
		super(delegate);
	}

	/**
	 * Builds the view setting up the settings dependent parts.
	 */
	public abstract void build(GameBoard settings, ItemCatalog items);
	
	/**
	 * Changes the step callback.
	 */
	public abstract void setStepCallback(ScreenCallback callback);

}
