/*
 * Packet that sets a province's role to a Percentage value. create accepts only a target equal to
 * the acting province and stores its id together with the role. onPrepare resolves the id through
 * the GameState, and apply passes the role to setRole.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Action to set roles.
 */
public final class RoleAction extends Packet {
	UnsignedInt unit;
	Percentage role;

	RoleAction() {
	}

	/**
	 * Returns null for a null target or for any target other than actor. role is stored without a
	 * null check.
	 */
	public static RoleAction create(Province actor, GameState state, PathFinder finder, Province unit, Percentage role) {
		RoleAction result = null;
		if (unit != null && (unit.equals(actor))) {
			result = new RoleAction();
			result.unit = unit.getId();
			result.role = role;
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 300;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	public Percentage getRole() {
		return role;
	}

	public static void apply(GameState state, Province unit, Percentage role) {
		unit.setRole(role);
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getRole());
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new CityStateSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
