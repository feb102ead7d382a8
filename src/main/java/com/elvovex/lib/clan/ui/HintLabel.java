/*
 * Hint label under the avatar control that works out its enabled state again on every draw. It
 * ends up enabled only when the board is editable, the user is logged in, and the user's settings
 * exist without a picture.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Label;

class HintLabel extends Label {
	final ProfileEditorPanel owner;

	@SuppressWarnings("hiding")
	HintLabel(ProfileEditorPanel panel, Element canvasElement, CharSequence text) {
		super(canvasElement, text);
		this.owner = panel;
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		// Disabled first so that any failed condition leaves it off; the checks below can only
		// turn it back on.
		setEnabled(false);
		if ((owner.account.getBoard().isEditable()) && (owner.account.getConnection().getUser().isLoggedIn())) {
			MailBox mailBox = owner.account.getConnection().getUser().getSettings();
			if ((mailBox != null) && (mailBox.getPict() == null)) {
				setEnabled(true);
			}
		}
	}
}
