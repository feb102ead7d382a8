/*
 * Receives the result of the asynchronous games-list join started by GamesListScreen.load. On
 * success it casts the data to a cache view and has the screen build the list, using the room,
 * rejoin flag, join state and filters captured at construction. On failure it logs the error and
 * replaces the panel's contents with a bordered error line. Progress reports are ignored.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;

/**
 * This callback is used once the list of games is loaded.
 */
class GamesListLoadCallback extends ThreadedCallback {
	
	final GamesListScreen screen;
	final Room game;
	final boolean rejoin;
	final JoinState type;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	
	GamesListLoadCallback(GamesListScreen screen, Room game, boolean rejoin, JoinState type, TimeSpeed filter1, TimeSpeed filter2) {
		this.screen = screen;
		this.game = game;
		this.rejoin = rejoin;
		this.type = type;
		this.filter1 = filter1;
		this.filter2 = filter2;
	}
	
    @Override
	public void doSuccess(Object data) {
		// The success data must be a CacheView; any other type makes this cast throw
		// ClassCastException.
		CacheView cache = (CacheView)data;
		onLoaded(cache);
	}
	
    @Override
	public void doProgress(float progress) {
		//nothing to show    	
	}
	
	public void onLoaded(CacheView cache) {
		// build games list:
		screen.buildGamesList(game, rejoin, type, filter1, filter2, cache);
	}
	
    @Override
	public void doError(TaskException e) {
		Log2.debug("Error loading active games.", e);
		
		// remove loader:
		screen.panel.removeAll();
		screen.panel.append2(Ui.padded(
				Ui.createBorder(0x10000000,  
						new TextLine(screen.getUi().getTextStyle(), Messages.translate("ErrorLoadingTheGamesList[i18n]: Error loading the games list."))
				), 0, 0, 2, 2));
	}
}
