/*
 * Packet that sets a boolean flag on a province. create returns null unless the target province is
 * the acting one; otherwise it stores the province id and the flag. onPrepare resolves the id
 * against the GameState and hands both values to apply, which only calls setFlag.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class FlagAction extends Packet {
	UnsignedInt unit;
	boolean flag;

	FlagAction() {
	}

	/**
	 * The state and finder arguments are not read here. The only check is that the target is the
	 * actor.
	 */
	public static FlagAction create(Province actor, GameState state, PathFinder finder, Province unit, boolean flag) {
		FlagAction result = null;
		if (unit != null && (unit.equals(actor))) {
			result = new FlagAction();
			result.unit = unit.getId();
			result.flag = flag;
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 309;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	public boolean getFlag() {
		return flag;
	}

	public static void apply(GameState state, Province unit, boolean flag) {
		unit.setFlag(flag);
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getFlag());
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new FlagActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
