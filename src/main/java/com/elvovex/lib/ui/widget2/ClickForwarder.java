/*
 * Button adapter that passes clicks to the owning playback view's listener, which must be set
 * before the first click because it is called without a null check.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ClickForwarder extends ButtonAdapter2 {

	final PlaybackView owner;
	
	ClickForwarder(PlaybackView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		owner.listener.onClick();
	}

}
