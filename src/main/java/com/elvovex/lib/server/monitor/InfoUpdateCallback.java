/*
 * Callback that turns a Session result into the InfoPanel's text values and reschedules polling.
 * doSuccess casts the result and calls updateInfo; doError logs and sets every field to "-". Both
 * paths set nextUpdate ten seconds ahead, which lets InfoPollTimer poll again after it parked the
 * value at Long.MAX_VALUE.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.format.quantity.ByteUnit;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Session;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.markup.DecoratedText;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.TextUtil;

/**
 * Updates the info when the async callback responds.
 */
class InfoUpdateCallback extends ThreadedCallback {

	final InfoPollTimer poll;
	
	InfoUpdateCallback(InfoPollTimer poll) {
		this.poll = poll;
	}

	@Override
	public void doSuccess(Object result) {
		// we have new data to display...
		Session info = (Session)result;

		updateInfo(info);
	}

	@Override
	public void doProgress(float percent) {
		// ignore...
	}
	
	public void updateInfo(Session info) {
		// show new info
		poll.panel.versionValue.setText(StringDecorated.parse("{TINT:80ffffff}"
				+ info.getConfig().getVersion().getLabel()
				+ "{/TINT}"
				+ "{TINT:40ffffff}"
				+ ", " + info.getConfig().getDate().format("{YYYY}-{MM}-{DD} {hh}:{mm}")
				+ "{/TINT}"));
		// Example: getStartTime() of 9000000 gives 2 hours and 150 % 60 = 30 minutes, shown as
		// "2:30". Minutes are padded to two digits.
		String uptimeHours = String.valueOf(info.getStartTime() / 1000L / 60L / 60L);
		String uptimeMinutes = TextUtil.padNumber(info.getStartTime() / 1000L / 60L % 60L, 2);		
		poll.panel.uptimeValue.setText(StringDecorated.tint(uptimeHours + ":" + uptimeMinutes, 0x80ffffff));
		if (info.getFirstRun() != null) {
			poll.panel.infoValue.setText(StringDecorated.tint(String.valueOf(info.getFirstRun()), 0x80ffffff));
		} else {
			poll.panel.infoValue.setText("-");
		}
		if (info.getLastRun() != null && info.getLastSeen() != null) {
			// The sum of getLastRun and getLastSeen is shown, with the 0xffff6000 tint from 3
			// upward. If either value is null the field shows "-".
			long downtime = info.getLastRun() + info.getLastSeen();
			if (downtime >= 3) {
				poll.panel.errorValue.setText(StringDecorated.tint(String.valueOf(downtime), 0xffff6000));
			} else {
				poll.panel.errorValue.setText(StringDecorated.tint(String.valueOf(downtime), 0x80ffffff));				
			}
		} else {
			poll.panel.errorValue.setText("-");
		}
		
		String uptime = UnitFormatter.SIGNED.formatRatio(info.getUptime(), ByteUnit.GB, 1, info.getIdleTime());
		DecoratedText usage;
		// Example: getIdleTime() of 50 sets the mark at 80 * 50 / 100 = 40, so a getUptime() of 40
		// or more gets the 0xffff6000 tint.
		if (info.getUptime() >= 80 * info.getIdleTime() / 100) {
			usage = StringDecorated.tint(uptime, 0xffff6000);
		} else {
			usage = StringDecorated.tint(uptime, 0x80ffffff);
		}
		poll.panel.raidValue.setText(usage);

		String quota = UnitFormatter.SIGNED.formatRatio(info.getSentCount(), ByteUnit.GB, 0, info.getReceivedCount());
		DecoratedText quotaError;
		// Same rule at 75%: a getReceivedCount() of 20 gives 15, so 15 or more sent gets the
		// 0xffff6000 tint.
		if (info.getSentCount() >= info.getReceivedCount() * 75 / 100) {
			quotaError = StringDecorated.tint(quota, 0xffff6000);
		} else {
			quotaError = StringDecorated.tint(quota, 0x80ffffff);
		}
		poll.panel.diskValue.setText(quotaError);
		
		String state;
		// Online with a message reads ERR, online without one reads OK, and offline reads n/a.
		// Each case gets its own tint below.
		if (info.isOnline()) {
			if (info.getMessage() != null) {
				state = "ERR";
			} else {
				state = "OK";
			}
		} else {
			state = "n/a";
		}
		DecoratedText stateStyled;
		if (info.isOnline() && info.getMessage() != null) {
			stateStyled = StringDecorated.tint(state, 0xffff6000);
		} else if (info.isOnline()) {
			stateStyled = StringDecorated.tint(state, 0x80ffffff);
		} else {
			stateStyled = StringDecorated.tint(state, 0x40ffffff);
		}
		poll.panel.raidStatusValue.setText(stateStyled);
		
		// update in 10sec
		poll.panel.nextUpdate = Services.getScreen().uptimeMillis() + 10L * 1000L;
	}

	@Override
	public void doError(TaskException cause) {
		// log details
		Log2.error("Error updating server data.", cause);

		// reinit to ...
		poll.panel.versionValue.setText("-");
		poll.panel.uptimeValue.setText("-");
		poll.panel.infoValue.setText("-");
		poll.panel.errorValue.setText("-");
		poll.panel.raidValue.setText("-");
		poll.panel.diskValue.setText("-");
		poll.panel.raidStatusValue.setText("-");
		
		// update in 10sec
		poll.panel.nextUpdate = Services.getScreen().uptimeMillis() + 10L * 1000L;
	}
	
}
