/*
 * Base layer of the loading scene that ties the on-screen keyboard to its own activation: when
 * keyboard input is supported, activation shows the keyboard for the parser's input target and
 * deactivation hides it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.skin.ViewSpecParser;

class LoadingLayer extends StackLayout {

	final LoadingScene scene;
	final ViewSpecParser boxRoot;

	LoadingLayer(LoadingScene scene, ViewSpecParser boxRoot) {
		super();
		this.scene = scene;
		this.boxRoot = boxRoot;
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (Services.getInput().isKeyboardSupported()) {
			if (!active) {
				Services.getInput().getKeyboard().hide();
			} else {
				Services.getInput().getKeyboard().show(boxRoot.getInputTarget());
			}
		}
	}

}
