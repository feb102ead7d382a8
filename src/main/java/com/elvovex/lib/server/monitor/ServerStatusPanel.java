package com.elvovex.lib.server.monitor;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.widget2.ColorMode;
import com.elvovex.lib.ui.widget2.ModeLabel;
import com.elvovex.lib.ui.widget2.TextModeView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows an animated status of the server including the down time
 * and how long it has been down. We try to refresh in a 5sec
 * interval. It shows a recovery message when the server bounces
 * (i.e. we see 1 failure, all is ok on the second try). 
 */
public class ServerStatusPanel extends StatusPanelBase {

	/**
	 * A null target stops the ping timer from polling.
	 */
	AsyncTarget serverInfo;
	/**
	 * Time after which the next ping may start; Long.MIN_VALUE forces a ping at once,
	 * Long.MAX_VALUE blocks polling while one is in flight.
	 */
	long nextUpdate;
	long lastSeen;
	/**
	 * Counts retries that succeeded after a failed ping; reset by a clean ping or a second
	 * failure.
	 */
	int failures = 0;
	
	/**
	 * The timer is also the panel's view, so labels are appended to it and it drives the polling.
	 */
	private WeightedLinearLayout refreshTimer = new PingTimer(this,4);
	
	ModeLabel statusLabel = new ModeLabel((TextModeView)resolve(TextModeView.FACTORY), ColorMode.NONE, "...");
	ModeLabel onlineLabel;
	ModeLabel downLabel ;
	ModeLabel recoveryLabel;
	
	public ServerStatusPanel(Resolver context) {
		super(context);

		// status label
		refreshTimer.append2(statusLabel);
		
		// online label
		onlineLabel = new ModeLabel((TextModeView)resolve(TextModeView.FACTORY), ColorMode.MODE, "online");
		refreshTimer.append2(onlineLabel);
		
		// down label
		downLabel = new DownTimeLabel(this, (TextModeView)resolve(TextModeView.FACTORY), ColorMode.MODE_NEGATIVE, "down: ...");
		refreshTimer.append2(downLabel);

		// recovery label
		recoveryLabel = new ModeLabel((TextModeView)resolve(TextModeView.FACTORY), ColorMode.MODE_NEGATIVE_PART, "recovery");
		refreshTimer.append2(recoveryLabel);
	}
	
	public ServerStatusPanel() {
		this(Registry.DEFAULT);
	}

	@Override
	public Element getKey() {
		return refreshTimer;
	}

	@Override
	public void update(AsyncTarget newServerInfo) {
		// Only a different target resets state; setting the same one again leaves a ping in
		// progress alone.
		if (serverInfo != newServerInfo) {
			// remember
			serverInfo = newServerInfo;

			// ping now!
			nextUpdate = Long.MIN_VALUE;
			// Starting from zero keeps an old target's failures from showing recovery for the new
			// one.
			failures = 0;
			
			// initial view
			statusLabel.setVisibility(Visibility.VISIBLE);
			onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			downLabel.setVisibility(Visibility.INVISIBLE_GONE);
			recoveryLabel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
