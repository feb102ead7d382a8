/*
 * Builds, serializes and applies a packet with type id 414 that replaces a unit with a new piece
 * on the unit's own hex. create checks the caller's province against the unit's battle province
 * and the target position's transport set, then stores three ids. AssaultOrderCodec writes and
 * reads those ids. onPrepare resolves them against the game state and calls apply, which releases
 * the defender id, adds the unit's province to the target's transport set, removes the unit,
 * clears flora from its tile and places a new piece under the defender id.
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

public final class AssaultOrder extends Packet {
	
	public static final ObjectSerializer _CODEC = new AssaultOrderCodec();
	public static final ObjectSerializer CODEC = _CODEC;
	
	/**
	 * Id of the unit to be replaced, taken from unit.getTarget() and resolved again with
	 * getPieceById when the packet is prepared.
	 */
	UnsignedInt unit;
	UnsignedInt target;
	/**
	 * Piece id that apply first passes to releasePieceId and then hands to placePiece, so the new
	 * piece carries this id.
	 */
	UnsignedInt defender;
	
	AssaultOrder() {		
	}
	
	/**
	 * Same checks as the attack order: the battle province must match and be able to pay for the
	 * target's piece.
	 */
	public static AssaultOrder create(Province province, GameState state, PathFinder pathFinder, Unit unit, ComputerPosition targetPos, UnsignedInt defender) {
		AssaultOrder order = null;		
		// The null check on unit comes first so the later conditions never dereference a null
		// unit; province and targetPos are dereferenced with no check, so callers must pass
		// non-null values.
		if (unit != null && province.equals(unit.getBattle().getProvince()) && targetPos.getTransport().contains(province)) {
			order = new AssaultOrder();
			order.unit = unit.getTarget();	
			order.target = targetPos.getId();
			order.defender = defender;
		}				
		// return
		return order;				
	}

	@Override
	protected int getTypeId() {
		return 414;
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
		// The id is released before placePiece reuses it further down.
		state.releasePieceId(defender);
		
		// This runs before removePiece, while the unit and its battle can still be read.
		target.getTransport().add(unit.getBattle().getProvince());
		// The position is saved before removePiece because the new piece is placed on the removed
		// unit's coordinates.
		HexPosition pos = unit.getMovement().getPosition();
		state.removePiece(unit);
		if(state.getBoard().getTile(pos.getX(), pos.getY()).hasFlora()) {
			state.getBoard().getTile(pos.getX(), pos.getY()).setFlora((Flora)null);
		}
		Unit newArmy = state.placePiece(defender, target, pos.getX(), pos.getY());
		if (newArmy.hasSupply()) {
			// Only pieces that have supply get a facing; others are placed as placePiece leaves
			// them.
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
