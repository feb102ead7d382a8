/*
 * Keeps an event-detail view pointed at a schedule's next time. load stores the channel and
 * schedule and computes the next time at once. refresh recomputes only when the plan's getLastForm
 * value has changed since the last computation. The next time is the plan's cron applied to that
 * value, and it is pushed to the detail view together with the channel and schedule.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.daemon.Components;

public class NextEventPresenter extends DelegatingView {
	private Components channel;
	private Time lastTime;
	private Time nextTime;
	private PlanHolder schedule;

	public NextEventPresenter() {
		this((EventDetailBase) NextEventPresenter.resolver.resolve(EventDetailBase.factory));
	}

	public NextEventPresenter(EventDetailBase detail) {
		super(detail);
	}

	@Override
	public ViewHost getDelegate() {
		return getDetail();
	}

	public EventDetailBase getDetail() {
		return (EventDetailBase) super.getDelegate();
	}

	public boolean isReady() {
		return true;
	}

	public Time getNextTime() {
		return nextTime;
	}

	public void refresh() {
		// time checks
		if ((lastTime == null && schedule.getPlan().getLastForm() != null) || (lastTime != null && !lastTime.isSameAs(schedule.getPlan().getLastForm()))) {
			updateTime();
		}
	}

	private void updateTime() {
		// nextTime is computed from the current last-form value before lastTime records that
		// value; EventDetailView shows a null time as not available.
		nextTime = schedule.getPlan().getCron().next(schedule.getPlan().getLastForm());
		lastTime = schedule.getPlan().getLastForm();

		getDetail().update(channel, schedule, nextTime);
	}

	public PlanHolder getSchedule() {
		return schedule;
	}

	public void load(Components channel, PlanHolder schedule) {
		this.channel = channel;
		this.schedule = schedule;

		updateTime();
	}
}
