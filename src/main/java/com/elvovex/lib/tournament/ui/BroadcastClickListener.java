/*
 * Handles broadcast clicks: posts the game's description to the main chat, confirms it, disables
 * the button and stamps the shared broadcast time that BroadcastButton compares against.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class BroadcastClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	final BroadcastPanel panel;
	final com.elvovex.lib.text.editor.field.Button2 button;
	
	BroadcastClickListener(final BroadcastPanel panel, final com.elvovex.lib.text.editor.field.Button2 button) {
		this.panel = panel;
		this.button = button;
	}
	
	@Override
	public void onClick() {
		final String url;
		// Each setter clears the other field, so at most one target is set; the session wins when
		// present.
		if (panel.gameInvite != null) {
			url = panel.gameInvite.describe(false);
		} else {
			url = panel.game.getDescription();
		}
		// broadcast in main chat
		com.elvovex.lib.client.screen.SettingsHolder.getCurrent().getChat().getUi().sendMessage(com.elvovex.lib.account.avatar.GameMode.MAIN, url);
		com.elvovex.lib.client.screen.SettingsHolder.getCurrent().getChat().getUi().showMessage(Messages.translate("BroadcastSentEXL[i18n]: Broadcast Sent!"));
		
		if (panel.gameInvite != null) {
			panel.gameInvite.getManager().removeCallback(com.elvovex.lib.boot.schedule.Listener.NOOP);
		} else {
			panel.game.removeCallback(com.elvovex.lib.boot.schedule.Listener.NOOP);
		}
		// disable for some minutes
		button.setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED);
		// The field is static, so the cooldown is shared by every broadcast panel: after a click
		// at time t, no button is re-enabled before a draw after t + 150000 ms.
		BroadcastThrottle.lastBroadcast = com.elvovex.lib.time.Clock.now();
	}
	
}
