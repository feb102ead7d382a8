/*
 * Presenter for the game information dialog that resolves its AbstractGameInformationDialog from
 * the shared key and hands that dialog the model.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.game.store.PlayRoomHandle;

public class GameInformationDialog extends Presenter {

	@Override
	public Painter getRegistry() {
		return getDialog();
	}
	
	public GameInformationDialog() {
		this((AbstractGameInformationDialog) DelegatingView.resolver.resolve(AbstractGameInformationDialog.factory));
	}

	public GameInformationDialog(AbstractGameInformationDialog delegate) {
		super(delegate);
	}
	
	/**
	 * Builds a dialog through the static resolver and sets the plan before calling the no-argument
	 * show, so the model is in place when show runs.
	 */
	public static void show(PlayRoomHandle plan) {
		GameInformationDialog infoDialog = new GameInformationDialog(); 
		infoDialog.setModel(plan);
		infoDialog.show();
	}

	public AbstractGameInformationDialog getDialog() {
		return (AbstractGameInformationDialog) super.getRegistry();
	}
	
	public void setModel(PlayRoomHandle plan) {
		getDialog().setModel(plan);
	}
}
