/*
 * Deprecated event with type code 509 that holds three ids, two ints and a boolean. It has no
 * factory method, and its onPrepare and onFinish are empty, so it changes no local state. Its only
 * action is buildEvent, which passes the data to LegacyMoveCommand.create.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.LegacyMoveCommand;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class LegacyDispatchCommand extends Event {

	LegacyDispatchCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new LegacyDispatchCommandSerializer();

	/**
	 * secondRef names a province and thirdRef a Settlement read through readUnit; firstRef is
	 * passed on without being resolved.
	 */
	UnsignedInt firstRef, secondRef, thirdRef;
	int rowIndex, columnIndex;
	boolean enabled;

	@Override
	protected int typeCode() {
		return 509;
	}

	// references

	public UnsignedInt getFirstRef() {
		// Returns the raw id without looking anything up.
		return firstRef;
	}

	public Province resolveSecond(GameState ref) {
		return ref.getNationById(secondRef);
	}

	public Settlement resolveThird(GameState ref) {
		return ref.readUnit(thirdRef);
	}

	// values

	public int getRowIndex() {
		return rowIndex;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public boolean isEnabled() {
		return enabled;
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
		// The province and settlement are resolved from the given state when the packet is built.
		return LegacyMoveCommand.create(caller, gameState, pathFinder, getFirstRef(), resolveSecond(gameState),
				resolveThird(gameState), getRowIndex(), getColumnIndex(), isEnabled());
	}
}
