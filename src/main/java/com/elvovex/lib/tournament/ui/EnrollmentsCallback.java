/*
 * First step of loading enrollments. It receives the enrollment list, collects the user keys in
 * list order and asks the room's user service for those users. The list itself goes to
 * EnrollmentUsersCallback for rendering. On failure it replaces the owner's view with an error
 * line and logs the exception.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.text.editor.field.TextLine;

class EnrollmentsCallback extends ThreadedCallback {
	
	final EnrollmentView owner;
	final PlayRoomHandle r;
	
	EnrollmentsCallback(EnrollmentView owner, PlayRoomHandle r) {
		this.owner = owner;
		this.r = r;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void doSuccess(Object value) {
		handleEnrollments((KeyedList<Statistics>)value);
	}
	
	@Override
	public void doProgress(float status) {
		// ignored
	}
	
	/**
	 * The reply is passed on unsorted, because EnrollmentUsersCallback sorts it. An empty reply
	 * still triggers a user load, with an empty key list.
	 */
	public void handleEnrollments(KeyedList<Statistics> reply) {
		KeyList users = new KeyList(reply.size());
		for (int i = 0; i < reply.size(); i++) {
			users.add(reply.get(i).getUser());
		}

		r.getRoom().getUserService().loadUsers(new EnrollmentUsersCallback(this, reply), users);
	}

	@Override
	public void doError(TaskException e) {
		owner.view.removeAll();
		owner.view.append(new TextLine(
			owner.getBase().getTextStyle(), 
			Messages.translate("ErrorloadingenrollmentsDOT[i18n]: Error loading enrollments.")
		));
		Log2.error("Error loading enrollments.", e);
	}

}
