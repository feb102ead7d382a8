/*
 * Completes a game load for a GameSessionCallback. On success, the loaded Topic is checked; if its
 * forum is public, the manager's handle for it is returned at once. Otherwise the handle reads its
 * forums, and a SheetLoadCallback holding this object as parent finishes with a session. Errors
 * from either step reach the same GameSessionCallback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.a.task.TaskException;

/* package */ class GameLoadCallback extends ThreadedCallback {
	
	final PlayRoomManager cache;
	final GameSessionCallback callback;

	GameLoadCallback(PlayRoomManager cache, GameSessionCallback callback) {
		this.cache = cache;
		this.callback = callback;
	}
	
    @Override
    public void doSuccess(Object obj) {
        onGameLoaded((Topic)obj);
	}
	
	@Override
	public void doProgress(float progress) {
		// no progress callback
	}
	
	public void onGameLoaded(Topic game) {
        // double check that we have a valid game
    	if (game == null) {
        	// A null result is reported as an error instead of reaching getTopicForum or handleOf.
        	callback.onError(new TaskException("TheGameCouldNotBeFoundDOT[i18n]: The game could not be found."));
    	} else if (game.getTopicForum().isPublic()) {
    		callback.onManager(cache.handleOf(game));
    	} else {
    		PlayRoomHandle store = cache.handleOf(game);
    		// The range 0 to Long.MAX_VALUE requests every forum of the handle.
    		store.readForums(new SheetLoadCallback(this, store), 0, Long.MAX_VALUE);
    	}
	}
	
	@Override
	public void doError(TaskException error) {
		// pass on to callback...
		callback.onError(error);
	}

}
