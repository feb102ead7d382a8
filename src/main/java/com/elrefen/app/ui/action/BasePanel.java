/*
 * Abstract IconButton base whose shorter constructor sizes the panel 380 by 280, passing null as
 * the superclass's first argument.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ui.profile.IconButton;

public abstract class BasePanel extends IconButton {

	protected BasePanel(CharSequence icon) {
		this(icon, 380, 280);
	}

	protected BasePanel(CharSequence icon, int width, int height) {
		super(null, width, height, icon);
	}

}
