/*
 * Click handler for the title bar: it passes the titleButton key to Tutorials.register, then tells
 * the listener to leave.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class CloseAction extends ButtonAdapter2 {
	
	final GamePanel panel;
	
	CloseAction(GamePanel p) {
		panel = p;
	}

	@Override
	public void onClick() {
		Tutorials.register(panel.titleButton);
		
		panel.listener.leave();
	}

}
