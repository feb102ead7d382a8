/*
 * Listener that receives a selected Participant together with a Category.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.chess.tournament.Participant;

public interface EntrySelectListener {

	public void onSelect(Participant p, Category language);
	
}
