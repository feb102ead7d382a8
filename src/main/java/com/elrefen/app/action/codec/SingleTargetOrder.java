/*
 * Holds one unit id; when applied, it passes the resolved unit to ClaimReward.execute, and
 * buildEvent asks ClaimReward.create for the packet for a province. create stamps the event with
 * the game's current date and records the unit by its getTarget id. onFinish does nothing, so the
 * whole effect happens in onApply, and SingleTargetOrderSerializer carries the single field.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.ClaimReward;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class SingleTargetOrder extends Event {
	
	public static final ObjectSerializer serializer = new SingleTargetOrderSerializer();
	
	SingleTargetOrder(long time) {
		super(time);
	}
	
	// type
	@Override protected int typeCode() { return 421; }
	
	// data
	UnsignedInt unit;
		
	// interface
	public Unit getUnit(GameState data) {
		// Looks the unit up in the given state on each call, so onApply and buildEvent each see
		// the unit as stored in the state passed to them.
		return data.getPieceById(unit);
	}
	
	public static SingleTargetOrder create(GameState data, Unit unit) {
		SingleTargetOrder event = new SingleTargetOrder(data.getCurrentDate().getTime());
		// Only the id is kept, not the Unit object itself.
		event.unit = unit.getTarget();
		return event;
	}
	
	@Override
	protected void onApply(GameState data) {
		// ACTION!
		ClaimReward.execute(data, getUnit(data));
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
		return ClaimReward.create(province, data, pathFinder, getUnit(data));
	}
}
