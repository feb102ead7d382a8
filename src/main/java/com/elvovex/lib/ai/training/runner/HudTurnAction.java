/*
 * Button adapter whose click shows its GameHudPanel's turnLabel instead of calling the panel's
 * owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HudTurnAction extends ButtonAdapter2 {
	final GameHudPanel owner;
	
	HudTurnAction(GameHudPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.turnLabel.show();
	}
}
