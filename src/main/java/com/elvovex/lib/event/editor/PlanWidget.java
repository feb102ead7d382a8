/*
 * Delegating view around a PlanWidgetBase, resolved by default from registry under
 * PlanWidgetBase.factory. It keeps the last plan passed to setPlan so getPlan can return it, and
 * passes the context and plan data on to the widget. The widget's action reaches the listener's
 * onChanged through PlanWidgetCallbackAdapter.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

public class PlanWidget extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getModel();
	}
	
	PlanWidgetListener listener;
	
	public PlanWidget() {
		this((PlanWidgetBase) registry.resolve(PlanWidgetBase.factory));
	}
	
	public PlanWidget(PlanWidgetBase widget) {
		super(widget);
		
		widget.setCallback(new PlanWidgetCallbackAdapter(this));
	}
	
	public PlanWidgetBase getModel() {
		return (PlanWidgetBase) super.getDelegate();
	}
	
	public void setListener(PlanWidgetListener listener) {
		this.listener = listener;
	}

	public void setContext(Components context) {
		getModel().setContext(context);
	}

	/**
	 * Stored before the widget is updated; getPlan returns this copy without asking the widget.
	 */
	private QuickJoin plan;
	
	public QuickJoin getPlan() {
		return plan;
	}

	public void setPlan(QuickJoin plan, Player series, Room rooms) {
		this.plan = plan;
		
		getModel().setPlan(plan, series, rooms);
	}

}
