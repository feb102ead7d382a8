/*
 * Click handler for the options button: it passes the optionsButton key to Tutorials.register,
 * then shows the panel's options menu holder.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class OptionsAction2 extends ButtonAdapter2 {
	
	final GamePanel panel;
	
	OptionsAction2(GamePanel p) {
		panel = p;
	}

	@Override
	public void onClick() {
		Tutorials.register(panel.optionsButton);
		
		panel.selectorPanel.show();
	}

}
