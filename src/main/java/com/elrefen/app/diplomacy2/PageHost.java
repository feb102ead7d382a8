package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ActionCallback;
import com.elrefen.app.ui.profile.IconButton;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.BasePanel;

/**
 * A dialog page that opens further popups from its buttons; the one it has open is kept in popup
 * and forgotten when the page closes (see OverviewCloseHandler), so a later open creates a fresh
 * one.
 */
public abstract class PageHost extends IconButton {

	/**
	 * The popup this page has open, or null.
	 */
	BasePanel popup;

	protected PageHost(ActionCallback action, int width, int height, CharSequence text) {
		super(action, width, height, text);
	}

	/**
	 * Sets the callback run when the page's button closes it, as setAction.
	 */
	public void addButtonListener(ActionCallback listener) {
		setAction(listener);
	}

	/**
	 * Sets the page's content, as setContent.
	 */
	public void addLine(Element content) {
		setContent(content);
	}
}
