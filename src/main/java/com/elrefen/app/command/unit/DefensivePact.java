/*
 * Deprecated packet type holding two location keys that DefensivePactCodec reads and writes.
 * create returns null whatever its arguments, and onPrepare and onFinish leave the game state
 * untouched, so handling a decoded instance has no effect.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.QueuedOrder;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class DefensivePact extends Packet {

	public final static ObjectSerializer serializer = new DefensivePactCodec();
	public static final ObjectSerializer SERIALIZER = serializer;

	/**
	 * These are set only by the codec's read.
	 */
	UnsignedInt firstLocation;
	UnsignedInt secondLocation;
	
	DefensivePact() {
	}
	
	public static DefensivePact create(Province source, GameState state, PathFinder pathFinder, QueuedOrder order, Province where) {
		DefensivePact msg = null;
		
		return msg;
	}
	
	@Override
	protected int getTypeId() {
		return 512;
	}

	@Override
	protected void onPrepare(GameState state) {
	}
	
	@Override
	protected void onFinish(GameState state) {
		
	}

}
