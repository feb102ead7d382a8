/*
 * Listener that writes the toggle group's selection into GameSettings as a commando-unit choice.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.choice.Choice;
import com.elvovex.lib.text.editor.field.SelectionListener;
import com.elvovex.lib.text.editor.field.ToggleGroup;

class SelectMapAction implements SelectionListener {
	
	final SettingsPage page;
	final ToggleGroup group;
	
	SelectMapAction(SettingsPage page, ToggleGroup group) {
		this.page = page;
		this.group = group;
	}
	
	@Override
	public void onSelectionChanged() {
		GameSettings settings = (GameSettings)GameApp.get().loadResources();
		// The group index maps directly into Choice.getChoices(), so the group's buttons must
		// follow that array's order and count.
		settings.setCommandoUnit(Choice.getChoices()[group.getSelectedIndex()]);
	}
}
