/*
 * Listener through which a race panel reports a selected Participant and Category.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.chess.tournament.Participant;

public interface RacePanelListener {

	public void onSelect(Participant p, Category language);
	
}
