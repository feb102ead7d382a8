/*
 * Accepts the message held by the owning MessagePanel. It first plays a sound chosen by the
 * message topic, then records a positive response through the game controller, commits it and
 * redraws the panel with the same message.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DealAlertAction extends ButtonAdapter2 {
	
	final MessagePanel owner;
	final MapView screen;

	DealAlertAction(MessagePanel owner, MapView screen) {
		this.owner = owner;
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		if (owner.message != null) {
			DiplomacyMessage message = (DiplomacyMessage)owner.message;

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
					// For treaty topics the sound depends on the sender's relation to the
					// recipient, read before the response is applied: at war plays the war-end
					// sound, and any other status plays the plain accept sound.
					if (message.getFrom().getRelations().getStatus(message.getTo()) == DiplomacyStatus.AT_WAR) {
						GameApp.getSettings2().play(SoundBank.diploWarEndMusic);
					} else {
						GameApp.getSettings2().play(SoundBank.diploAcceptMusic);
					}

					break;
				case SUPPORT_OFFER : 
				case SUPPORT_QUERY : 
				case TRADE_CALL : 
				case TRADE_SELL : 
					GameApp.getSettings2().play(SoundBank.tradeAcceptMusic);
					break;
				case JOIN_WAR : 
					GameApp.getSettings2().play(SoundBank.diploWarNewMusic);
					break;
				default:
					// Unknown topics are only logged; the response is still sent afterwards.
					Log2.error("Audio not implemented for " + message.getTopic());
			}
			
			((GameController)screen.getController()).respond(message, true);
			((GameController)screen.getController()).commit();
			owner.setMessage(owner.message);
		}
	}

}
