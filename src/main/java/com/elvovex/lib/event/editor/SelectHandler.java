/*
 * Handler that a RaceGridHost calls with the selected Participant and Category.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.chess.tournament.Participant;

public interface SelectHandler {

	public void onSelect(Participant p, Category language);
	
}
