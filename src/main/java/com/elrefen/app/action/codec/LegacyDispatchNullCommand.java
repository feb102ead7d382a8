/*
 * Deprecated event with type code 510 that holds two ids. onPrepare and onFinish are empty.
 * buildEvent passes LegacyTargetCommand.create a null QueuedOrder together with the province
 * resolved from secondRef.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.LegacyTargetCommand;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.QueuedOrder;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class LegacyDispatchNullCommand extends Event {

	LegacyDispatchNullCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new PairSerializer();

	UnsignedInt firstRef, secondRef;

	@Override
	protected int typeCode() {
		return 510;
	}

	// references

	public QueuedOrder resolveMissing(GameState ref) {
		// Returns null whatever the state, so buildEvent always passes null as the QueuedOrder
		// argument.
		return null;
	}

	public Province resolveSecond(GameState ref) {
		// The province is looked up from the given state each time, when the packet is built.
		return ref.getNationById(secondRef);
	}

	@Override
	protected void onPrepare(GameState gameState) {
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return LegacyTargetCommand.create(caller, gameState, pathFinder, resolveMissing(gameState),
				resolveSecond(gameState));
	}
}
