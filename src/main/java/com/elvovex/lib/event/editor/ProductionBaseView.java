/*
 * Contract for the view that edits one plan against lists of wares, rooms and room assets and
 * reports added or removed plans to a JobListener. FACTORY resolves to ProductionViewFactory,
 * whose provider builds an EventEditorDialog.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class ProductionBaseView extends Painter
{
	public static final Key FACTORY = new ProductionViewFactory(); 
	
	protected ProductionBaseView(Resolver delegate)
	{
		super(delegate);
	}
	
	public abstract void update(Components data, Player[] wares, Room[] rooms, Asset[] roomAssets, Plan plan);
	public abstract void setListener(JobListener listener);
}
