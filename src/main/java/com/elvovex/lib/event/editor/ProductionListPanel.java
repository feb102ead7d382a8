/*
 * Thin front for a ScheduleViewBase resolved through the shared resolver; every setter forwards to
 * the view unchanged.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.DelegatingView;

public class ProductionListPanel extends DelegatingView
{
	public ProductionListPanel()
	{
		this((ScheduleViewBase) VIEWS.resolve(ScheduleViewBase.FACTORY));
	}

	public ProductionListPanel(ScheduleViewBase view)
	{
		super(view);
	}
	
	@Override
	public ScheduleViewBase getDelegate()
	{
		return (ScheduleViewBase)super.getDelegate();
	}
	
	public void setComponents(Components data)
	{
		getDelegate().setData(data);
	}
	
	void setWares(Player[] wares)
	{
		getDelegate().setWares(wares);
	}
	
	void setForms(Room[] forms)
	{
		getDelegate().setForms(forms);
	}
	
	void setRooms(Asset[] rooms)
	{
		getDelegate().setRooms(rooms);
	}
	
	public void update(Plan event)
	{
		// Adds an entry rather than replacing one: with ProductionListView behind it, each call
		// appends another row, even for the same plan.
		getDelegate().addEvent(event);
	}
	
	public void refresh()
	{
		// Removes every entry without adding any back, so update must be called again for each
		// plan to refill the list.
		getDelegate().clear();
	}
}
