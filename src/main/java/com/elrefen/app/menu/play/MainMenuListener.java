/*
 * Handles the apply and cancel actions of a SettingsPage.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.GameScreen;
import com.elvovex.lib.account.avatar.SettingsPanelListener;

class MainMenuListener  implements SettingsPanelListener {
	
	final SettingsPage menu;
	
	MainMenuListener(SettingsPage menu) {
		this.menu = menu;
	}
	
	@Override
	public void onApply() {
		menu.close();
	}
	
	@Override
	public void onCancel() {
		// Cancel builds a fresh SettingsPage on the same route and shows it inside a GameScreen.
		menu.showScreen(new GameScreen(new SettingsPage(menu.getRoute())));
	}

}
