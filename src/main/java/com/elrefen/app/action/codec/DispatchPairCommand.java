/*
 * Event with type code 505 that links an entry id to the id of its owning province. It passes the
 * resolved pair to AssignFortCommand, applying it locally in onPrepare and building the Packet in
 * buildEvent. It carries no value beyond the two ids.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.AssignFortCommand;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DispatchPairCommand extends Event {

	DispatchPairCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new DispatchPairCommandSerializer();

	/**
	 * firstRef names an entry within the province named by secondRef.
	 */
	UnsignedInt firstRef, secondRef;

	public static DispatchPairCommand create(GameState gameState,
			BaseEntry entryRef, Province contactRef) {
		var obj = new DispatchPairCommand(gameState.getCurrentDate().getLuid());

		obj.firstRef = entryRef.getId();
		obj.secondRef = contactRef.getId();

		return obj;
	}

	@Override
	protected int typeCode() {
		return 505;
	}

	// references

	public BaseEntry resolveFirst(GameState ref) {
		// Searches the entries, not the orders, of the province found by secondRef; an id from
		// another province's entries is not reached.
		return ref.getNationById(secondRef).getEntries().find(firstRef);
	}

	public Province resolveSecond(GameState ref) {
		return ref.getNationById(secondRef);
	}

	@Override
	protected void onPrepare(GameState gameState) {
		// onFinish does nothing, so all of the local effect happens here.
		AssignFortCommand.apply(gameState, resolveFirst(gameState), resolveSecond(gameState));
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return AssignFortCommand.create(caller, gameState, pathFinder, resolveFirst(gameState), resolveSecond(gameState));
	}
}
