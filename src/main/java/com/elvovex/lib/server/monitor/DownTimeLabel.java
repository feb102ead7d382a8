package com.elvovex.lib.server.monitor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.widget2.ColorMode;
import com.elvovex.lib.ui.widget2.ModeLabel;
import com.elvovex.lib.ui.widget2.TextModeView;

// show how long we're down in m:ss (and be smart about 0.0.0.0)...

class DownTimeLabel extends ModeLabel {

	final ServerStatusPanel panel;
	
	DownTimeLabel(ServerStatusPanel panel, TextModeView textMode, ColorMode mode, CharSequence text) {
		super(textMode, mode, text);
		this.panel = panel;
	}
	
	@Override
	public void draw(Timing time) {
		super.draw(time);

		if ("0.0.0.0".equals(panel.serverInfo.getPages().getServer(0).getHost())) {
			setText("unavailable");
		} else {
			// update down time...
			long now = Services.getScreen().getTime();
			// Example: now - lastSeen = 125000 ms gives 125 s, shown as "down: 2:05". The seconds
			// get a leading zero only when they are below 10.
			long downTimeMsec = (now - panel.lastSeen);
			long downTimeSec = downTimeMsec / 1000L;
			setText("down: " + downTimeSec / 60L + ":" + (downTimeSec % 60L > 9 ? "" : "0") + (downTimeSec % 60L));
		}
	}
	
}
