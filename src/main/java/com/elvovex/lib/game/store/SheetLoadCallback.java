/*
 * Second step of GameLoadCallback for non-public games. It receives the forums read by the handle,
 * opens a pager on the first one and hands the resulting GameSession to the parent's
 * GameSessionCallback. Errors go to that same callback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.a.task.TaskException;

/* package */ class SheetLoadCallback extends ThreadedCallback {
	
	final GameLoadCallback parent;
	final PlayRoomHandle sheet;
	
	
	SheetLoadCallback(GameLoadCallback parent, PlayRoomHandle sheet) {
		this.parent = parent;
		this.sheet = sheet;
	}
	
    @SuppressWarnings("unchecked")
	@Override
    public void doSuccess(Object obj) {
    	onSheetsLoaded((KeyedList<Message>)obj);
    }

    @Override
    public void doProgress(float progress) {
    	// is not tracked here.
    }

    public void onSheetsLoaded(KeyedList<Message> list) {
    	// Only the first element of the list is used; the rest is ignored.
    	GameSession session = sheet.newPager(list.get(0));
    	
    	// call back!
    	parent.callback.onSession(session);
    }
    
	@Override
	public void doError(TaskException error) {
		// give the error back to parent
		parent.callback.onError(error);
	}
    
}
