/*
 * Delayed task created by ScenarioListener when a scenario is chosen; it loads the chosen bundle's
 * store as a module and reports to MapLoadCallback, which needs the text field, key and options
 * kept here.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.bundle.BundleLoader;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class LoadingTask extends DelayedTask {
	final ScenarioListener outer;
	final TextField loadingText;
	final BundleKey scenario;
	final UnsignedInt options;
	
	LoadingTask(ScenarioListener panel, long delay, TextField loadingText, BundleKey scenario, UnsignedInt options) {
		// Delay passed to DelayedTask; ScenarioListener uses 500.
		super(delay);
		this.outer = panel;
		this.loadingText = loadingText;
		this.scenario = scenario;
		this.options = options;
	}
	
	@Override
	public void run() {
		BundleLoader.loadModule((Callback) new MapLoadCallback(this), (Data) scenario.getStore());
	}
}
