package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;

public interface PoolListener {

    // we get this for the start of a game that was selected
    public void onGameSelected(Participant player, Category event, Forum lobbyId);
	
    // we get this for the cancellation of the pool
    public void onCancel();
    
}
