/*
 * Sends a unit toward a fixed hex and computes each movement toward it. The two order factories
 * check the unit and the target and store the unit id and target. onPrepare calls apply, which
 * activates supply, sets the distant-target order and stores the target as the destination. The
 * Movement factory reads that destination back, paths to it with the unit's supply and builds a
 * Movement. createPath and createMove forward to the create overloads with the same checks.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

public final class GoToTileOrder extends Packet {
	
	public static final ObjectSerializer _CODEC = new GoToTileOrderCodec();
	public static final ObjectSerializer CODEC = _CODEC;
	
	UnsignedInt unit;
	/**
	 * The target hex is stored as given and serialized with the HexPosition serializer.
	 */
	HexPosition target;
	
	GoToTileOrder() {		
	}
	
	public static GoToTileOrder create(Province province, GameState state, PathFinder pathFinder, Unit unit, HexPosition target) {
		GoToTileOrder order = null;		
		// The unit must have no battle side or belong to the province, have unlocked supply, reach
		// the target and not already stand on it. An order to the unit's own hex therefore returns
		// null.
		if (unit != null && 
				(!unit.hasBattle() || unit.getBattle().getProvince().equals(province)) && 
				unit.hasSupply() && !unit.getSupply().isLocked() && 
				unit.getSupply().canReach(state, target) && 
				!unit.getMovement().getPosition().matches(target)) {
			order = new GoToTileOrder();
			order.unit = unit.getTarget();
			order.target = target;
		}				
		// return
		return order;				
	}
	
	public static GoToTileOrder create(GameState state, Unit armyToOrder, HexPosition target) {
		GoToTileOrder order = null;		
		// This variant skips the province and lock checks but requires the unit still to resolve
		// by id in the state.
		if (armyToOrder != null && 
				state.getPieceById(armyToOrder.getTarget()) != null &&
				armyToOrder.hasSupply() &&
				armyToOrder.getSupply().canReach(state, target) && 
				!armyToOrder.getMovement().getPosition().matches(target)) {
			order = new GoToTileOrder();
			order.unit = armyToOrder.getTarget();
			order.target = target;
		}				
		// return
		return order;				
	}
	
	public static Movement create(GameState state, Unit armyToMove, PathFinder pathFinder, List pathList) {
		Movement computeMovement = null;
		// Each empty branch leaves computeMovement null, so the result is null for a missing unit,
		// a unit without supply, a missing destination or an unreachable destination.
		if (armyToMove == null) {						
		} else if (!armyToMove.hasSupply()) {
			// no supply, no go!
		} else if (armyToMove.getSupply().getDestination() == null) {
			// no destination set
		} else if (!armyToMove.getSupply().canReach(state, armyToMove.getSupply().getDestination())) {
				// can not go there
		} else {
			HexPosition movePos = armyToMove.getSupply().getDestination();
			HighlightType type = HighlightType.NORMAL_TILE;
			// The list is cleared before findPath and again before Movement.create, so each call
			// starts from an empty list.
			pathList.clear();
			HexPosition[] range = armyToMove.getSupply().findPath(pathList, pathFinder, state, type, movePos);
			
			
			// A null range means findPath found no route, and the method returns null.
			if (range != null) {
				// get movement
				pathList.clear();
				// A unit with supply but no battle side moves for no province.
				computeMovement = Movement.create(armyToMove.hasBattle() ? armyToMove.getBattle().getProvince() : null, state, pathFinder, pathList, armyToMove, type, range, state.getBoard().getTileAt(movePos), null);
			}
		}
		return computeMovement;
	}

	@Override
	protected int getTypeId() {
		return 417;
	}

	public Unit getUnit(GameState state) {
		return state.getPieceById(unit);
	}
	
	public HexPosition getTarget() {
		return target;
	}
	
	public static void apply(GameState state, Unit unit, HexPosition target) {
		// apply does no checks of its own and dereferences getSupply, so it relies on create
		// having required supply.
		unit.getSupply().setActive(true);
		unit.getSupply().setOrder(ArmyOrder.TARGET_DISTANT);
		unit.getSupply().setDestination(target);
	}

	@Override
	protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getTarget());
	}

	@Override
	protected void onFinish(GameState state) {
	}

	// names the turn updater (ai.Updater) carries out standing go-to orders under

	/** The movement of the unit toward its destination, as create(state, unit, pathFinder, pathList). */
	public static Movement createPath(GameState state, Unit armyToMove, PathFinder pathFinder, List pathList) {
		// Same result and null cases as create(state, armyToMove, pathFinder, pathList).
		return create(state, armyToMove, pathFinder, pathList);
	}

	/** The go-to order renewed for the unit, as create(state, unit, target). */
	public static GoToTileOrder createMove(GameState state, Unit armyToOrder, HexPosition target) {
		return create(state, armyToOrder, target);
	}

}
