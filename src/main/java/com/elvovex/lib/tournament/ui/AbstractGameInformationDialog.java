/*
 * Abstract painter for the game information dialog; its shared factory key leads, through
 * GameInformationDialogProvider, to a GameInformationPanel that setModel feeds.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.store.PlayRoomHandle;

public abstract class AbstractGameInformationDialog extends Painter {

	public static final Key factory = new GameInformationDialogFactory();

	protected AbstractGameInformationDialog(Resolver resolver) {
		super(resolver);
	}

	public abstract void setModel(PlayRoomHandle plan);
}
