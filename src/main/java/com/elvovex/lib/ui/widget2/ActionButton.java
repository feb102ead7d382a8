/*
 * Wraps an ActionButtonBase as a view, keeping the tap callback, colour and highlight state, and
 * passing colour and highlight changes straight to the base. The base reports taps through an
 * ActionBridge, which reads the callback field at tap time, so the callback can be set or replaced
 * after construction.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.ui.select.BasePanel;

/**
 * Action button allows for a callback to run on each tap.
 */
public class ActionButton extends DelegatingView {

	private ButtonColor color;
	private boolean highlighted;
	ActionCallback callback;

	public ActionButton() {
		// Obtains the base by resolving the FACTORY key against DEFAULT; the cast assumes the
		// result is an ActionButtonBase.
		this((ActionButtonBase)DEFAULT.resolve(ActionButtonBase.FACTORY));
	}
	
	public ActionButton(ButtonColor color) {
		this((ActionButtonBase)DEFAULT.resolve(ActionButtonBase.FACTORY), color);
	}
	
	public ActionButton(ActionButtonBase base) {
		this(base, null);
	}
	
	public ActionButton(ActionButtonBase base, ButtonColor color) {
		this(base, color, false);
	}
	
	public ActionButton(ActionButtonBase base, ButtonColor color, boolean highlighted) {
		super(base);
		// Colour goes first because ActionButtonImpl's setHighlighted shows the image that
		// setColor picked.
		setColor(color);
		setHighlighted(highlighted);
		// The bridge is installed once, here; setCallback only swaps the field it reads.
		base.setListener(new ActionBridge(this));
	}

	public ActionButtonBase getBase() {
		return (ActionButtonBase)super.getDelegate();
	}
	
	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}

	public void setColor(ButtonColor color) {
		this.color = color;
		getBase().setColor(color);
	}
	
	/**
	 * Sets if button is highlighted.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		getBase().setHighlighted(highlighted);
	}

	@Override
	public ViewHost getDelegate() {
		return getBase();
	}

	/**
	 * Opens the popup at the centre of this button.
	 */
	public void showPopup(BasePanel popup) {
		addFrame(popup);
	}
}
