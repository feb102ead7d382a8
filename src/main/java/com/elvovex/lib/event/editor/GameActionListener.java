package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

/**
 * A listener for game requests.
 */
public interface GameActionListener {

    // game request
    public void onGameChosen(Participant player, Category category);
            
}
