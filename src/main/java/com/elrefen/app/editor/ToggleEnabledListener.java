/*
 * Value listener for the teams screen: on each change it gives the screen's remove button enabled
 * images when the new flag is true and disabled images when it is false.
 */
package com.elrefen.app.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ValueListener;

class ToggleEnabledListener implements ValueListener {
	
	final TeamsScreen owner;
	
	ToggleEnabledListener(TeamsScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void changed(int id, boolean b) {
		owner.removeButton.setAllImages(b ? ButtonState.ENABLED : ButtonState.DISABLED);
	}	
	
}
