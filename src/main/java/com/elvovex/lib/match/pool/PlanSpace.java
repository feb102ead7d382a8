/*
 * Holds one plan-space: its id, its Plan2, and a schedule topic and roster statistics that must
 * belong to the plan's rules category. Each accepted set replaces history with a new Moment built
 * from Suid.createDefault(). setPlan throws for a plan with another plan-space id. setSchedule and
 * setRoster silently ignore a value from another category, and a non-null value needs a plan to be
 * set first. Equality and hashing use only the id.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.Messages;

public final class PlanSpace implements Keyed {

	@Override
	public Key getKey() {
		return getPlanSpaceId();
	}
	
	/**
	 * Null from create until the first accepted set call.
	 */
	private Moment history;

	private Plan2 plan;
	
	private Topic schedule; // of 'plan.rules'
	
	private Statistics roster; // of 'plan.rules'
	
	private PlanSpaceId planSpaceId;
	
	private PlanSpace(PlanSpaceId planSpaceId) {
		this.planSpaceId = planSpaceId;
	}
	
	/**
	 * Creates a new, empty plan-space.
	 */
	public static PlanSpace create(PlanSpaceId planSpaceId) {
		PlanSpace space = new PlanSpace(planSpaceId);
		
		space.plan = null;
		space.schedule = null;
		space.roster = null;
		
		return space;
	}
	
	public PlanSpaceId getPlanSpaceId() {
		return planSpaceId;
	}
	
	public Moment getHistory() {
		return history;
	}
	
	public Plan2 getPlan() {
		return plan;
	}
	
	public Topic getSchedule() {
		return schedule;
	}
	
	public Statistics getRoster() {
		return roster;
	}
	
	private void resetHistory() {
		history = new Moment(Suid.createDefault());
	}
	
	public void setPlan(Plan2 plan) {
		if (!planSpaceId.equals(plan.getPlanSpaceId())) {
			// The exception is thrown before any field changes, so a mismatched plan leaves the
			// space as it was.
			throw new RuntimeException("Wrong plan-space ID.");
		}
		
		this.plan = plan;
		resetHistory();
	}
	
	public void setSchedule(Topic schedule) {
		// A null schedule always clears the field. A non-null one reads plan.getRules(), so plan
		// must already be set, and it is dropped without error when its owner category differs.
		if ((schedule == null) || (schedule.getOwnerCategory().equals(plan.getRules()))) {
			this.schedule = schedule;
			resetHistory();
		}
	}
	
	public void setRoster(Statistics roster) {
		// Same rule as setSchedule, checked against the roster's category.
		if ((roster == null) || (roster.getCategory().equals(plan.getRules()))) {
			this.roster = roster;
			resetHistory();
		}
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals: both use only planSpaceId, and a null id hashes to 0.
		return (planSpaceId == null) ? 0 : planSpaceId.hashCode();
	}

	@Override
	public boolean equals(Object o1) {
		boolean equal = false;
		
		if ((o1 != null) && (o1 instanceof PlanSpace)) {
			PlanSpace o2 = (PlanSpace) o1;
			
			if (planSpaceId == null) {
				equal = (o2.planSpaceId == null);
			} else {
				equal = planSpaceId.equals(o2.planSpaceId);
			}
		}
		
		return equal;
	}
	
	public String formatPlan(LocaleSettings locale) {
		// Without a plan, the translated n/a text is shown instead.
		return (plan != null) ? plan.formatTitle(locale) : Messages.translate("na[i18n]: n/a");
	}
	
	@Override
	public String toString() {
		return formatPlan(LocaleSettings.getDefault());
	}
	
}
