/*
 * Turns a one-byte setting for a province into a network event. create records the province id and
 * the value, with the current date's luid as the timestamp. onPrepare applies the value to local
 * state through SetStateCommand, and buildEvent turns the same data into a Packet. Both paths look
 * the province up again from the stored id, so it must still exist in the GameState they are
 * given.
 */
package com.elrefen.app.action.codec;

import java.util.List;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.SetStateCommand;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DispatchByteCommand extends Event {

	DispatchByteCommand(long timestamp) {
		super(timestamp);
	}

	public static final ObjectSerializer SERIALIZER = new ItemSerializer();

	UnsignedInt dispatchRef;
	/**
	 * Stored as a byte, so only the low 8 bits of the int given to create or setValue survive; for
	 * example, 300 is stored as 44.
	 */
	byte value;

	public static DispatchByteCommand create(GameState gameState, Province contactRef, int value) {
		var obj = new DispatchByteCommand(gameState.getCurrentDate().getLuid());

		obj.dispatchRef = contactRef.getId();

		obj.value = (byte) value;

		return obj;
	}

	@Override
	protected int typeCode() {
		return 305;
	}

	// references

	public Province resolveDispatch(GameState ref) {
		return ref.getNationById(dispatchRef);
	}

	// values

	public int getValue() {
		// Widens the stored byte with its sign, so a value set as 200 comes back as -56.
		return value;
	}

	public void setValue(int value) {
		this.value = (byte) value;
	}

	@Override
	protected void onPrepare(GameState gameState) {
		SetStateCommand.apply(gameState, resolveDispatch(gameState), getValue());
	}

	@Override
	protected void onFinish(GameState gameState) {
	}

	@Override
	protected Packet buildEvent(Province caller, GameState gameState, PathFinder pathFinder,
			List unitList) {
		return SetStateCommand.create(caller, gameState, pathFinder, resolveDispatch(gameState), getValue());
	}
}
