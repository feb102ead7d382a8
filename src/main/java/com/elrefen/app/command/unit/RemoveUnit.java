/*
 * Builds and applies a network command that detaches an Estate from a unit's upgrade and releases
 * the estate from the unit's battle province, the reverse of AssignUnit. create returns null when
 * any check fails. Otherwise the two ids it stores are resolved against a GameState in onPrepare
 * and passed to execute.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class RemoveUnit extends Packet {
	public static final ObjectSerializer serializer = new RemoveUnitSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

	UnsignedInt unitId;
	UnsignedInt targetId;
	
	RemoveUnit() {
	}
	
	public static RemoveUnit create(Province province, GameState state, PathFinder finder, Unit unit, Estate target) {
		RemoveUnit command = null;
		// canRemove also receives the GameState, whereas canAdd in AssignUnit does not.
		// target.canRelease and upgrade.canRemove gate the two changes that execute makes, and
		// callers must handle a null result.
		if (unit != null && province.equals(unit.getBattle().getProvince()) && target != null && target.canRelease(province) && unit.hasUpgrade() && unit.getUpgrade().canRemove(state, target)) {
			command = new RemoveUnit();
			command.unitId = unit.getTarget();
			command.targetId = target.getId();
		}		
		return command;
	}

	@Override
	protected int getTypeId() {
		return 410;
	}
	
	public Unit resolveMove(GameState state) {
		return state.getPieceById(unitId);
	}
	
	public Estate resolveTarget(GameState state) {
		return state.readPlayer(targetId);
	}
	
	public static void execute(GameState state, Unit unit, Estate target) {
		// Releases the estate from the unit's battle province first, then removes the estate from
		// the upgrade, the reverse of the order AssignUnit uses.
		target.release(unit.getBattle().getProvince());
		unit.getUpgrade().remove(target);
	}
	
	@Override
	protected void onPrepare(GameState state) {
		Unit unit = resolveMove(state);
		Estate target = resolveTarget(state);
		execute(state, unit, target);
	}

	@Override
	protected void onFinish(GameState state) {
	}

}
