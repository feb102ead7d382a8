/*
 * Builds, serializes and applies a packet with type id 413 that replaces a unit with a new piece
 * on the unit's own hex; apart from the type id and codec it has the same body as AssaultOrder.
 * create stores the unit, target and defender ids only when the checks pass. AttackOrderCodec
 * carries those ids, and onPrepare resolves them and calls apply. apply releases the defender id,
 * adds the unit's province to the target's transport set, removes the unit, clears flora on its
 * tile and places the new piece there.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Flora;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class AttackOrder extends Packet {
	
	public static final ObjectSerializer _CODEC = new AttackOrderCodec();
	public static final ObjectSerializer CODEC = _CODEC;
	
	/**
	 * Id from unit.getTarget(); getUnit resolves it on the receiving state with getPieceById.
	 */
	UnsignedInt unit;
	UnsignedInt target;
	/**
	 * Reused by apply as the id of the newly placed piece after releasePieceId.
	 */
	UnsignedInt defender;
	
	AttackOrder() {		
	}
	
	/**
	 * Returns null unless the unit's battle province is the given province and that province can
	 * pay for the target's piece.
	 */
	public static AttackOrder create(Province province, GameState state, PathFinder pathFinder, Unit unit, ComputerPosition targetPos, UnsignedInt defender) {
		AttackOrder order = null;		
		// Each of the three conditions must hold. If the unit is null or any check fails, create
		// returns null and no packet is built.
		if (unit != null && province.equals(unit.getBattle().getProvince()) && targetPos.getTransport().contains(province)) {
			order = new AttackOrder();
			order.unit = unit.getTarget();	
			order.target = targetPos.getId();
			order.defender = defender;
		}				
		// return
		return order;				
	}

	@Override
	protected int getTypeId() {
		return 413;
	}

	public Unit getUnit(GameState state) {
		return state.getPieceById(unit);
	}
	
	public ComputerPosition getTarget(GameState state) {
		return state.readRegion(target);
	}
	
	public UnsignedInt getDefender() {
		return defender;
	}
	
	public static void apply(GameState state, Unit unit, ComputerPosition target, UnsignedInt defender) {
		// The release must precede placePiece, which takes the same id.
		state.releasePieceId(defender);
		
		target.getTransport().add(unit.getBattle().getProvince());
		// The position must be read before removePiece, because the new piece reuses these
		// coordinates.
		HexPosition pos = unit.getMovement().getPosition();
		state.removePiece(unit);
		if(state.getBoard().getTile(pos.getX(), pos.getY()).hasFlora()) {
			state.getBoard().getTile(pos.getX(), pos.getY()).setFlora((Flora)null);
		}
		Unit newArmy = state.placePiece(defender, target, pos.getX(), pos.getY());
		if (newArmy.hasSupply()) {
			newArmy.getSupply().setDirection(HexDirection.DEG_180);
		}
	}

	@Override
	protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getTarget(state), getDefender());
	}

	@Override
	protected void onFinish(GameState state) {
	}

}
