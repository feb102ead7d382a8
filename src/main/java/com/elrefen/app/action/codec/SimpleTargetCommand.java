/*
 * Event carrying one unit id that moves a unit. onApply resolves the id in the given game state
 * and calls MoveOrder.moveUnit, while buildEvent resolves it the same way to build a packet
 * through MoveOrder.create. Instances come from create or from SimpleTargetCommandSerializer.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.MoveOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target
public final class SimpleTargetCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new SimpleTargetCommandSerializer();
	
	UnsignedInt target;
	
	SimpleTargetCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 407;
	}
	
	public static SimpleTargetCommand create(GameState gameState, Unit origin) {
		SimpleTargetCommand eventData = new SimpleTargetCommand(gameState.getCurrentDate().getTurn());
		eventData.target = origin.getTarget();
		return eventData;
	}
	
	/**
	 * The lookup runs on every call, so onApply and buildEvent each see the unit as it exists in
	 * the state they are given.
	 */
	public Unit resolveTarget(GameState gameState) {
		return gameState.getPieceById(target);
	}
	
	@Override
	protected void onApply(GameState gameState) {
		MoveOrder.moveUnit(gameState, resolveTarget(gameState));
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return MoveOrder.create(owner, gameState, pathFinder, resolveTarget(gameState));
	}

	
}
