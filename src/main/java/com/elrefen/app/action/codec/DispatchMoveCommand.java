/*
 * Event with type code 506 that pairs an order id with the id of the province owning it, plus a
 * boolean. The resolved values go to TransferCommand, for local application in onPrepare and for
 * packet building in buildEvent. The order is found through its province, so both ids must still
 * resolve in the GameState used.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.TransferCommand;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DispatchMoveCommand extends Event {

	DispatchMoveCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new DispatchMoveCommandSerializer();

	/**
	 * firstRef is an order id and secondRef a province id; the order is looked up only inside that
	 * province's orders.
	 */
	UnsignedInt firstRef, secondRef;
	boolean flag;

	public static DispatchMoveCommand create(GameState gameState,
			Order orderRef, Province contactRef, boolean routeIndex) {
		var obj = new DispatchMoveCommand(gameState.getCurrentDate().getLuid());

		obj.firstRef = orderRef.getId();
		obj.secondRef = contactRef.getId();

		obj.flag = routeIndex;

		return obj;
	}

	@Override
	protected int typeCode() {
		return 506;
	}

	// references

	public Order resolveFirst(GameState ref) {
		// Finds the province by secondRef, then searches its orders for firstRef, so an order held
		// by a different province is not found here.
		return ref.getNationById(secondRef).getOrders().find(firstRef);
	}

	public Province resolveSecond(GameState ref) {
		return ref.getNationById(secondRef);
	}

	public boolean getFlag() {
		return flag;
	}

	@Override
	protected void onPrepare(GameState gameState) {
		// Both references are resolved when the event is applied, not when it is created.
		TransferCommand.apply(gameState, resolveFirst(gameState), resolveSecond(gameState), getFlag());
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return TransferCommand.createFull(caller, gameState, pathFinder, resolveFirst(gameState), resolveSecond(gameState),
				getFlag());
	}
}
