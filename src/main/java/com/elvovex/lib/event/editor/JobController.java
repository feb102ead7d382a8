/*
 * Wraps one JobDetailView. It keeps the plan last passed to update, forwards data and plan changes
 * to the view, and relays the view's edit events to a ControllerListener through
 * ControllerCallback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;

public class JobController extends DelegatingView
{
	private Plan job;
	ControllerListener listener;
	
	public JobController()
	{
		// The view comes from the shared resolver under JobDetailView.FACTORY, so the bound
		// provider decides its concrete class.
		this((JobDetailView) VIEWS.resolve(JobDetailView.FACTORY));
	}
	
	public JobController(JobDetailView view)
	{
		super(view);
		
		view.setListener(new ControllerCallback(this));
	}
	
	@Override
	public JobDetailView getDelegate()
	{
		return (JobDetailView) super.getDelegate();
	}
	
	public void setControllerListener(ControllerListener listener)
	{
		this.listener = listener;
	}

	public void setSource(Components data)
	{
		getDelegate().setData(data);
	}

	public Plan getJob()
	{
		return job;
	}
	
	public void update(Plan plan, Player ware, Room room)
	{
		this.job = plan;
		getDelegate().update(plan, ware, room);
	}
}
