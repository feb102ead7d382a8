/*
 * Builds, checks and replays a unit's move along a hex path toward one target, which is either a
 * tile position or another unit. The event keeps only ids and positions, and each accessor
 * resolves them against the GameState it is handed. That lets the event go through
 * MovePathOrderSerializer and still be applied to whatever state reads it. create checks the
 * movement kind against the targets and the path. onApply passes the move to Movement.applyMove,
 * while onFinish runs Movement.moveAlongPath and then turns the unit's supply facing toward its
 * target.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class MovePathOrder extends Event {
	
	/**
	 * Shared serializer instance that writes and reads this event's fields.
	 */
	public static final ObjectSerializer serializer = new MovePathOrderSerializer();

	MovePathOrder(long time) {
		super(time);
	}
	
	// type
	@Override protected int typeCode() { return 401; }
	
	// data
	UnsignedInt unit;
	/**
	 * Movement kind; create accepts only NORMAL, NORMAL_TILE, ATTACK_TILE and ATTACK_UNIT and
	 * throws for any other value.
	 */
	HighlightType movement;
	/**
	 * Hex positions of the route; create rejects a null path and a path with exactly one entry.
	 */
	HexPosition[] path;
	/**
	 * For events built by create, at most one of targetTile and targetUnit is set: ATTACK_TILE
	 * sets only the tile, ATTACK_UNIT only the unit, and the NORMAL kinds set exactly one of the
	 * two.
	 */
	HexPosition targetTile;
	UnsignedInt targetUnit;
	
	// accessors
	public Unit getUnit(GameState data) {
		return data.getPieceById(unit);
	}
	
	public HexPosition[] getPath() {
		return path;
	}
	
	public Tile getTargetTile(GameState data) {
		// Returns null when no tile target was recorded, as for ATTACK_UNIT, so callers must
		// handle a missing tile.
		return (targetTile != null) ? data.getBoard().getTile(targetTile) : null;
	}
	
	public Unit getTargetUnit(GameState data) {
		return (targetUnit != null) ? data.getPieceById(targetUnit) : null;
	}
	
	public static MovePathOrder create(GameState data, Unit unit, HighlightType movement, HexPosition[] path, Tile targetTile, Unit targetUnit) {
		// movement NORMAL must have exactly one target, either a tile or a unit!
		switch (movement) {
			case NORMAL_TILE:
			case NORMAL:
				// Throws when both targets are null or both are set, so a tile alone or a unit
				// alone passes.
				if (((targetTile == null) && (targetUnit == null)) || ((targetTile != null) && (targetUnit != null))) {
					throw new RuntimeException("Invalid parameter for movement: " + movement);
				}
				break;
			case ATTACK_TILE:
				if ((targetTile == null) || (targetUnit != null)) {
					throw new RuntimeException("Invalid parameter for movement: " + movement);
				}
				break;
			case ATTACK_UNIT:
				if ((targetTile != null) || (targetUnit == null)) {
					throw new RuntimeException("Invalid parameter for movement: " + movement);
				}
				break;
			default:
				throw new RuntimeException("Movement not implemented: " + movement);
		}
		
		// Stamps the event with the game's current date.
		MovePathOrder event = new MovePathOrder(data.getCurrentDate().getTime());
		event.unit = unit.getTarget();
		event.movement = movement;
		event.path = path;
		event.targetTile = (targetTile != null) ? targetTile.getPosition() : null;
		event.targetUnit = (targetUnit != null) ? targetUnit.getTarget() : null;
		// Checked after the fields are filled but before the event is returned, so a bad path
		// never leaves this method: a length of 1 throws, while a length of 2 passes.
		if ((event.path == null) || (event.path.length == 1)) {
			throw new RuntimeException("Path cannot be null or size 1: " + event.path);
		}
		return event;
	}
	
	@Override
	protected void onApply(GameState data) {
		// ACTION!
		Movement.applyMove(data, getUnit(data), movement, path, getTargetTile(data), getTargetUnit(data));
	}

	@Override
	protected void onFinish(GameState data) {
		// ACTION!
		Movement.moveAlongPath(data, getUnit(data), path, getTargetTile(data), getTargetUnit(data), false);
		
		// fix the supply facing
		Unit unit = getUnit(data);
		// Facing is only adjusted for units that have a supply component; the position used below
		// is read after moveAlongPath has run, so it is the unit's end position.
		if (unit.hasSupply()) {
			Unit targetUnit = getTargetUnit(data);
			// Skipped when the target unit stands on the unit's own end position, because there is
			// no direction to face.
			if ((targetUnit != null) && (!targetUnit.getMovement().getPosition().isAt(unit.getMovement().getPosition()))) {
				HexDirection direction = unit.getMovement().getPosition().directionTo(targetUnit.getMovement().getPosition());
				// If the unit can repair the target and its repair owner is active, it faces
				// direction.getClockwise() instead of the plain direction toward the target.
				if (unit.hasRepair() && unit.getRepair().canRepairUnit(targetUnit) && unit.getRepair().getOwner().isActive()) {
					unit.getSupply().setFacing(direction.getClockwise());
				} else {
					unit.getSupply().setFacing(direction);
				}
			}
			
			// Runs independently of the unit-target block above, so if both targets were set, the
			// tile facing is applied last and wins.
			Tile targetTile = getTargetTile(data);
			if ((targetTile != null) && (!targetTile.getPosition().isAt(unit.getMovement().getPosition()))) {
				HexDirection direction = unit.getMovement().getPosition().directionTo(targetTile.getPosition());
				if (unit.hasRepair() && unit.getRepair().canRepairTile(targetTile) && unit.getRepair().getOwner().isActive()) {
					unit.getSupply().setFacing(direction.getClockwise());
				} else {
					unit.getSupply().setFacing(direction);
				}
			}
		}
	}
	
	@Override
	protected Packet buildEvent(Province province, GameState data, PathFinder pathFinder, List postpone) {
		// Packet creation is left entirely to Movement.create, which receives the postpone list
		// unchanged.
		return Movement.create(province, data, pathFinder, postpone, getUnit(data), movement, path, getTargetTile(data), getTargetUnit(data));
	}
}
