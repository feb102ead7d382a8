/*
 * Event that sends a unit to a hex tile: it keeps a unit id and a HexPosition. onApply and
 * buildEvent both resolve the unit from the supplied game state and pass it, with the tile, to
 * GoToTileOrder. ItemCommandSerializer reads and writes the two fields directly.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.unit.GoToTileOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target + tile
public final class ItemCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new ItemCommandSerializer();
	
	UnsignedInt target;
	HexPosition item;
	
	ItemCommand(long turn) {
		super(turn);
	}
	
	/**
	 * The tile is kept as passed in; only the unit is reduced to an id, taken from
	 * origin.getTarget(), and the turn comes from the state's current date.
	 */
	public static ItemCommand create(GameState gameState, Unit origin, HexPosition item) {
		ItemCommand eventData = new ItemCommand(gameState.getCurrentDate().getTurn());
		eventData.target = origin.getTarget();
		eventData.item = item;
		return eventData;
	}
	
	public Unit resolveTarget(GameState gameState) {
		return gameState.getPieceById(target);
	}
	

	@Override
	protected int typeCode() {
		return 417;
	}
	
	public HexPosition getItem() {
		return item;
	}
	@Override
	protected void onApply(GameState gameState) {
		GoToTileOrder.apply(gameState, resolveTarget(gameState), getItem());
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return GoToTileOrder.create(owner, gameState, pathFinder, resolveTarget(gameState), getItem());
	}

	
}
