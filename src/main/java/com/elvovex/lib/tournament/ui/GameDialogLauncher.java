/*
 * Presents an AbstractTurnPanel and reports its confirmation to a callback. launch builds the
 * launcher, sets the callback and shows the launcher. GameDialogListener reads the callback only
 * when the panel confirms, so setting it after construction works.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class GameDialogLauncher extends Presenter {

	ActionCallback callback;

	@Override
	public Painter getRegistry() {
		return getController();
	}
	
	public GameDialogLauncher() {
		// Resolves the panel through AbstractTurnPanel.factory.
		this((AbstractTurnPanel) DelegatingView.RESOLVER.resolve(AbstractTurnPanel.factory));
	}

	public GameDialogLauncher(AbstractTurnPanel panel) {
		super(panel);
		
		panel.setListener(new GameDialogListener(this));
	}
	
	public static void launch(ActionCallback callback) {
		GameDialogLauncher launcher = new GameDialogLauncher();
		launcher.setCallback(callback);
		launcher.show();
	}

	/**
	 * Returns the presenter's registry cast to AbstractTurnPanel.
	 */
	public AbstractTurnPanel getController() {
		return (AbstractTurnPanel) super.getRegistry();
	}
	
	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}
	
}
