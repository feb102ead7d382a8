/*
 * Event with one unit id whose effect is handled by LootDistributionAction. onApply resolves the
 * unit from the given game state and applies the action, and buildEvent resolves it likewise and
 * builds a packet. It has the same shape as the other single-id events here and differs only in
 * the action it calls and its type code.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.LootDistributionAction;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target
public final class SingleTargetCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new SingleTargetCommandSerializer();
	
	UnsignedInt target;
	
	SingleTargetCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 404;
	}
	
	/**
	 * Keeps the id from origin.getTarget() and the current turn; the unit itself is not held by
	 * the event.
	 */
	public static SingleTargetCommand create(GameState gameState, Unit origin) {
		SingleTargetCommand eventData = new SingleTargetCommand(gameState.getCurrentDate().getTurn());
		eventData.target = origin.getTarget();
		return eventData;
	}
	
	public Unit resolveTarget(GameState gameState) {
		return gameState.getPieceById(target);
	}
	@Override
	protected void onApply(GameState gameState) {
		LootDistributionAction.apply(gameState, resolveTarget(gameState));
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return LootDistributionAction.create(owner, gameState, pathFinder, resolveTarget(gameState));
	}

	
}
