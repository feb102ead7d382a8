/*
 * Button listener that closes its DropDown on click; ContinueScreen attaches it to its Continue
 * button.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.select.DropDown;

final class CloseAction extends ButtonAdapter2 {

	final DropDown screen;
	
	CloseAction(DropDown screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		screen.close();
	}

}
