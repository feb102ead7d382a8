package com.elvovex.lib.client.screen;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.avatar.StateListener;

/**
 * Runs through the undo manager; enter starts fetching the play named by the link.
 */
class PlayLoginAction implements StateListener {

	final AppScreen screen;
	final Scene game;
	final String gameId;

	PlayLoginAction(AppScreen screen, Scene game, String gameId) {
		this.screen = screen;
		this.game = game;
		this.gameId = gameId;
	}

	@Override
	public void enter() {
		// show user we're fetching the actual game
      	TextField loadingIndicator = Ui.createTextWith((CharSequence) Messages.translate("loadingDOT[i18n]: loading..."));
      	// and fetch the game -> to open it
      	SettingsHolder.getCurrent().getConnection().getGames().openPlayLink(new PlayOpenCallback(this, loadingIndicator), gameId);
      	// (and once fetched, this would open the new play)
	}

	@Override
	public void leave() {
		Log2.debug("User has aborted login: cannot go to play.");
	}

}
