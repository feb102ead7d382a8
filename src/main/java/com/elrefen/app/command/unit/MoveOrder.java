/*
 * Builds and applies a packet with type id 407 that puts a unit's repair component to work for a
 * province. create accepts a unit only when the province is its battle province or, if the unit
 * has no battle side, the owner of its tile. The repair must also report ready and allowed for
 * that province. moveUnit then assigns the repair, takes its cost from supplies, clears supply
 * orders, raises the upgrade by one and advances repair progress.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class MoveOrder extends Packet {
	
	public static final ObjectSerializer _CODEC = new MoveOrderCodec();
	public static final ObjectSerializer CODEC = _CODEC;
	
	UnsignedInt unit;
	
	MoveOrder() {		
	}
	
	public static MoveOrder create(Province province, GameState state, PathFinder pathFinder, Unit unit) {
		MoveOrder order = null;		
		// Exactly one of the first two province checks applies, depending on whether the unit has
		// a battle side.
		if (unit != null && 
				(!unit.hasBattle() || province.equals(unit.getBattle().getProvince())) && 
				(unit.hasBattle() || province.equals(unit.getMovement().getTile().getOwner())) && 
				unit.hasRepair() && unit.getRepair().isReady(state) && unit.getRepair().isAllowedFor(province)) {
			order = new MoveOrder();
			order.unit = unit.getTarget();
		}				
		// return
		return order;				
	}

	@Override
	protected int getTypeId() {
		return 407;
	}

	public Unit getUnit(GameState state) {
		return state.getPieceById(unit);
	}
	
	public static void moveUnit(GameState state, Unit unit) {	
		// A unit with a battle goes to the battle's province; one without goes to its tile's owner.
		unit.getRepair().assignTo(unit.hasBattle() ? unit.getBattle().getProvince() : unit.getMovement().getTile().getOwner());
		// Supplies change, and are set active, only when the repair cost is positive; with a cost
		// of 0 both stay untouched.
		if (unit.hasSupply() && unit.getRepair().getCost() > 0) {
			int newSupplies = unit.getSupply().getAmount() - unit.getRepair().getCost();
			if (newSupplies < 0) {
				// Example: 3 supplies and a cost of 5 give -2, which is clamped to 0.
				newSupplies = 0;
			}
			
			unit.getSupply().setAmount(newSupplies);
			unit.getSupply().setActive(true);
		}		
		// Any standing order and destination are cleared whenever the unit has supply, whatever
		// the cost. This stops an explore or go-to order.
		if (unit.hasSupply()) {
			unit.getSupply().setOrder((ArmyOrder)null);
			unit.getSupply().setDestination((HexPosition)null);
		}
		if (unit.hasUpgrade()) {
			unit.getUpgrade().increase(1);
		}
		// Progress grows by the repair rate on every application, so applying the order twice adds
		// the rate twice.
		unit.getRepair().setProgress(unit.getRepair().getProgress() + unit.getRepair().getRate());
	}

	@Override
	protected void onPrepare(GameState state) {
		moveUnit(state, getUnit(state));
	}

	@Override
	protected void onFinish(GameState state) {
	}

}
