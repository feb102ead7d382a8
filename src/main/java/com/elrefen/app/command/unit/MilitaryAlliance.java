/*
 * Deprecated packet type that holds three location keys, a strength, a duration and an active flag
 * for MilitaryAllianceCodec. create returns null for every input and both onPrepare and onFinish
 * are empty, so a decoded instance carries data but changes no game state.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class MilitaryAlliance extends Packet {

	public final static ObjectSerializer serializer = new MilitaryAllianceCodec();
	public static final ObjectSerializer SERIALIZER = serializer;

	UnsignedInt firstLocation;
	
	UnsignedInt secondLocation;

	UnsignedInt thirdLocation;

	int strength;
	int duration;
	
	boolean active;

	MilitaryAlliance() {
	}
	
	public static MilitaryAlliance create(Province source, GameState state, PathFinder pathFinder, UnsignedInt firstLocation, Province second,
			Settlement settlement, int strength, int duration, boolean active) {
		// The parameters are not stored and no instance is built here.
		return null;
	}

	@Override
	protected int getTypeId() {
		return 511;
	}

	@Override
	protected void onPrepare(GameState state) {
	}

	@Override
	protected void onFinish(GameState state) {
		
	}
}
