/*
 * Presenter that shows the quick games panel for a game. By default the panel model is resolved
 * from QuickGamesPanelModel.FACTORY, and setGame is forwarded to that model.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * Shows the quick games.
 */
public class QuickGameListLauncher extends Presenter {

	/**
	 * Shows the quick games dialog.
	 */
	public static void show(Components game) {
		QuickGameListLauncher launcher = new QuickGameListLauncher();
		// The static show builds a launcher, hands it the game and only then shows it.
		launcher.setGame(game);
		launcher.show();
	}
	
	public QuickGameListLauncher() {
		this((QuickGamesPanelModel) DelegatingView.RESOLVER.resolve(QuickGamesPanelModel.FACTORY));
	}
	
	public QuickGameListLauncher(QuickGamesPanelModel registry) {
		super(registry);
	}
	
	/**
	 * Returns the panel model as the Painter registry; getModel casts the superclass registry back
	 * to the panel type.
	 */
	@Override
	public Painter getRegistry() {
		return getModel();
	}
	
	public QuickGamesPanelModel getModel() {
		return (QuickGamesPanelModel)super.getRegistry();
	}
	
    public void setGame(Components game) {
    	getModel().setGame(game);
    }
	
}
