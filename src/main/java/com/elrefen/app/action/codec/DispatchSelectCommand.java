/*
 * Event with type code 503 carrying an Advice id, the id of the province it belongs to, and a
 * boolean. onPrepare passes the resolved Advice, province and flag to PactCommand.apply, and
 * buildEvent passes them to PactCommand.create. The Advice is held only by id, so it is looked up
 * again on every call.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.PactCommand;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DispatchSelectCommand extends Event {

	DispatchSelectCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new DispatchSelectCommandSerializer();

	/**
	 * firstRef identifies an Advice among the orders of the province named by secondRef.
	 */
	UnsignedInt firstRef, secondRef;
	boolean flag;

	public static DispatchSelectCommand create(GameState gameState, Advice advice,
			Province friend, boolean flag) {
		var obj = new DispatchSelectCommand(gameState.getCurrentDate().getLuid());

		obj.firstRef = advice.getId();
		obj.secondRef = friend.getId();

		obj.flag = flag;

		return obj;
	}

	@Override
	protected int typeCode() {
		return 503;
	}

	// references

	public Advice resolveFirst(GameState gameState) {
		// Looks the id up among the province's orders and casts the result; if the order found is
		// not an Advice, the cast throws ClassCastException.
		return (Advice) gameState.getNationById(secondRef).getOrders().find(firstRef);
	}

	public Province resolveSecond(GameState ref) {
		return ref.getNationById(secondRef);
	}

	// values

	public boolean getFlag() {
		return flag;
	}

	@Override
	protected void onPrepare(GameState gameState) {
		PactCommand.apply(gameState, resolveFirst(gameState), resolveSecond(gameState), getFlag());
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return PactCommand.create(caller, gameState, pathFinder, resolveFirst(gameState), resolveSecond(gameState),
				getFlag());
	}
}
