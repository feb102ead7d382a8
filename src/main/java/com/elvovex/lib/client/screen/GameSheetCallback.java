/*
 * Handles the forum list that readForums returns for a play whose bundle is already present. It
 * dismisses the loading text and requires exactly one game sheet. With one sheet it passes a
 * GameSheetOpenTask to DownloadRequirement; otherwise it logs an error and shows a message.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.b.f.g.ordering.DownloadRequirement;

class GameSheetCallback extends ThreadedCallback {

	final PlayOpenCallback callback;
	final PlayRoomHandle play;

	GameSheetCallback(PlayOpenCallback callback, PlayRoomHandle play) {
		this.callback = callback;
		this.play = play;
	}
	
	@Override
	public void doSuccess(Object response) {
		openGameSheet((KeyedList) response);
	}

	@Override
	public void doProgress(float progress) {
		// nothing to do
	}

	public void openGameSheet(KeyedList gameSheets) {
		callback.loadingIndicator.dismiss();

		// Exactly one sheet is required; 0 sheets and 2 or more are both treated as errors.
		if (gameSheets.size() == 1L) {
			// hey we may have downloads to perform so please allow check
            DownloadRequirement.requireDownload(new GameSheetOpenTask(this, gameSheets), SettingsHolder.getCurrent(), play.getRoomInfo().getMeta().getCost(), play.getRoomInfo().getMeta().getRules());
		} else {
			// ooops
			Log2.error("Error opening game. Unexpected number of game sheets: " + gameSheets.size() + " (should be 1).");

			// let user know about the error
			Ui.showMessage(Messages.translate("ErroropeninggameDOT[i18n]: Error opening game."));
		}
	}

	/**
	 * The loading text is dismissed on both the success and the error path.
	 */
	@Override
	public void doError(TaskException exception) {
		// let user know about the error
      	callback.loadingIndicator.dismiss();
		Log2.debug("Error opening game.", exception);
		Ui.showError(exception);
	}

}
