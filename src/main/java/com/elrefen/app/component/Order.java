package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.Path;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.pathfinding.Position;
import com.elvovex.lib.a.task.KeyValueCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Supply (movement) component of a unit: the direction it faces, the movement points it has left
 * this turn and its standing order with the destination of that order. What the unit can do per
 * turn comes from the movement component of its position.
 */
public final class Order extends UnitAttachment {

	/** Serializer. */
	public static final KeyValueCodec serializer = new OrderSerializer();

	HexDirection direction;
	int movementPoints;
	ArmyOrder order;
	HexPosition destination;

	Order() {
	}

	/**
	 * A new unit faces DEG_240, has the full movement of its position and no order.
	 */
	public static Order create(ComputerPosition position) {
		Order supply = new Order();
		supply.direction = HexDirection.DEG_240;
		supply.movementPoints = position.getSupply().getMoves();
		supply.order = null;
		supply.destination = null;
		return supply;
	}

	/** The movement component of the unit's position. */
	public MovementComponent getMovementComponent() {
		return getUnit().getPosition().getSupply();
	}

	/** Same as getMovementComponent. */
	public MovementComponent getMovement() {
		return getMovementComponent();
	}

	// --- facing ---

	public HexDirection getDirection() {
		return direction;
	}

	public void setDirection(HexDirection direction) {
		this.direction = direction;
	}

	/** Same as setDirection. */
	public void setFacing(HexDirection direction) {
		setDirection(direction);
	}

	// --- movement points ---

	/** The movement points per turn. */
	public int getMaxMovement() {
		return getMovementComponent().getMoves();
	}

	public int getMovesLeft() {
		return movementPoints;
	}

	public void setMovementPoints(int movementPoints) {
		this.movementPoints = movementPoints;
	}

	/** The cost for this unit to enter the tile. */
	public int stepCost(GameState state, Tile tile) {
		return getMovementComponent().calcCost(state, tile);
	}

	/** The cost for this unit to enter the tile at the position. */
	public int getMoveCost(GameState state, HexPosition position) {
		return stepCost(state, state.getBoard().getTile(position));
	}

	// --- order ---

	/** The standing order, or null for none. */
	public ArmyOrder getMode() {
		return order;
	}

	public void setOrder(ArmyOrder order) {
		this.order = order;
	}

	/** The destination of the standing order, or null for none. */
	public HexPosition getDestination() {
		return destination;
	}

	public void setDestination(HexPosition destination) {
		this.destination = destination;
	}

	/** Same as getDestination. */
	public HexPosition getTarget() {
		return getDestination();
	}

	/** True if the unit could get to the tile at the position. */
	public boolean canReach(GameState state, HexPosition position) {
		return position != null && getUnit().getMovement().canReachTile(state, state.getBoard().getTile(position));
	}

	/**
	 * The path from the unit's tile to the target as found by the path finder, the unit's own
	 * tile first; null if there is none. The positions are collected in the given buffer. The
	 * highlight type tells what the path is for; what the unit may enter on the way is up to the
	 * move rules of the path finder.
	 */
	public HexPosition[] findPath(List buffer, PathFinder pathFinder, GameState state, HighlightType type, HexPosition target) {
		HexPosition start = getUnit().getMovement().getTerrain();
		if (start == null || target == null) {
			return null;
		}
		Path path = pathFinder.findPath(getUnit(), start.getColumn(), start.getRow(), target.getColumn(), target.getRow(), Integer.MAX_VALUE);
		if (path == null) {
			return null;
		}
		buffer.clear();
		for (int i = 0; i < path.size(); i++) {
			Position step = path.get(i);
			buffer.add(HexPosition.of(step.getX(), step.getY()));
		}
		return (HexPosition[]) buffer.toArray(new HexPosition[buffer.size()]);
	}

