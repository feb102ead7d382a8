/*
 * Callback taking a Participant and a Category from an events view.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

public interface EventsListener {

	public void onEvent(Participant event, Category channel);
}
