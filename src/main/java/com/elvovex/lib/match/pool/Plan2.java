package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;

/**
 * Data record for one plan, keyed by its plan-space ID; fields are package-private so
 * PlanSerializer2 can fill them directly when reading.
 */
public final class Plan2 implements Keyed {
	
	public static final ObjectSerializer serializer = new PlanSerializer2();

	/**
	 * The key is the plan-space ID, so two plans with the same ID are the same keyed entry.
	 */
	@Override
	public Key getKey() {
		return getPlanSpaceId();
	}
	
	String title;
	
	Rank owner;
	
	Participant map;
	
	Category rules;
	
	Member location;
	
	String description;
	
	String notes;
	
	Pict image;
	
	int count;
	
	String label;
	
	Time slotA;
	Time slotB;
	Time slotC;
	Time slotD;
	
	Moment history;
	
	PlanSpaceId planSpaceId;
	
	/**
	 * Only the ID is set here; every other field stays null or zero until assigned, which the
	 * serializer does field by field.
	 */
	public Plan2(PlanSpaceId planSpaceId) {
		this.planSpaceId = planSpaceId;
	}
	
	public PlanSpaceId getPlanSpaceId() {
		return planSpaceId;
	}
	
	public String getTitle() {
		return title;
	}
	
	public Rank getOwner() {
		return owner;
	}
	
	public Participant getMap() {
		return map;
	}

	public Category getRules() {
		return rules;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getLabel() {
		return label;
	}
	
	public Time getSchedule() {
		return slotA;
	}
	
	public Time getSlotB() {
		return slotB;
	}
	
	public Time getSlotC() {
		return slotC;
	}
	
	public Time getSlotD() {
		return slotD;
	}
	
	/** The start time of the event (the second slot: an open event is late once it passed). */
	public Time getStart() {
		return slotB;
	}

	/** The results time (the third slot), null while the event has no results. */
	public Time getForm() {
		return slotC;
	}

	/** The rule time (the fourth slot) until which finished results stand, null for none. */
	public Time getRule() {
		return slotD;
	}

	/** The plan's name shown as its id, as getTitle. */
	public String getPlanId() {
		return title;
	}

	/** The sponsor's name (the notes), null when not sponsored. */
	public String getInfo() {
		return notes;
	}

	/** The sponsor's link (the label), null for none. */
	public String getCount() {
		return label;
	}

	public Moment getHistory() {
		return history;
	}
	
	/**
	 * The title is passed through translation for the given locale rather than shown as stored.
	 */
	public String formatTitle(LocaleSettings locale) {
		return Messages.translateIn(locale, title);
	}
	
	@Override
	public String toString() {
		// Uses the default locale, so the text can differ between machines with different
		// settings.
		return formatTitle(LocaleSettings.getDefault());
	}
	
}
