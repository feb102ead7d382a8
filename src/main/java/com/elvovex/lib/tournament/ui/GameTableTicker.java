/*
 * Layout drawn each frame for the table view that syncs its widgets from the view's shared fields:
 * the countdown label changes only when its whole-second value does, the state label only when the
 * state differs from the last one drawn, and a reload starts once the refresh deadline passes.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.time.TimeFormat;
import com.elvovex.lib.ui.TickingLayout;

class GameTableTicker extends TickingLayout {

	final GameTableView table;

	GameTableTicker(GameTableView table, int orientation) {
		super(orientation);
		this.table = table;
	}
	
	//TickingLayout
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// update time
		if (table.infoLabel != null) {
			if (table.clock != null) {
				long now = Time.currentMillis();
				// Remaining time, clamped at zero; e.g. 65,400 ms left gives 65 seconds, so the
				// label is rewritten only when this drops to 64.
				long diff = table.clock.getTime() - now;
				if (diff < 0) diff = 0; // overtime!
						
				// check for difference
				long nextElapsed = diff/1000;
				if (table.elapsedSeconds != nextElapsed) {
					table.elapsedSeconds = nextElapsed;
					
					// if yes, update
					table.infoLabel.setText(
						TimeFormat.format(diff));
				}
			} else {
				// no clock set; use empty!!!
				table.infoLabel.setText((CharSequence) null);
			}
		}
		
		// update state
		if (table.tableHandle != null && table.state != table.lastState) {
			table.lastState = table.state;
			String color = Integer.toHexString(table.state.getColor());
			String text = Messages.translate(table.state.getText());
			table.tableHandle.setText(
				StringDecorated.parse("{TINT:" + color + "}" + text + "{/TINT}"));
		}
		
		// loading games again?
		if (Time.currentMillis() >= table.nextRefreshTime) {
			// load games again
			table.loadGames();
		}
	}

}
