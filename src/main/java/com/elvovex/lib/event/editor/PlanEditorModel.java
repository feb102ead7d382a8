/*
 * Abstract painter for the plan editor. It is registered under the static factory key, whose
 * binding builds a BannedEditPanel. Subclasses refresh themselves in update from the context,
 * players, rooms and plan, and report pool changes to a PlanEditorListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

public abstract class PlanEditorModel extends Painter {
	
	public static final Key factory = new PlanEditorModelProvider();
	
	protected PlanEditorModel(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void update(Components context, Player[] series, Room[] rooms, QuickJoin plan);
	
	public abstract void setListener(PlanEditorListener listener);

}
