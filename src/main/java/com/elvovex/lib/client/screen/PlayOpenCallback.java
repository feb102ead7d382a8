package com.elvovex.lib.client.screen;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.b.f.g.ordering.DownloadRequirement;

/**
 * Handles the fetched play; every path dismisses the loading indicator.
 */
class PlayOpenCallback extends ThreadedCallback {

	final PlayLoginAction action;
	final TextField loadingIndicator;

	PlayOpenCallback(PlayLoginAction action, TextField loadingIndicator) {
		this.action = action;
		this.loadingIndicator = loadingIndicator;
	}

	@Override
	public void doSuccess(Object response) {
		// open new play
		openPlay((PlayRoomHandle) response);
	}

	@Override
	public void doProgress(float progress) {
		// nothing to do
	}

	public void openPlay(PlayRoomHandle play) {
		// we ought to have an game adapter at the other side
		if (play == null  ||  play.getRoomInfo() == null) {
			// ooops we can not open this play!
			loadingIndicator.dismiss();
			Log2.debug("Error opening play (play-adapter or so was 'null'). Probably already removed.");

			// issue error message and do NOT go to play
			Ui.showMessage(Messages.translate("CannotFindTheGameDeletedETC[i18n]: Cannot find the game. It possibly was already deleted."));
		} else {
			// user can now open the play
			if (SettingsHolder.getCurrent().getBundleRepository().hasBundle(play.getRoomInfo().getMeta().getCost())) {
				// no download needed: fetch the game sheets
				play.readForums(new GameSheetCallback(this, play), 0L, Long.MAX_VALUE);
			} else {
				// Dismissed before the download prompt so the two do not overlap.
				loadingIndicator.dismiss();

				// hey we may have downloads to perform so please allow check
                DownloadRequirement.requireDownload(new PlayOpenTask(this, play), SettingsHolder.getCurrent(), play.getRoomInfo().getMeta().getCost(), play.getRoomInfo().getMeta().getRules());
			}
		}
	}

	@Override
	public void doError(TaskException exception) {
		// let user know about the error
		loadingIndicator.dismiss();
		Log2.debug("Error opening play.", exception);
		Ui.showError(exception);
	}

}
