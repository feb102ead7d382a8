/*
 * Button adapter whose click calls onEdit on the owner held by its GameHudPanel.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HudEditAction extends ButtonAdapter2 {
	final GameHudPanel owner;
	
	HudEditAction(GameHudPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.owner.onEdit();
	}
}
