/*
 * Builds and applies a network command that marks a unit's supply as claimed. create returns null
 * unless the unit exists, is either out of battle or in battle in the given province, and has an
 * unclaimed supply. onPrepare resolves the unit by id and calls execute.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class ClaimReward extends Packet {
	public static final ObjectSerializer serializer = new ClaimRewardSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

	UnsignedInt unitId;
	
	ClaimReward() {
	}
	
	public static ClaimReward create(Province province, GameState state, PathFinder finder, Unit unit) {
		ClaimReward command = null;
		// execute sets the claimed flag, so any later create for the same unit returns null.
		if (unit != null && (!unit.hasBattle() || unit.getBattle().getProvince().equals(province)) 
				&& unit.hasSupply() && !unit.getSupply().isClaimed()) {
			command = new ClaimReward();
			command.unitId = unit.getTarget();
		}		
		return command;
	}

	@Override
	protected int getTypeId() {
		return 421;
	}
	
	public Unit resolveMove(GameState state) {
		return state.getPieceById(unitId);
	}

	public static void execute(GameState state, Unit unit) {
		//set supply claimed
		unit.getSupply().setClaimed(true);
	}
	
	@Override
	protected void onPrepare(GameState state) {
		Unit unit = resolveMove(state);
		execute(state, unit);		
	}
	
	@Override
	protected void onFinish(GameState state) {
	}
	
}
