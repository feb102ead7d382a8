/*
 * Abstract widget for showing one plan: callers give it a Components context, an action callback,
 * and the plan with its player and room. The binding for its static factory key builds a
 * PlanEditorPanel.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

public abstract class PlanWidgetBase extends ViewHost {
	
	public static final Key factory = new PlanWidgetProvider();
	
	protected PlanWidgetBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setContext(Components context);
	
	public abstract void setCallback(PlanEditorCallback callback);

	public abstract void setPlan(QuickJoin plan, Player series, Room rooms);
	
}
