/*
 * Ticking row that refreshes a MultiplayerGamesPanel's countdown text and room label from the
 * panel's fields on each update.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;

class RoomTimerRow extends com.elvovex.lib.ui.TickingLayout {

	final MultiplayerGamesPanel panel;
	final com.elvovex.lib.text.editor.field.TextLine timeText;
	final com.elvovex.lib.text.editor.field.TextLine infoText;
	
	RoomTimerRow(MultiplayerGamesPanel panel, int interval, com.elvovex.lib.text.editor.field.TextLine timeText, com.elvovex.lib.text.editor.field.TextLine infoText) {
		super(interval);
		this.panel = panel;
		this.timeText = timeText;
		this.infoText = infoText;
	}
	
	// ******************************************************************************************************************
	
	@Override
	public void update(com.elvovex.lib.boot.capture.Timing timing) {
		super.update(timing);
		
		if (panel.timer != null) {
			// Remaining time is clamped at zero. For example, a deadline 90500 ms away gives
			// seconds = 90, and the text changes only when that whole-second count differs from
			// panel.lastUpdate, so at most once a second.
			long millis = Math.max(0, panel.timer.getMillis() - com.elvovex.lib.time.Clock.now());
			long seconds = millis / 1000;
	
			// update remaining time?
			if (panel.lastUpdate != seconds) {
				panel.lastUpdate = seconds;
				timeText.setText(com.elvovex.lib.time.TimeFormat.formatDuration(millis));
			}
			
		} else {
			timeText.setText((CharSequence) null);
		}

		// set new game room info?
		if (panel.gameRoomInfo != panel.lastGameRoom) {
			panel.lastGameRoom = panel.gameRoomInfo;
			String color = Integer.toHexString(panel.gameRoomInfo.getColor()); 
			String text = Messages.translate(panel.gameRoomInfo.getName());
			infoText.setText(com.elvovex.lib.markup.StringDecorated.parse("{TINT:" + color + "}" + text + "{/TINT}"));
		}
	}
	
}
