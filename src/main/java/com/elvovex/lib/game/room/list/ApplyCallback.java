/*
 * Runs the second step of an apply from the room editor, after the check started by
 * ApplyClickListener finishes. On success, the Boolean result chooses between creating and
 * updating the room. Every value for that call is read from the captured tournament Room settings
 * and passed in one fixed order. ApplyResultCallback then handles the outcome. If the check fails,
 * the busy text is closed, the error is shown and the Apply button is re-enabled so the user can
 * try again.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;

class ApplyCallback extends ThreadedCallback {
	
	final ApplyClickListener parent;
	final TextField busy;
	final Room settings;
	
	ApplyCallback(ApplyClickListener parent, TextField busy, Room settings) {
		this.parent = parent;
		this.busy = busy;
		this.settings = settings;
	}
	
	@Override
	public void doSuccess(Object value) {
		// The check result must be a Boolean: another type fails at this cast, and null fails when
		// unboxed at the branch in applyResult.
		applyResult((Boolean)value);
	}	
	
	@Override
	public void doProgress(float progress) {
		//NONE
	}
	
	public void applyResult(Boolean value) {
		// One callback serves both create and update; it holds this object to reach the busy text,
		// the settings and the editor.
		ApplyResultCallback callback = new ApplyResultCallback(this);
		
		Participant auth = settings.getRoomKey();
		Member hoster = settings.getUser();
		String name = settings.getName();
		String info = settings.getInfo();
		Pict pict = settings.getPict();
		int handicap = settings.getSize();
		String category = settings.getCategory();
		String[] links = settings.getHosts();
		String path = settings.getPath();
		SecretKey salt = settings.getSalt();
		boolean active = settings.isActive(); 
		boolean secret = settings.isSecret(); 
		Rank rank = settings.getPictureType();
		
		// True calls create and false calls update, both on the editor's cache Room, with the same
		// positional arguments, so a change to the order must be made in both calls.
		if (value) {
			parent.editor.room.create(callback, auth, hoster, name, info, pict, handicap, category, links, path, salt, active, secret, rank);
		} else {
			parent.editor.room.update(callback, auth, hoster, name, info, pict, handicap, category, links, path, salt, active, secret, rank);
		}
	}
	
	@Override
	public void doError(TaskException error) {
		// notify user
		busy.close();
		Ui.showError(error);
		// now we can apply
		parent.editor.buttonBar.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);		
	}
}
