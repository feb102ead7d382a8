package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.MessageType;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Command that answers a received agreement request. 
 *
 */
public final class TradeResponse extends Packet {

	public static final ObjectSerializer serializer = new TradeResponseIO();
	public static final ObjectSerializer SERIALIZER = serializer;
	
    UnsignedInt requestRef, ownerRef; 
    boolean withCheck, silent;
    
    TradeResponse() {
    }
    
    /** Creates the proper operation or null if it is not allowed. */
	public static TradeResponse create(Province player, GameState state, PathFinder pathFinder, DiplomacyMessage request, 
										 Province other, boolean withCheck, boolean silent) {
		TradeResponse operation = null;
		if (request != null && request.getFrom() != null && request.getFrom().isActive() == true &&
		    request.getTo() != null && request.getTo().isActive() == true &&
		    request.getType() == MessageType.REQUEST && 
		    (request.getExchange().getPartner() == null || request.getExchange().getPartner().isActive() == true) &&
		    !(request.getTopic() == DiplomaticAction.SUBMIT_DEMAND && request.getTo().getProfile().isProtected() == true) && 
		    !(request.getTopic() == DiplomaticAction.SUBMIT_OFFER && request.getFrom().getProfile().isProtected() == true) &&
		    (withCheck == false || request.isAllowed(state, player) == true) &&
		    player.equals(request.getTo()) == true) {
			operation = new TradeResponse();
			
			operation.requestRef = request.getId();
			operation.ownerRef = other.getId();
			operation.withCheck = withCheck;
			operation.silent = silent;
		}
		
		// return the resulting command
		return operation;
	}

	@Override
	protected int getTypeId() {
		return 502;
	}

	/** Returns the request to reply. */
	public DiplomacyMessage getRequest(GameState state)  {
		return (DiplomacyMessage)state.getProvince(ownerRef).getMessages().find(requestRef);
	}
	
        /** Returns whether the request is checked. */
	public boolean isWithCheck()  {
		return withCheck;
	}
	
    /** Returns whether silent is on/off. */
	public boolean isSilent() {
		return silent;
	}
	
	public static void apply(GameState state, DiplomacyMessage request, boolean withCheck, boolean silent) {
		// only a takeover needs both sides free of open messages
		boolean noPlan = request.getTopic().isTakeover() == false;
		
		// apply changes on game state
		if (noPlan == true || (request.getFrom().getMessages().hasOpenMessage(request.getTo(), state.getCalendar().getTurn()) == false && 
		                       request.getTo().getMessages().hasOpenMessage(request.getFrom(), state.getCalendar().getTurn()) == false)) {
			request.apply(state, withCheck);
		}
		
		// update event list & set the new state depending on outcome
		ActionQueue.answer(request, withCheck);			
		
		// update existing if not silent
		if (silent == false) {
			ActionQueue.updateEvent(request.getTo(), request, true);
		}
	}

	
	@Override
	protected void onPrepare(GameState state) {
		// nothing to do here...
	}

	@Override
	protected void onFinish(GameState state) {
		// handle the response...
		apply(state, getRequest(state), isWithCheck(), isSilent());
	}
}
