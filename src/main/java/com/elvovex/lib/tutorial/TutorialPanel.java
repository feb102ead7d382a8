/*
 * Wraps an element in a tutorial overlay: the base view, resolved from TutorialBase.descriptor
 * when not passed in, holds the wrapped element, and a PanelListener links the tutor's events for
 * one key to that view. The listener is added to the tutor only while the panel is active and
 * removed when it becomes inactive, so an inactive panel receives no step updates.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutor.core.Tutor;
import com.elvovex.lib.tutor.core.TutorListener;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

/**
 * A view that allows to create a tutorial on top UI.
 * 
 */
public class TutorialPanel extends DelegatingView {
	
	private Tutor tutorial;
	
	private TutorListener callback;
	
	@Override
	public ViewHost getDelegate() {
		// Returns the base given to the constructor, through getBase's cast of super.getDelegate.
		return getBase();
	}
	
	public TutorialPanel(Tutor tutorial, ComponentKey key, Element view, int offsetX, int offsetY, TutorialCallback listener) {
		this((TutorialBase) DelegatingView.RESOLVER.resolve(TutorialBase.descriptor), tutorial, key, view, offsetX, offsetY, listener);
	}

	public TutorialPanel(TutorialBase base, Tutor tutorial, ComponentKey key, Element view, int offsetX, int offsetY, TutorialCallback listener) {
		super(base);
		// The wrapped element is attached before the listener exists, so any step shown afterwards
		// lands on a view that already holds it.
		getBase().setView(view);
		this.tutorial = tutorial;
		this.callback = new PanelListener(this, key, offsetX, offsetY, listener);
	}

	@Override
	public void setActive(boolean visible) {
		// The superclass updates its state first, then the tutor listener is added or removed to
		// match.
		super.setActive(visible);
		if (visible) {
			tutorial.addListener(callback);
		} else {
			tutorial.removeListener(callback);
		}
	}

	public TutorialBase getBase() {
		return (TutorialBase) super.getDelegate();
	}

}
