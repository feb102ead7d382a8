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
	 * The path from the unit's tile to the target as found by the path finder within the moves the
	 * unit has left, the unit's own tile first; null if there is none. The positions are collected
	 * in the given buffer. A picked tile (NORMAL_TILE) may lie further: the path is then the way to
	 * it as far as the moves reach. What the unit may enter on the way is up to the move rules of
	 * the path finder.
	 */
	public HexPosition[] findPath(List buffer, PathFinder pathFinder, GameState state, HighlightType type, HexPosition target) {
		HexPosition start = getUnit().getMovement().getTerrain();
		if (start == null || target == null) {
			return null;
		}
		HexPosition[] path = positions(buffer, pathFinder.findPath(getUnit(), start.getColumn(), start.getRow(), target.getColumn(), target.getRow(), getMovesLeft()));
		if (path == null && type == HighlightType.NORMAL_TILE) {
			HexPosition[] route = positions(new ArrayList(), pathFinder.findPath(getUnit(), start.getColumn(), start.getRow(), target.getColumn(), target.getRow(), Integer.MAX_VALUE));
			for (int i = (route != null) ? route.length - 1 : 0; path == null && i > 0; i--) {
				path = positions(buffer, pathFinder.findPath(getUnit(), start.getColumn(), start.getRow(), route[i].getColumn(), route[i].getRow(), getMovesLeft()));
			}
		}
		return path;
	}

	private static HexPosition[] positions(List buffer, Path path) {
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
	 * next to those that hold a unit this unit can attack (its combat part's findBestTarget).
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
					if (map.isInBounds(x, y) && getUnit().hasRepair() && getUnit().getRepair().findBestTarget(map.getTile(x, y)) != null && !buffer.contains(HexPosition.of(x, y))) {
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

	/**
	 * The movement part of the unit's schema, as getMovementComponent; its capturer flag (isRested)
	 * lets the unit join an ownerless or foreign host (component.Movement.canAddUnitWith).
	 */
	public MovementComponent getStatus() {
		return getMovementComponent();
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

	//--- names the commands and the AI read the unit's supply, morale and order runtime under ---

	// its morale, the runtime of its order (readiness), days without supply and the score won in
	// battle; no serializer key holds them
	int morale;
	int readiness;
	int days;
	int score;
	int duration;
	boolean consumed;
	boolean moved;
	boolean triggered;
	boolean claimed;
	boolean active;
	boolean recalculated;

	/** The action points left, which actions spend: the movement points left. */
	public int getAmount() {
		return getMovesLeft();
	}

	public void setAmount(int amount) {
		setMovementPoints(amount);
	}

	/** Marks the supply as used up for this turn. */
	public void setConsumed(boolean consumed) {
		this.consumed = consumed;
	}

	/** Marks the unit as moved this turn. */
	public void setMoved(boolean moved) {
		this.moved = moved;
	}

	/** Same as setDestination. */
	public void setGoal(HexPosition goal) {
		setDestination(goal);
	}

	/** Whether the unit is on a mission to a distant target. */
	public boolean isAirMission() {
		return getMode() == ArmyOrder.TARGET_DISTANT;
	}

	/** The length of the mission: the distance from the unit to its destination, 0 for none. */
	public int getMissionLength() {
		HexPosition at = getUnit().getMovement().getTerrain();
		return at == null || destination == null ? 0 : HexPosition.distance(at.getColumn(), at.getRow(), destination.getColumn(), destination.getRow());
	}

	/** The supply part of the unit's schema, as getMovementComponent. */
	public MovementComponent getDefinition() {
		return getMovementComponent();
	}

	/** The score the unit won in battle. */
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/** Whether the unit's reward is claimed. */
	public boolean isClaimed() {
		return claimed;
	}

	public void setClaimed(boolean claimed) {
		this.claimed = claimed;
	}

	/** The morale the order starts with before bonuses scale it: the current morale. */
	public int getMoraleBoost() {
		return getMorale();
	}

	public int getMorale() {
		return morale;
	}

	public void setMorale(int morale) {
		this.morale = morale;
	}

	/** Same as setMorale. */
	public void setLevel(int morale) {
		setMorale(morale);
	}

	/** The runtime of the order. */
	public void setReadiness(int readiness) {
		this.readiness = readiness;
	}

	/** Marks the order as triggered (broken off). */
	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}

	/** Whether the unit stands on a settled tile. */
	public boolean isSettled() {
		return getUnit().getMovement().getTile() != null && getUnit().getMovement().getTile().isSettled();
	}

	/** Whether the unit is held in place by its camp order. */
	public boolean isLocked() {
		return getMode() == ArmyOrder.ENCAMP;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** Whether the order is active, as set by setActive. */
	public boolean isEnabled() {
		return active;
	}

	/** Whether the unit's upkeep includes the resource. */
	public boolean isActiveFor(com.elrefen.app.economy.pricing.Settlement resource) {
		return getMovementComponent().consumes(resource);
	}

	/** The supply rate of the schema, as getMovementComponent().getRate(). */
	public int getBaseRate() {
		return getMovementComponent().getRate();
	}

	/** Whether the unit has no supply left. */
	public boolean isStarving() {
		return getAmount() <= 0;
	}

	/** The days the unit has gone without supply. */
	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	/** The supply part of the schema, whose getAmount is the full ration. */
	public MovementComponent getRation() {
		return getMovementComponent();
	}

	public void setRecalculated(boolean recalculated) {
		this.recalculated = recalculated;
	}

	/** Whether the unit is encamped: a claim is made from a camp. */
	public boolean isClaim() {
		return getMode() == ArmyOrder.ENCAMP;
	}

	/** The runtime of the order. */
	public int getProgress() {
		return readiness;
	}

	/** The runtime the order needs to finish. */
	public int getDuration() {
		return duration;
	}

	/** Whether the schema limits the unit's supply. */
	public boolean isLimited() {
		return getMovementComponent().hasLimit();
	}

	/** The supply carried, as getAmount. */
	public int getCurrent() {
		return getAmount();
	}

	/** The limit of the schema. */
	public int getMaximum() {
		return getMovementComponent().getLimit();
	}

	/** Whether the unit has no movement per turn. */
	public boolean isImmobile() {
		return getMaxMovement() == 0;
	}

	/** The supply part of the schema, as getMovementComponent. */
	public MovementComponent getType() {
		return getMovementComponent();
	}

	/** Whether the unit has a standing order, as hasStatus. */
	public boolean isPending() {
		return hasStatus();
	}

	/** Whether the unit has no action points left. */
	public boolean isEmpty() {
		return getAmount() <= 0;
	}

	/** Same as isEmpty. */
	public boolean isDepleted() {
		return isEmpty();
	}

	/** Whether the unit has no movement points left, as isFinished. */
	public boolean isExhausted() {
		return isFinished();
	}

	/** The supply part of the schema, as getMovementComponent. */
	public MovementComponent getSource() {
		return getMovementComponent();
	}

	/** The supply part of the schema, as getMovementComponent. */
	public MovementComponent getStockpile() {
		return getMovementComponent();
	}

	// the morale status set in battle (2: routed); no serializer key holds it
	int status;

	/** The morale, as getMorale. */
	public int getValue() {
		return getMorale();
	}

	/** Same as setMorale. */
	public void setValue(int morale) {
		setMorale(morale);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/** Whether the unit has moved this turn, as set by setMoved. */
	public boolean hasMoved() {
		return moved;
	}

	/** Whether the order has no destination. */
	public boolean isClear() {
		return destination == null;
	}

	/** Whether the unit stays safe in camp: its standing order is to guard where it stands. */
	public boolean isSafe() {
		return hasStatus() && getMode().isGuard();
	}

	// names the income views (com.elrefen.app.diplomacy) read the unit's supply under

	/** The unit's upkeep in the resource, which its nation's owner and share taxes take a part of. */
	public int getBonus(com.elrefen.app.economy.pricing.Settlement resource) {
		return getMovementComponent().getUpkeep(resource);
	}

	/** The facing as a number: 0 for none, else the direction's ordinal plus one. */
	public int getFacing() {
		return getDirection() == null ? 0 : getDirection().ordinal() + 1;
	}

	/** Whether the unit has no standing order, as !hasStatus. */
	public boolean isPassive() {
		return !hasStatus();
	}

	// the unit's attrition in percent, shown by the unit panels; no serializer key holds it
	int attrition;

	/** The unit's attrition as shown, in percent. */
	public String getAttritionText() {
		return com.elvovex.lib.format.quantity.Percent.PERCENT_0.format((long) attrition);
	}

	// the command modifiers of the combat (component.Army), in percent; not stored with the
	// orders, so a unit fights at 100 percent and loses nothing to its offense

	int defensePoints = 100;

	int offensePoints;

	public int getDefensePoints() {
		return defensePoints;
	}

	public int getOffensePoints() {
		return offensePoints;
	}

	// --- names the command panel (ui.action.CommandPanel) reads the orders under ---

	/**
	 * Whether the highlight type marks any position for the unit other than its own tile, as
	 * collectHighlights finds them: what the move and attack buttons may be used on.
	 */
	public boolean canTarget(PathFinder pathFinder, GameState state, HighlightType type) {
		List buffer = new ArrayList();
		collectHighlights(buffer, pathFinder, state, type);
		HexPosition start = getUnit().getMovement().getTerrain();
		for (int i = 0; i < buffer.size(); i++) {
			if (!buffer.get(i).equals(start)) {
				return true;
			}
		}
		return false;
	}

	/** The supply part of the unit's schema, which tells its skills; as getMovementComponent. */
	public MovementComponent getOrderType() {
		return getMovementComponent();
	}

	/** The charges of powers left, as getAmount. */
	public int getPowerCount() {
		return getAmount();
	}

	/** The movement points left, as getMovesLeft. */
	public int size() {
		return getMovesLeft();
	}
}
