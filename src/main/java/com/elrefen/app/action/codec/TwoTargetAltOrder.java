/*
 * Holds a unit id and an Estate key. When applied, it resolves both against the given state and
 * passes them to RemoveUnit.execute, and buildEvent asks RemoveUnit.create for the packet for a
 * province. create stamps the event with the game's current date and takes the unit's getTarget id
 * and the estate's getKey. onFinish does nothing, so the whole effect happens in onApply, and
 * TwoTargetAltOrderSerializer carries both ids.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.RemoveUnit;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class TwoTargetAltOrder extends Event {
	
	public static final ObjectSerializer serializer = new TwoTargetAltOrderSerializer();
	
	TwoTargetAltOrder(long time) {
		super(time);
	}
	
	// type
	@Override protected int typeCode() { return 410; }
	
	// data
	UnsignedInt unit;
	/**
	 * Estate key; it is resolved through data.readPlayer rather than getPieceById.
	 */
	UnsignedInt tile;
		
	// interface
	public Unit getUnit(GameState data) {
		// Looks the unit up in the given state on each call rather than caching it.
		return data.getPieceById(unit);
	}
	
	public Estate getTile(GameState data) {
		// Resolves the stored key through readPlayer each time, so the result reflects the state
		// passed in.
		return data.readPlayer(tile);
	}
	
	public static TwoTargetAltOrder create(GameState data, Unit unit, Estate tile) {
		TwoTargetAltOrder event = new TwoTargetAltOrder(data.getCurrentDate().getTime());
		event.unit = unit.getTarget();
		// Stores only the estate's key, so the Estate itself is found again at apply time.
		event.tile = tile.getKey();
		return event;
	}
	
	@Override
	protected void onApply(GameState data) {
		// ACTION!
        RemoveUnit.execute(data, getUnit(data), getTile(data));
    }
	
	/**
	 * There is no follow-up step for this order.
	 */
	@Override
	protected void onFinish(GameState data) {
		// nothing to do...
	}
	
	@Override
	protected Packet buildEvent(Province province, GameState data, PathFinder pathFinder, List<Event> postpone) {
		return RemoveUnit.create(province, data, pathFinder, getUnit(data), getTile(data));
	}
}
