/*
 * Presenter for the tutorial introduction. The convenience constructor resolves a TutorialViewBase
 * through its descriptor, which ViewDescriptorImpl binds to an IntroductionTutorial; the view then
 * gets a ScreenForwarder as its step callback and is built from the board and catalog. showSteps
 * creates the screen, sets the StepListener and shows it; because the forwarder reads the listener
 * field when a step is chosen, setting it after construction still works.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.ItemCatalog;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * Screen with tutorial.
 * 
 */
public class TutorialScreen extends Presenter {

	/**
	 * Read by ScreenForwarder on each step selection; null means selections are ignored.
	 */
	StepListener listener;
	
	@Override
	public Painter getRegistry() {
		return getView();
	}
	
	public TutorialScreen(GameBoard settings, ItemCatalog items) {
		this((TutorialViewBase) DelegatingView.RESOLVER.resolve(TutorialViewBase.descriptor), settings, items);
	}
	
	public TutorialScreen(TutorialViewBase delegate, GameBoard settings, ItemCatalog items) {
		super(delegate);
		// Installed before build so the tutorial buttons created during build report to this
		// screen.
		delegate.setStepCallback(new ScreenForwarder(this));

		// build the view with the tutorial content
		delegate.build(settings, items);
	}
	
	public static void show(StepListener listener, Components components) {
		// Uses the components' board as settings and their side view as the item catalog.
		showSteps(listener, components.getBoard(), components.getSideView());
	}
	
	public static void showSteps(StepListener listener, GameBoard settings, ItemCatalog items) {
		TutorialScreen screen = new TutorialScreen(settings, items);
		screen.setListener(listener);
		screen.show();
	}
	
	public TutorialViewBase getView() {
		return (TutorialViewBase) super.getRegistry();
	}
	
	public void setListener(StepListener listener) {
		this.listener = listener;
	}
	
}