	/**
	 * Collects into the cleared buffer the positions the highlight type marks for this unit: for
	 * NORMAL_TILE and NORMAL the tiles it can reach with the movement points it has left (its own
	 * tile included) that hold no unit of another owner; for ATTACK_TILE and ATTACK_UNIT the tiles
	 * next to those that hold a unit of another owner.
	 */
	public void collectHighlights(List buffer, PathFinder pathFinder, GameState state, HighlightType type) {
		buffer.clear();
		HexPosition start = getUnit().getMovement().getTerrain();
		if (start == null) {
			return;
		}
		WorldMap map = state.getBoard();
		int range = getMovesLeft();
		List reachable = new ArrayList();
		reachable.add(start);
		for (int y = start.getRow() - range; y <= start.getRow() + range; y++) {
			for (int x = start.getColumn() - range; x <= start.getColumn() + range; x++) {
				if (map.isInBounds(x, y) && !start.isAt(x, y) && HexPosition.distance(start.getColumn(), start.getRow(), x, y) <= range
						&& pathFinder.countSteps(getUnit(), start.getColumn(), start.getRow(), x, y, range) <= range) {
					reachable.add(HexPosition.of(x, y));
				}
			}
		}
		boolean attack = type == HighlightType.ATTACK_TILE || type == HighlightType.ATTACK_UNIT;
		for (int i = 0; i < reachable.size(); i++) {
			HexPosition at = (HexPosition) reachable.get(i);
			if (!attack) {
				if (!isForeignUnitAt(map, at.getColumn(), at.getRow())) {
					buffer.add(at);
				}
			} else {
				for (int d = 0; d < HexDirection.getAll().length; d++) {
					int x = at.neighborColumn(HexDirection.getAll()[d]);
					int y = at.neighborRow(HexDirection.getAll()[d]);
					if (map.isInBounds(x, y) && isForeignUnitAt(map, x, y) && !buffer.contains(HexPosition.of(x, y))) {
						buffer.add(HexPosition.of(x, y));
					}
				}
			}
		}
	}

	private boolean isForeignUnitAt(WorldMap map, int x, int y) {
		Unit other = map.getTile(x, y).getUnit();
		if (other == null || other == getUnit() || !other.hasBattle()) {
			return false;
		}
		Province owner = getUnit().hasBattle() ? getUnit().getBattle().getOwner() : null;
		return owner == null || !owner.equals(other.getBattle().getOwner());
	}

	// the experience the map editor gives a placed unit
	int experience;

	/** The unit's experience in percent. */
	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	/** Gives the unit the given movement points; same as setMovementPoints. */
	public void apply(int movementPoints) {
		setMovementPoints(movementPoints);
	}

	/** Whether the unit has no movement left this turn. */
	public boolean isBlocked() {
		return getMovesLeft() <= 0;
	}

	/** The movement left of the unit's full movement, as shown: "left/full". */
	public String getDistanceText() {
		return getMovesLeft() + "/" + getMaxMovement();
	}

	// names the board renderer (map.render.BattleMotion) draws the order and movement bars with

	/** Whether the unit has a standing order; same as getMode() != null. */
	public boolean hasStatus() {
		return getMode() != null;
	}

	/** Same as getMode. */
	public ArmyOrder getStatus() {
		return getMode();
	}

	/** Whether the unit is on its way: it has a destination. */
	public boolean isMoving() {
		return getDestination() != null;
	}

	/** Same as getMaxMovement. */
	public int getMaxMoves() {
		return getMaxMovement();
	}

	/** The movement points spent this turn. */
	public int getUsedMoves() {
		return getMaxMovement() - getMovesLeft();
	}

	/** Whether the unit has no movement points left this turn. */
	public boolean isFinished() {
		return getMovesLeft() <= 0;
	}

	/** Whether the unit is done for the turn: it has no movement points left. */
	public boolean isDone() {
		return getMovesLeft() == 0;
	}

	/** The movement part of the unit's schema, whose skills say what the unit can do; as getMovementComponent. */
	public MovementComponent getOwnership() {
		return getMovementComponent();
	}

	// names the combat component (Army) reads the unit's orders under

	/** The movement part of the unit's schema, as getMovementComponent. */
	public MovementComponent getTerrain() {
		return getMovementComponent();
	}

	/** The movement points left, as getMovesLeft. */
	public int getDefenseCount() {
		return getMovesLeft();
	}

	/** Whether the unit has moved this turn: it has fewer points left than a turn gives. */
	public boolean isMounted() {
		return getMovesLeft() < getMaxMovement();
	}

	/** The standing order, as getMode. */
	public ArmyOrder getOrder() {
		return getMode();
	}
}
