/*
 * Wraps an EventContentView as a DelegatingView: getDelegate and getModel both return that view,
 * and the setters pass the player list, room list and plan (a QuickJoin) straight to it. The
 * constructors all lead to the three-argument one. That constructor installs a CloseAction on the
 * view and then sets the plan, which is null unless one is given.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

public class PlanEditor extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getModel();
	}
	
	ClickListener listener;
	
	public PlanEditor() {
		// With no argument, the view is resolved from registry under EventContentView.factory and
		// cast to EventContentView.
		this((EventContentView) registry.resolve(EventContentView.factory));
	}
	
	public PlanEditor(EventContentView view) {
		this(view, null);
	}
	
	public PlanEditor(EventContentView view, QuickJoin quickJoin) {
		super(view);
		
		view.setCallback(new CloseAction(this));

		setPlan(quickJoin);
	}
	
	public EventContentView getModel() {
		return (EventContentView) super.getDelegate();
	}
	
	public void setListener(ClickListener listener) {
		this.listener = listener;
	}

	void setPlans(Player[] plans) {
		getModel().setTeams(plans);
	}
	
	void setRooms(Room[] rooms) {
		getModel().setSeries(rooms);
	}

	public QuickJoin getPlan() throws TaskException {
		return getModel().getEvent();
	}
	
	public void setPlan(QuickJoin plan) {
		getModel().setEvent(plan);
	}

}
