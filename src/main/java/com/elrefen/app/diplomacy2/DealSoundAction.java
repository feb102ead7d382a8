/*
 * Rejects the message held by the owning MessagePanel. It plays a rejection sound chosen by the
 * message topic, records a negative response through the game controller, commits it and redraws
 * the panel with the same message.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DealSoundAction extends ButtonAdapter2 {
	
	final MessagePanel owner;
	final MapView screen;
	
	DealSoundAction(MessagePanel owner, MapView screen) {
		this.owner = owner;
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		if (owner.message != null) {
			DiplomacyMessage message = (DiplomacyMessage)owner.message;
			
			// Treaty topics and JOIN_WAR share the diplomatic rejection sound, and trade and
			// support topics use the trade one. Any other topic is logged without a sound, but the
			// response is still sent.
			switch (message.getTopic()) {
				case ALLIANCE :
				case PEACE :
				case SUBMIT_DEMAND : 
				case SUBMIT_OFFER : 
				case CEASE_FIRE_2 : 
				case CEASE_FIRE_3 : 
				case CEASE_FIRE_4 : 
				case CEASE_FIRE_5 : 
				case CEASE_FIRE_6 : 
				case CEASE_FIRE_7 : 
					GameApp.getSettings2().play(SoundBank.diploRejectMusic);
					break;
				case SUPPORT_OFFER : 
				case SUPPORT_QUERY : 
				case TRADE_CALL : 
				case TRADE_SELL :
					GameApp.getSettings2().play(SoundBank.tradeRejectMusic);
					break;
				case JOIN_WAR : 
					GameApp.getSettings2().play(SoundBank.diploRejectMusic);
					break;
				default:
					Log2.error("Audio not implemented for " + message.getTopic());
			}
			
			((GameController)screen.getController()).respond(message, false);
			((GameController)screen.getController()).commit();
			owner.setMessage(owner.message);
		}
	}
	
}
