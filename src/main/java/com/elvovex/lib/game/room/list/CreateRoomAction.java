/*
 * Handles the result of a task that yields a Participant. It closes the progress text, builds a
 * default tournament Room owned by that user and opens the edit dialog with it. The cache Room
 * holder and the ready listener are passed through unchanged. On error it closes the text and
 * shows the error instead.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.room.cache.Room;

final class CreateRoomAction extends ThreadedCallback {

	final TextField view;
	final RoomReadyListener listener;
	final Room roomHolder;
	
	CreateRoomAction(TextField view, RoomReadyListener listener, Room roomHolder) {
		this.view = view;
		this.listener = listener;
		this.roomHolder = roomHolder;
	}
	
	@Override
	public void doSuccess(Object value) {
		// A value that is not a Participant fails at this cast.
		createRoom((Participant)value);
	}

	@Override
	public void doProgress(float progress) {
		//NONE
	}

	/**
	 * The new settings use the user first, size 0, path "room", a salt made from 16 random bytes
	 * from the network service, the flags false then true, and Rank.ZERO, with nulls elsewhere, so
	 * the edit dialog starts from a nearly empty room.
	 */
	public void createRoom(Participant user) {
		view.close();
		
		// create new room
		com.elvovex.lib.chess.tournament.Room settings = com.elvovex.lib.chess.tournament.Room.create(user, AdminAccess.unitStart, null, null, null, 0, null, null, "room", SecretKey.fromBytes(Services.getNetwork().getRandom().nextBytes(16)), false, true, Rank.ZERO);

		// ask user to edit it
		RoomEditDialog.showEditDialog(listener, roomHolder, settings);
	}
	
	@Override
	public void doError(TaskException error) {
		// The view is closed on both paths, so the busy text never outlives the task.
		view.close();
		Ui.showError(error);
	}

}
