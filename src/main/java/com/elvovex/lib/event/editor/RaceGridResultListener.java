/*
 * Listener that receives the Participant and Category chosen in a race grid.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.chess.tournament.Participant;

public interface RaceGridResultListener {

	public void onSelect(Participant p, Category language);
	
}
