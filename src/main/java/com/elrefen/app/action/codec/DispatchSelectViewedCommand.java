/*
 * Event with type code 504 that resolves an entry inside a province and passes it, with a boolean,
 * to AssignFortForcedCommand. It applies the change locally in onPrepare and builds a Packet in
 * buildEvent. Before applying, onPrepare refuses any entry whose timestamp equals the current
 * date's luid, so it only acts on entries created on an earlier date.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.AssignFortForcedCommand;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DispatchSelectViewedCommand extends Event {

	DispatchSelectViewedCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new DispatchSelectViewedCommandSerializer();

	UnsignedInt firstRef, secondRef;
	boolean flag;

	public static DispatchSelectViewedCommand create(GameState gameState, BaseEntry entryRef,
			Province contactRef, boolean flag) {
		var obj = new DispatchSelectViewedCommand(gameState.getCurrentDate().getLuid());

		obj.firstRef = entryRef.getId();
		obj.secondRef = contactRef.getId();

		obj.flag = flag;

		return obj;
	}

	@Override
	protected int typeCode() {
		return 504;
	}

	// references

	public BaseEntry resolveFirst(GameState ref) {
		// The entry is searched for among the entries of the province named by secondRef.
		return ref.getNationById(secondRef).getEntries().find(firstRef);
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
		// For example, if the current date's luid is 42 and the entry is stamped 42, this throws
		// before any state changes, while an entry stamped 41 passes. resolveFirst is called again
		// below, so the lookup runs twice.
		if (resolveFirst(gameState).getTimestamp() == gameState.getCurrentDate().getLuid()) {
			throw new RuntimeException(
					"Cannot select viewed on dispatches created this turn due to LUID problems. We can only select \"read\" on old ones!");
		}
		// buildEvent does not repeat the timestamp check, so a packet can still be built for an
		// entry from the current date.
		AssignFortForcedCommand.apply(gameState, resolveFirst(gameState), resolveSecond(gameState), getFlag());
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return AssignFortForcedCommand.create(caller, gameState, pathFinder, resolveFirst(gameState),
				resolveSecond(gameState), getFlag());
	}
}
