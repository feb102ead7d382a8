/*
 * Click handler for the panel's center button: it first passes the exitButton key to
 * Tutorials.register, then asks the listener to center the view.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class CenterAction extends ButtonAdapter2 {

	final GamePanel panel;
	
	CenterAction(GamePanel p) {
		panel = p;
	}

	@Override
	public void onClick() {
		Tutorials.register(panel.exitButton);
		
		// center screen on selected unit
		panel.listener.centerView();
	}
	
}
