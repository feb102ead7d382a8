/*
 * Abstract view contract for the tutorial overlay, plus the shared key that
 * DelegatingView.RESOLVER resolves to an implementation; TutorialPanel resolves through this key
 * and DescriptorImpl binds it to TextTutorial.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.Caption;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

/**
 * View for the tutorial.
 * 
 */
public abstract class TutorialBase extends ViewHost {

	/**
	 * Static and shared, so every resolve of this key goes through one TutorialDescriptor.
	 */
	public static final Key descriptor = new TutorialDescriptor();

	protected TutorialBase(Resolver delegate) {
		super(delegate);
	}

	/**
	 * Changes the view.
	 */
	public abstract void setView(Element view);

	/**
	 * Shows a step.
	 */
	public abstract void showStep(Caption step, int x, int y);

}
