/*
 * Button adapter whose click calls onSave on the owner held by its GameHudPanel.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HudSaveAction extends ButtonAdapter2 {
	final GameHudPanel owner;
	
	HudSaveAction(GameHudPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.owner.onSave();
	}
}
