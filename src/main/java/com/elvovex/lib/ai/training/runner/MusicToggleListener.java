/*
 * Switch listener that refreshes the scene's menu root when the switch turns on and ignores it
 * turning off.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.view.layout.SwitchListener;

class MusicToggleListener implements SwitchListener {

	final EditorScene menu;
	
	MusicToggleListener(EditorScene menu) {
		this.menu = menu;
	}
	
	@Override
	public void onStateChanged(boolean state) {
		if(state) {
			menu.getMenuRoot().refresh2();
		}
	}
}
