/*
 * Two-row info panel for one server. The constructor lays out labelled TextLine value fields
 * inside an InfoPollTimer, and getKey returns that timer as the panel's element. setRoom swaps the
 * watched AsyncTarget and blanks the values. On each draw the timer reads serverInfo and
 * nextUpdate, and InfoUpdateCallback fills the fields and schedules the next poll.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class InfoPanel extends RoomItemView {

	/**
	 * Target polled by InfoPollTimer; while it is null no poll is started.
	 */
	AsyncTarget serverInfo;
	/**
	 * Uptime-millis time after which the timer polls again. Long.MIN_VALUE means poll at once;
	 * Long.MAX_VALUE means a poll is outstanding.
	 */
	long nextUpdate;
	
	/**
	 * Root element of the panel; the rows are appended to it, and its ticking drives the polling.
	 */
	private WeightedLinearLayout refreshTimer = new InfoPollTimer(this, 4); // timer to do refresh
	
	/**
	 * The value fields are written by InfoUpdateCallback, set to "-" on error and reset to "..."
	 * on a target change.
	 */
	TextLine versionValue = new TextLine(getTheme().getTextStyle());
	TextLine uptimeValue = new TextLine(getTheme().getTextStyle());
	TextLine infoValue = new TextLine(getTheme().getTextStyle());
	TextLine errorValue = new TextLine(getTheme().getTextStyle());
	TextLine raidValue = new TextLine(getTheme().getTextStyle());
	TextLine diskValue = new TextLine(getTheme().getTextStyle());
	TextLine raidStatusValue = new TextLine(getTheme().getTextStyle());

	public InfoPanel() {
		this(Registry.DEFAULT);
	}
	
	public InfoPanel(Resolver context) {
		super(context);

		refreshTimer.append2(Ui.layout("-....", Ui.createSpacer(0),
				Ui.width(Ui.alignRight(Ui.emphasize(new TextLine(getTheme().getTextStyle(), "Info: "))), 20),
				Ui.width(Ui.expand(infoValue), 70),
				Ui.width(Ui.alignRight(Ui.emphasize(new TextLine(getTheme().getTextStyle(), "R: "))), 20),
				Ui.expand(Ui.width(Ui.layout("...", 
						new Element[]{Ui.minWidth(raidValue, 130), Ui.alignRight(new TextLine(getTheme().getTextStyle(), "up: ")), uptimeValue}), 230))
			));

		refreshTimer.append2(Ui.layout(".-.....",
				Ui.width(Ui.alignRight(Ui.emphasize(new TextLine(getTheme().getTextStyle(), "V: "))), 20),
				Ui.expand(Ui.wrap(versionValue)),
				Ui.gap(10), 
				Ui.width(Ui.alignRight(Ui.emphasize(new TextLine(getTheme().getTextStyle(), "E (dt): "))), 20),
				Ui.width(Ui.expand(errorValue), 70),
				Ui.width(Ui.alignRight(Ui.emphasize(new TextLine(getTheme().getTextStyle(), "D: "))), 20),
				Ui.expand(Ui.width(Ui.layout("...", 
						new Element[]{Ui.minWidth(diskValue, 130), Ui.alignRight(new TextLine(getTheme().getTextStyle(), "RAID: ")), raidStatusValue}), 230))
		));
	}
	
	@Override
	public Element getKey() {
		return refreshTimer;
	}

	@Override
	public void setRoom(AsyncTarget newServerInfo) {
		// Only a different target resets the fields and forces an immediate poll. Passing the same
		// one again keeps the shown values and the schedule.
		if (serverInfo != newServerInfo) {
			// remember
			serverInfo = newServerInfo;
			
			// update now
			nextUpdate = Long.MIN_VALUE;

			// reinit to ...
			versionValue.setText("...");
			uptimeValue.setText("...");
			infoValue.setText("...");
			errorValue.setText("...");
			raidValue.setText("...");
			diskValue.setText("...");
			raidStatusValue.setText("...");
		}
	}

}
