/*
 * Event holding a single unit id. When it is applied or turned into a packet, it resolves the unit
 * from the given game state and passes it to ExploreOrder. It is built with create from a live
 * unit and encoded by ClearCommandSerializer.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.ExploreOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// simple unit target
public final class ClearCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new ClearCommandSerializer();
	
	UnsignedInt target;
	
	ClearCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 419;
	}
	
	/**
	 * Stamps the event with the current turn and keeps only the id from origin.getTarget(); the
	 * unit itself is looked up later by resolveTarget, against whatever state is passed then.
	 */
	public static ClearCommand create(GameState gameState, Unit origin) {
		ClearCommand eventData = new ClearCommand(gameState.getCurrentDate().getTurn());
		eventData.target = origin.getTarget();
		return eventData;
	}
	
	public Unit resolveTarget(GameState gameState) {
		return gameState.getPieceById(target);
	}
	@Override
	protected void onApply(GameState gameState) {
		ExploreOrder.apply(gameState, resolveTarget(gameState));
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return ExploreOrder.create(owner, gameState, pathFinder, resolveTarget(gameState));
	}
	
}
