/*
 * Pairs a source rank and a destination member with a ValueSeries, keyed by a PositionSnapshot of
 * the two. Only create attaches an empty series; the public constructor leaves it null, and
 * ScheduleSerializer uses that constructor before setting the series it reads.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;

/**
 * A schedule of a source for a destination, with a value series.
 */
public final class Schedule implements Keyed {

	public static final ObjectSerializer serializer = new ScheduleSerializer();

	Rank source;
	Member destination;
	ValueSeries series;

	@Override
	public Key getKey() {
		// Builds a new key object on every call, and the series plays no part in it.
		return createView();
	}
	
	public Schedule(Rank source, Member destination) {
		this.source = source;
		this.destination = destination;
	}

	public static Schedule create(Rank source, Member destination) {
		Schedule schedule = new Schedule(source, destination);
		schedule.series = ValueSeries.create();
		return schedule;
	}

	public PositionSnapshot createView() {
		return new PositionSnapshot(source, destination);
	}

	/**
	 * The value series of this schedule.
	 */
	public ValueSeries getSeries() {
		return series;
	}

}
