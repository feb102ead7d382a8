/*
 * Wraps an events list in a labelled single-select frame. The constructor resolves the list view,
 * routes choices to ScheduledEventsHandler and fixes the list at 770 by 400 inside the frame. show
 * fills the list for a channel, and onError places the frame on the given surface.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.daemon.Components;

/**
 * Displays the current list of events and lets one of them be chosen.
 */
public class ScheduledEventsView extends ScheduledEventsBase {

	private MatchmakerScreen eventList;
	private ScheduleTextListener listener;

	/**
	 * This field is package-private so ScheduledEventsHandler can refresh the frame after a
	 * choice.
	 */
	SingleSelect frame;

	public ScheduledEventsView(ScheduleTextListener listener) {
		this(Registry.DEFAULT, listener);
	}

	public ScheduledEventsView(Resolver resolver, ScheduleTextListener listener) {
		super(resolver);
		this.listener = listener;

		// The list view is resolved through this view's resolver, so whichever EventsBase provider
		// that resolver binds decides what is shown.
		eventList = new MatchmakerScreen((EventsBase) resolve(EventsBase.factory));
		eventList.setListener(new ScheduledEventsHandler(this, listener));

		frame = new SingleSelect(getStyles().getFrameStyle());
		frame.setLabel(Messages.translate("ScheduledEvents[i18n]: Scheduled Events"));
		frame.setSelectedItem(Ui.createFixedSize(eventList, 770, 400));
	}

	@Override
	public void onError(Surface source) {
		source.add(frame);
	}

	@Override
	public void show(final Components channel) {
		eventList.showPool(channel);
	}
}
