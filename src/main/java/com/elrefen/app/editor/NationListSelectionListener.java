package com.elrefen.app.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ValueListener;

/**
 * Sets the four selection buttons of the owner from value and flag; a false flag disables all of
 * them.
 */
class NationListSelectionListener implements ValueListener {

	final NationsDialog owner;
	
	NationListSelectionListener(NationsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void changed(int value, boolean flag) {
		owner.modifyButton.setState(flag ? ButtonState.ENABLED : ButtonState.DISABLED);
		// Up needs value above 0 and Down needs value below the last index: with 3 items and value
		// 2, Up is enabled and Down disabled.
		owner.upButton.setState(flag ? (value > 0 ? ButtonState.ENABLED : ButtonState.DISABLED) : ButtonState.DISABLED);
		owner.downButton.setState(flag ? (value < owner.nationList.getCount()-1 ? ButtonState.ENABLED : ButtonState.DISABLED) : ButtonState.DISABLED);
		owner.removeButton.setState(flag ? ButtonState.ENABLED : ButtonState.DISABLED);
	}
}
