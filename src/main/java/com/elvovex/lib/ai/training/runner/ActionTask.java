package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.MenuItem;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Runs the action of a menu item when its button in the scene is clicked.
 */
class ActionTask extends ButtonAdapter2 {

	final EditorScene scene;
	final MenuItem item;

	ActionTask(EditorScene scene, MenuItem item) {
		this.scene = scene;
		this.item = item;
	}

	@Override
	public void onClick() {
		item.getAction().execute();
	}

}
