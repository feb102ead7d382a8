/*
 * Task scheduled by GenerateMapPanel.open that loads the MapGenerator for the panel's scenarioInfo
 * through GameSessionBootstrap and hands the result to LoadMapCallback.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elvovex.lib.boot.schedule.DelayedTask;

class LoadMapTask extends DelayedTask {
	final GenerateMapPanel panel;
	
	LoadMapTask(GenerateMapPanel panel) {
		this.panel = panel;	
	}
	
	@Override
	public void run() {
		BundleLoader.generateBundle(new LoadMapCallback(this), ((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).loadGenerator(panel.scenarioInfo));
	}
}
