package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.daemon.Components;

/**
 * Drives a RaceGridBase view and relays its selections to an optional EntrySelectListener.
 */
public class EventStatusController extends DelegatingView {
	
	// CONSTRUCTION //
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public EventStatusController() {
		this((RaceGridBase)registry.resolve(RaceGridBase.FACTORY)); // go through the registration
	}

	// specify the view using the registered view
	public EventStatusController(RaceGridBase view) {
		super(view);
		// Selections from the view pass through EventStatusListener, so setListener may be called
		// later or never.
		view.setListener(new EventStatusListener(this));
	}

	public RaceGridBase getView() {
		return (RaceGridBase)super.getDelegate();
	}
	
	// LISTENER // 
	
	EntrySelectListener listener;
	
	public void setListener(EntrySelectListener listener) {
		this.listener = listener;
	}

	// CONTENT //
	
	public boolean isEnabled() {
		// open: always; opened: once started and while no results exist
		// finished: results exist and the optional rule time has not passed
		boolean enabled;
		// Requires update to have run first; with no status, the switch throws
		// NullPointerException.
		switch (status) {
			case OPEN: enabled = true; break;
			// Enabled only after the start time has passed and while no results time is set.
			case OPENED: enabled = (information.getPlan().getStart().getMillis() < Time.currentMillis()) && (information.getPlan().getForm() == null); break; // event started and no results
			// A missing rule time means no deadline, so the state stays enabled for as long as
			// results exist.
			case OPENED_FINISHED: enabled = (information.getPlan().getForm() != null) && ((information.getPlan().getRule() == null) || (information.getPlan().getRule().getMillis() >= Time.currentMillis())); break; // results exist and rule time not passed
			default: throw new RuntimeException("Type not implemented: " + status);
		}
		return enabled;
	}
	
	public Time getTime() {
		Time time;
		// Open and running events report the start time; finished events report the results time.
		switch (status) {
			case OPEN: time = information.getPlan().getStart(); break; // take start time
			case OPENED: time = information.getPlan().getStart(); break; // take start time
			case OPENED_FINISHED: time = information.getPlan().getForm(); break; // take results time
			default: throw new RuntimeException("Type not implemented: " + status);
		}
		return time;
	}
	
	// STATUS //
	
	private RaceState status;
	
	private PlanSpace information;
	
	public PlanSpace getEvent() {
		return information;
	}
	
	/**
	 * Status and information are stored before the view refreshes, so isEnabled and getTime match
	 * what is shown.
	 */
	public void update(Components event, RaceState status, PlanSpace information) {
		this.status = status;
		this.information = information;
		getView().refresh(event, status, information);
	}
	

}
