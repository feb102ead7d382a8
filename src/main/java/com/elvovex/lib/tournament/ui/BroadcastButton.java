/*
 * Broadcast button that re-enables itself on draw once the shared cooldown in BroadcastThrottle
 * has passed.
 */
package com.elvovex.lib.tournament.ui;

class BroadcastButton extends com.elvovex.lib.text.editor.field.Button2 {

	final BroadcastPanel owner;

	BroadcastButton(final BroadcastPanel owner, final com.elvovex.lib.ui.event.listener.ButtonModel parent, final CharSequence text) {
		super(parent, text);
		this.owner = owner;
	}
	
		@Override
		public void draw(final com.elvovex.lib.boot.capture.Timing timing) {
			super.draw(timing);
			// lastBroadcast starts at Long.MIN_VALUE, so the sum stays below now and the first
			// draw enables the button.
			if (BroadcastThrottle.lastBroadcast + BroadcastThrottle.cooldownMillis < com.elvovex.lib.time.Clock.now()) {
				setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED_HIGHLIGHTED);
			}
		}
	
}
