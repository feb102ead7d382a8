package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ValueListener;

/**
 * Passes list entry changes on to the chooser peer.
 */
class ChooserEntryListener implements ValueListener {

	final DefaultChooserPeer peer;

	ChooserEntryListener(DefaultChooserPeer peer) {
		this.peer = peer;
	}

	@Override
	public void changed(int index, boolean selected) {
		peer.entryChanged(index, selected);
	}

}
