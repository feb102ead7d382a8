/*
 * Button adapter whose click calls onExit on the owner held by its GameHudPanel.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HudExitAction extends ButtonAdapter2 {
	final GameHudPanel owner;
	
	HudExitAction(GameHudPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.owner.onExit();
	}
}
