/*
 * Carries a byte memo for one nation: create checks the request and stores that nation's id, and
 * onPrepare later looks the nation up by that id and sets the memo on it.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.UnsignedInt;

public final class MemoEvent extends Packet {

	public static final ObjectSerializer serializer = new MemoEventSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

	byte[] memo;
	UnsignedInt key;

	/**
	 * Limit in bytes, 16 * 1024 = 16384: a memo of 16384 bytes passes, and one of 16385 makes
	 * create return null.
	 */
	static final int MAX_MEMO_SIZE = 16 * 1024;

	MemoEvent() {

	}

	/**
	 * Returns null instead of an event when the sender is not the target nation or the memo is
	 * over the limit; a null memo passes both checks and is stored as null.
	 */
	public static MemoEvent create(Province sender, GameState gameState, PathFinder pathFinder, Province object, byte[] bytes) {
		// if sender is not object, then deny
		if (!sender.equals(object))
			return null;
		
		// validate size
		if (bytes != null && bytes.length > MAX_MEMO_SIZE) {
			Log2.debug("memo is large: " + MAX_MEMO_SIZE + " (try to reduce size)");
			return null;
		}

		MemoEvent memoEvent = new MemoEvent();
		memoEvent.key = object.getId();
		memoEvent.memo = bytes;

		return memoEvent;
	}

	@Override
	protected int getTypeId() {
		return 0xC8;
	}

	public Province resolveTarget(GameState gameState) {
		return gameState.getNationById(key);
	}

	public byte[] getMemo() {
		return memo;
	}

	public static void sendMemo(GameState gameState, Province object, byte[] memo) {
		object.setMemo(memo);
	}

	@Override
	protected void onPrepare(GameState gameState) {

		Province object = resolveTarget(gameState);
		sendMemo(gameState, object, getMemo());

	}

	@Override
	protected void onFinish(GameState gameState) {
		// nothing
	}
}
