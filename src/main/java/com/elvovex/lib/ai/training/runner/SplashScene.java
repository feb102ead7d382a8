/*
 * Base for simple scenes that show a SceneState model. createScreen builds a stack layout wrapped
 * in a TextLabel, lets the subclass fill it through buildScene, and then appends the fade-in
 * transition on top. onDestroy plays the matching fade-out.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.PlainState;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.gui.scroll.TextLabel;

public abstract class SplashScene extends PlainState {

	private SceneState model;
	
	protected SplashScene(SceneState model) {
		super();
		this.model = model;
	}
	
	protected SceneState getModel() {
		return model;
	}
	
	@Override
	public void onResume() {
	}

	@Override
	public void onUpdate() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public final Element createScreen() {
		StackLayout screen = new StackLayout(32);
		TextLabel page = new TextLabel(screen);
		
		// build the regular elements
		buildScene(screen, page);
		
		// fade-in
		screen.append(SettingsHolder.getCurrent().getUndoManager().getTransitions().playIn(this, 10, 20, true));
		
		// The TextLabel wrapper, not the stack, becomes the scene's screen.
		return page;
	}
	
	@Override
	public void onDestroy() {
		// fade-out
		SettingsHolder.getCurrent().getUndoManager().getTransitions().playOut(this);
	}

	/** Fills the screen with the visual representation of the model. */
	protected abstract void buildScene(StackLayout screen, TextLabel page);
	
}
