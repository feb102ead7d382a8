/*
 * Weighted linear layout that takes its orientation from its owning card when built.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.ui.event.listener.Card;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class DropDownPeer extends WeightedLinearLayout {
	
	DropDownPeer(Card owner) {
		super(owner, owner.getOrientation());
	}
	
}
