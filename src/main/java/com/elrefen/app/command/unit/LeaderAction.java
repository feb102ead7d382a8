/*
 * Packet that assigns a leader Percentage to a province. create checks only that the target equals
 * the actor, then stores the province id and the given value. onPrepare looks the province up by
 * id, and apply passes the value to setLeader.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class LeaderAction extends Packet {
	UnsignedInt unit;
	Percentage leader;

	LeaderAction() {
	}

	/**
	 * leader is not checked for null: a null Percentage is stored and later passed to setLeader as
	 * it is.
	 */
	public static LeaderAction create(Province actor, GameState state, PathFinder finder, Province unit, Percentage leader) {
		LeaderAction result = null;
		if (unit != null && (unit.equals(actor))) {
			result = new LeaderAction();
			result.unit = unit.getId();
			result.leader = leader;
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 301;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	public Percentage getLeader() {
		return leader;
	}

	public static void apply(GameState state, Province unit, Percentage leader) {
		unit.setLeader(leader);
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getLeader());
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new LeaderActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
