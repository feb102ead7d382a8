package com.elvovex.lib.client.screen;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.b.f.g.ordering.DownloadRequirement;

/**
 * Handles the fetched game; the indicator is dismissed up front on success.
 */
class GameOpenCallback extends ThreadedCallback {

	final GameLoginAction action;
	final TextField loadingIndicator;

	GameOpenCallback(GameLoginAction action, TextField loadingIndicator) {
		this.action = action;
		this.loadingIndicator = loadingIndicator;
	}

	@Override
	public void doSuccess(Object response) {
		// open the game
		openGame((GameSession) response);
	}

	@Override
	public void doProgress(float progress) {
		// nothing to do
	}

	public void openGame(GameSession game) {
		loadingIndicator.dismiss();

		// open the game (if possible)
		if (game == null  ||  game.getLobby() == null  ||  game.getManager().getRoomInfo() == null) {
			// ooops we can not open this game!
			Log2.debug("Error opening game (game-adapter or so was 'null'). Probably already removed.");

			// issue error message and do NOT go to game
			Ui.showMessage(Messages.translate("CannotFindTheGameDeletedETC[i18n]: Cannot find the game. It possibly was already deleted."));
		} else {
			// hey we may have downloads to perform so please allow check
            DownloadRequirement.requireDownload(new GameOpenTask(this, game), SettingsHolder.getCurrent(), game.getManager().getRoomInfo().getMeta().getCost(), game.getManager().getRoomInfo().getMeta().getRules());
		}
	}

	@Override
	public void doError(TaskException exception) {
		// let user know about the error
      	loadingIndicator.dismiss();
		Log2.debug("Error opening game.", exception);
		Ui.showError(exception);
	}

}
