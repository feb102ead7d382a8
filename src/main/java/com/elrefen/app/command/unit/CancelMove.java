/*
 * Builds and applies a network command that returns a unit's ready cargo to a province and then
 * resizes the cargo to match its stack. create validates and returns null on failure. onPrepare
 * looks the unit up by id and passes it to execute.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class CancelMove extends Packet {
	public static final ObjectSerializer serializer = new CancelMoveSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

	UnsignedInt unitId;
	
	CancelMove() {
	}
	
	public static CancelMove create(Province province, GameState state, PathFinder finder, Unit unit) {
		CancelMove command = null;
		// If the unit has a battle, the province must match the battle's province. Otherwise it
		// must match the owner of the movement origin. For a unit with no battle the first clause
		// passes, so only the origin owner is compared.
		if (unit != null && (!unit.hasBattle() || province.equals(unit.getBattle().getProvince())) 
				&& (unit.hasBattle() || province.equals(unit.getMovement().getOrigin().getOwner())) && unit.hasCargo() && unit.getCargo().isReady() 
				&& unit.getCargo().canReturnTo(province)) {
			command = new CancelMove();
			command.unitId = unit.getTarget();
		}		
		return command;
	}

	@Override
	protected int getTypeId() {
		return 408;
	}
	
	public Unit resolveMove(GameState state) {
		return state.getPieceById(unitId);
	}

	public static void execute(GameState state, Unit unit) {
		// Uses the same battle-or-origin rule that create checked, so the cargo goes to the
		// province that was validated.
		Province province = unit.hasBattle() ? unit.getBattle().getProvince() : unit.getMovement().getOrigin().getOwner();
		unit.getCargo().returnTo(province);
		
		// Read after returnTo, so the size reflects the stack as it stands after the return.
		Size size = unit.getCargo().getStack().getSize();
		unit.getCargo().setSize(size);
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
