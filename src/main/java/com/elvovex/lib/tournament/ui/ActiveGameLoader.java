/*
 * Takes the result of a background load of posts and closes the progress field. It then opens the
 * game whose forum is newest among those posts, or tells the user that none was found. A load
 * error closes the same field and shows the error.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class ActiveGameLoader extends ThreadedCallback {

	final PlayAction action;
	
	final TextField textField;
	 
	ActiveGameLoader(PlayAction action, TextField textField) {
		this.action = action;
		this.textField = textField;
	}
	
	@Override
	public void doSuccess(Object retval) {
		showActiveGame((KeyedList)retval);
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	public void showActiveGame(KeyedList posts) {
		// done loading
		textField.close();
		
		// find active (latest one)
		Forum active = null;
		for (int i=0; i<posts.size(); i++) {
			Post post = (Post)posts.get(i);
			// The current pick stays unless this post's forum is strictly after it. With forums A
			// then B, where B is after A, B wins; on a tie the first one seen stays. An empty list
			// leaves active null and leads to the message below.
			active = (active != null && !((Suid)post.getForum().getValue()).isAfter((Suid)active.getValue())) ? active : post.getForum();
		}
		if (active != null) {
			String url = GameSession.buildUrl(this.action.event.getRoom().getRoomSession().getId(), this.action.event.getRoomInfo().getCategory(), active);
			this.action.panel.view.display(url);
		} else {
			// no active game found!
			Ui.showMessage("NoActiveGameFoundETC[i18n]: No active game found. Please try again later.");
		}
	}
		
	@Override
	public void doError(TaskException exception) {
		// done loading
		textField.close();

		// error occurred
		Ui.showError(exception);
	}
}
