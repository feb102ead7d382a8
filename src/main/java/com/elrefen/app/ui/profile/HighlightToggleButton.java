package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * A button that can show its enabled state highlighted.
 */
public class HighlightToggleButton extends ToggleButton3 {

	// highlighted state
	private boolean highlighted;
	
	/**
	 * While highlighted, a plain enabled state is swapped for the highlighted one. Every other
	 * state passes through unchanged.
	 */
	@Override
	public void setState(ButtonState state) {
		state = highlighted && state == ButtonState.ENABLED ? ButtonState.ENABLED_HIGHLIGHTED : state;
		super.setState(state);
	}
	

	/** Same as setSelected. */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		setSelected(highlighted);
	}

	/** Same as isSelected. */
	public boolean isHighlighted() {
		return isSelected();
	}

}
