/*
 * Event naming two units by id, which onApply and buildEvent resolve through the game state and
 * hand, first then second, to UnitAttackAction. It has no create factory, so its ids are set only
 * by code in this package, such as DualTargetCommandSerializer.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.UnitAttackAction;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target (first/second)
public final class DualTargetCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new DualTargetCommandSerializer();
	
	/**
	 * Both ids may be null after decoding, since the serializer reads them as nullable values;
	 * their order decides which unit is passed first to UnitAttackAction.
	 */
	UnsignedInt first;
	UnsignedInt second;
	
	// For deserialization.
	DualTargetCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 409;
	}
	
	public Unit resolveFirst(GameState gameState) {
		return gameState.getPieceById(first);
	}
	public Unit resolveSecond(GameState gameState) {
		return gameState.getPieceById(second);
	}
	
	@Override
	protected void onApply(GameState gameState) {
		UnitAttackAction.apply(gameState, resolveFirst(gameState), resolveSecond(gameState));
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return UnitAttackAction.create(owner, gameState, pathFinder, resolveFirst(gameState), resolveSecond(gameState));
	}

	
}
