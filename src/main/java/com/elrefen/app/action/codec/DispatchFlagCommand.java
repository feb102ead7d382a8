/*
 * Carries a province id and a boolean as an event with type code 514. onPrepare passes them to
 * RetreatCommand.apply against the local GameState. buildEvent passes the same pair to
 * RetreatCommand.create to build the outgoing Packet.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.RetreatCommand;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DispatchFlagCommand extends Event {

	DispatchFlagCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new DispatchFlagCommandSerializer();

	UnsignedInt dispatchRef;
	boolean flag;

	public static DispatchFlagCommand create(GameState gameState, Province contactRef, boolean value) {
		// The timestamp is the current date's luid at creation; copies read back by
		// DispatchFlagCommandSerializer start at 0 instead.
		var obj = new DispatchFlagCommand(gameState.getCurrentDate().getLuid());

		obj.dispatchRef = contactRef.getId();

		obj.flag = value;

		return obj;
	}

	@Override
	protected int typeCode() {
		return 514;
	}

	// references

	public Province resolveDispatch(GameState ref) {
		// Looked up again on every call, so the result is whichever province holds this id in the
		// state passed in.
		return ref.getNationById(dispatchRef);
	}

	// values

	public boolean getFlag() {
		return flag;
	}

	@Override
	protected void onPrepare(GameState gameState) {
		RetreatCommand.apply(gameState, resolveDispatch(gameState), getFlag());
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return RetreatCommand.create(caller, gameState, resolveDispatch(gameState), getFlag());
	}
}
