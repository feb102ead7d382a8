package com.elrefen.app.ai.sorting;

import com.elrefen.app.core.ai.brain.logic.BrainContext;
import com.elrefen.app.core.ai.brain.logic.skill.Skill;
import com.elrefen.app.core.ai.brain.logic.task.naval.TransportHold;
import com.elrefen.app.core.ai.brain.view.GameView;
import com.elrefen.app.core.model.World;
import com.elrefen.app.core.model.diplomacy.Player;
import com.elrefen.app.core.model.diplomacy.Relation;
import com.elrefen.app.core.model.map.GameMap;
import com.elrefen.app.game.rules.AttackType;
import com.elrefen.app.core.model.map.tile.Direction;
import com.elrefen.app.core.model.map.tile.Layer;
import com.elrefen.app.core.model.map.tile.TileType;
import com.elrefen.app.core.model.map.tile.grid.Coordinate;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.core.model.unit.UnitType;
import com.elrefen.app.core.model.unit.spec.LayerRule;
import com.elrefen.app.core.model.unit.spec.TypeFlags;
import com.elvovex.lib.properties.ObjectArray;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.properties.SortableList;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.game.session.setup.mode.GameMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BrainUtility {

	/**
	 * Sentinel list returned by collectLandingSites in single-check mode; only its identity
	 * matters, its contents are never read.
	 */
	private static final SortableList LEFT_RIGHT_SINGLE = new SortableList(1);

	private static final Comparator UNIT_COST_ORDER = new UnitCostComparator();
	private static final Comparator SITE_COST_ORDER = new SiteCostComparator();
	private static final Comparator RALLY_COST_ORDER = new RallyCostComparator();

	public static List getCarriedUnits(BrainContext u, List unassignedTiles) {
		World host = u.getWorld();
		Player plan = u.getPlayer();

		List maximumReachable = new ArrayList(plan.countUnits(host));
		for (int i = 0; i < host.getUnitCount(); i++) {
			Unit s = host.getUnit(i);
						
			if (!s.isCarried()) {
				continue;
			}
			
			if (s.hasOwner() && plan.equals(s.getOwnership().getPlayer())) {
				UnitType schema = s.getType();
				for (int j = 0; j < unassignedTiles.size(); j++) {
					if (schema.equals(unassignedTiles.get(j))) {
						maximumReachable.add(s);
						break;
					}
				}
			}
		}
		return maximumReachable;
	}

	public static List getUnitsOfTypes(BrainContext u, List unassignedTiles) {
		List maxReachableUnassigned = new ArrayList(u.getUnitCount());

		for (int i = 0; i < u.getUnitCount(); i++) {
			Unit s = u.getUnit(i);
			UnitType schema = s.getType();
			for (int j = 0; j < unassignedTiles.size(); j++) {
				if (schema.equals(unassignedTiles.get(j))) {
					maxReachableUnassigned.add(s);
					break;
				}
			}
		}
		return maxReachableUnassigned;
	}

	/**
	 * Returns Pair(unit, cost) sorted by UNIT_COST_ORDER. Cost is the straight distance, or with
	 * maxMove the path cost divided by 10, in which case units with no path are left out.
	 */
	public static List getClosestUnits(BrainContext u,
			List reachableUnassigned, Coordinate toTile,
			int maxDistance, boolean maxMove) {
		// Keeps Integer.MAX_VALUE unscaled so multiplying by 10 cannot overflow; otherwise tiles
		// become path cost units, e.g. 7 tiles give a limit of 70.
		int maxCost = (maxDistance == Integer.MAX_VALUE) ? Integer.MAX_VALUE : maxDistance * 10;
		SortableList optimal = new SortableList(u.getUnitCount());

		for (int i = 0; i < u.getUnitCount(); i++) {
			Unit s = u.getUnit(i);
			UnitType t = s.getType();
			boolean found = false;

			for (int j = 0; j < reachableUnassigned.size(); j++) {
				if (t.equals(reachableUnassigned.get(j))) {
					found = true;
					break;
				}
			}

			if (!found) {
				continue;
			}
			Coordinate p = s.getTile().getCoordinate();
			int unitMoveDistance = toTile.distanceTo(p);

			if (unitMoveDistance > maxDistance) {
				continue;
			}

			if (maxMove) {
				int t2 = u.getPathfinder().getTypeCost(t, u.getPlayer(), p.getX(), p.getY(), toTile.getX(), toTile.getY(), maxCost);
				if (t2 == Integer.MAX_VALUE) {
					continue;
				}

				optimal.add(new Pair(s, Integer.valueOf(t2 / 10)));
			} else {
				optimal.add(new Pair(s, Integer.valueOf(unitMoveDistance)));
			}
		}

		Collections.sort(optimal, UNIT_COST_ORDER);

		return optimal.toList();
	}

	public static List getHoldUnitsOfTypes(BrainContext u, TransportHold hold, List unassignedTiles) {
		List result = new ArrayList(hold.size());

		for (int i = 0; i < hold.size(); i++) {
			Unit s = hold.getUnit(u.getWorld(), i);
			UnitType p = s.getType();
			for (int j = 0; j < unassignedTiles.size(); j++) {
				if (p.equals(unassignedTiles.get(j))) {
					result.add(s);
					break;
				}
			}
		}

		return result;
	}

	/**
	 * A carrier counts as a transport if it has a usable BASE layer rule and no UPPER layer rule;
	 * any UPPER rule excludes it, whatever order the rules come in.
	 */
	public static List getTransportTypes(World host) {
		List transports = new ArrayList(4);
		for (int i = 0; i < host.getUnitTypeCount(); i++) {
			UnitType schema = host.getUnitType(i);
			if (!schema.isEnabled() || !schema.isCarrier()) {
				continue;
			}
			boolean transport = false;
			for (int j = 0; j < schema.getLayerRules().size(); j++) {
				LayerRule r = schema.getLayerRules().get(j);
				if (r.getLayer() == Layer.BASE && r.isEnabled()
						&& !r.isLocked() && !r.isHidden()) {
					transport = true;
				}
				if (r.getLayer() == Layer.UPPER) {
					transport = false;
					break;
				}
			}

			if (transport) {
				transports.add(schema);
			}
		}
		return transports;
	}

	public static List getUpperLayerTypes(World host) {
		List transports = new ArrayList(4);
		for (int i = 0; i < host.getUnitTypeCount(); i++) {
			UnitType schema = host.getUnitType(i);
			if (!schema.isEnabled() || !schema.isCarrier()) {
				continue;
			}

			boolean hasUpperEffect = false;
			for (int j = 0; j < schema.getLayerRules().size(); j++) {
				LayerRule r = schema.getLayerRules().get(j);
				if (r.getLayer() == Layer.UPPER) {
					hasUpperEffect = true;
					break;
				}
			}

			if (hasUpperEffect) {
				transports.add(schema);
			}
		}
		return transports;
	}

	/**
	 * Each Boolean filter is ignored when it is null; otherwise the type's flag must equal the
	 * given value.
	 */
	public static List getUnitTypes(World host, Boolean buildSkipGroups, Boolean overwrite, Boolean replaceable, Boolean constructor, Boolean amphibious) {
		List transports = new ArrayList(host.getUnitTypeCount());
		for (int i = 0; i < host.getUnitTypeCount(); i++) {
			UnitType schema = host.getUnitType(i);
			if (!schema.isEnabled()) {
				continue;
			}
			TypeFlags flags = schema.getFlags();
			if (buildSkipGroups != null && buildSkipGroups.booleanValue() != flags.isBuildSkipGroups()
					|| overwrite != null && overwrite.booleanValue() != flags.isOverwrite() || replaceable != null
					&& replaceable.booleanValue() != flags.isReplaceable() || constructor != null
					&& constructor.booleanValue() != schema.getCategory().isConstructor() || amphibious != null
					&& amphibious.booleanValue() != schema.isAmphibious()) {
				continue;
			}

			transports.add(schema);
		}
		return transports;
	}

	/**
	 * Starts from the overboard units and lets each empty transport in the hold claim up to its
	 * capacity of units that have a landing site in the transport's region; whatever is left
	 * unclaimed is returned.
	 */
	public static List getUntransportedUnits(BrainContext u, TransportHold hold) {
		World host = u.getWorld();
		GameMap map = host.getMap();

		List reachableUnassigned = getOverboardUnits(u, hold);
		List transportSchemas = getTransportTypes(host);
		if(transportSchemas.size() == 0 && Services.getScreen().getSettings().isDebug()) {
			Log2.debug("BrainUtility: no transport schemas found (seriously broken?).");
		}
		
		for (int i = 0; i < hold.size(); i++) {
			Unit s = hold.getUnit(host, i);
			if (!transportSchemas.contains(s.getType())) {
				continue;
			} else if (s.getCargo().getLoad() != 0) {
				continue;
			}
			int requiredLoad = s.getCargo().getSpec().getCapacity();
			int shipRegion = map.getUnitRegion(s);

			if (requiredLoad <= 0) {
				continue;
			}

			// k advances only when nothing is removed, because remove(k) shifts the next unit into
			// slot k.
			for (int k = 0; k < reachableUnassigned.size() && requiredLoad > 0;) {
				if (hasLandingSite(u, ((Unit) reachableUnassigned.get(k)).getTile().getCoordinate(),
						shipRegion)) {
					reachableUnassigned.remove(k);
					requiredLoad--;
				} else {
					k++;
				}
			}
		}

		return reachableUnassigned;
	}

	/**
	 * Collects hold units on shore tiles that are neither land nor water and whose land region
	 * differs from the hold's location. If any such tile's capturer is carried by a unit in the
	 * hold, it returns immediately with the partial list.
	 */
	public static List getOverboardUnits(BrainContext u, TransportHold hold) {
		World host = u.getWorld();
		GameMap map = host.getMap();
		List overboardable = new ArrayList(hold.size());
		int holdPlayerId = map.getRegion(hold.getLocation(host), true);
		for (int i = 0; i < hold.size(); i++) {
			Unit s = hold.getUnit(host, i);
			if (!s.getTile().getTerrain().isShore() || s.getTile().getTerrain().isLand() || s.getTile().getTerrain().isWater()) {
				continue;
			}
			Unit invader = s.getTile().getCapturer();
			if (invader != null && invader.isCarried()) {
				if (hold.contains(invader)) {
					return overboardable;
				} else if (Services.getScreen().getSettings().isDebug()) {
					Log2.debug("BrainUtility: coding error: our capturer is hosted in host not assigned to our plan!");
				}
			}

			int playerId = map.getUnitRegion(s);
			if (playerId == holdPlayerId) {
				continue;
			}

			overboardable.add(s);
		}

		return overboardable;
	}

	public static List getTransports(BrainContext u) {
		List transportSchemas = getTransportTypes(u.getWorld());
		
		if(transportSchemas.size() == 0 && Services.getScreen().getSettings().isDebug()) {
			Log2.debug("BrainUtility: no transport schemas found (seriously broken?).");
		}
		
		List reachableUnassignedEmptyAndNotInHold = getUnitsOfTypes(u, transportSchemas);
		return reachableUnassignedEmptyAndNotInHold;
	}

	public static List getHoldTransports(BrainContext u, TransportHold hold) {
		List transportSchemas = getTransportTypes(u.getWorld());
		
		if(transportSchemas.size() == 0 && Services.getScreen().getSettings().isDebug()) {
			Log2.debug("BrainUtility: no transport schemas found (seriously broken?).");
		}
		
		List reachableUnassignedEmptyAndNotInHold = getHoldUnitsOfTypes(u, hold, transportSchemas);
		return reachableUnassignedEmptyAndNotInHold;
	}

	/**
	 * Returns the amphibious type with the highest rating; on a tie the earliest one wins, and
	 * null is returned if none is amphibious.
	 */
	public static UnitType getBestAmphibiousType(BrainContext u, List transports) {
		int maxHeal = Integer.MIN_VALUE;
		UnitType healer = null;
		for (int i = 0; i < transports.size(); i++) {
			UnitType schema = (UnitType) transports.get(i);
			if (!schema.isAmphibious()) {
				continue;
			}

			int heal = schema.getRating().getValue();
			if (heal <= maxHeal) {
				continue;
			}
			maxHeal = heal;
			healer = (UnitType) transports.get(i);
		}

		return healer;
	}

	public static List getOwnStructures(BrainContext u) {
		World host = u.getWorld();
		Player plan = u.getPlayer();

		List reachableUnassigned = new ArrayList(host.getUnitCount());
		for (int i = 0; i < host.getUnitCount(); i++) {
			Unit s = host.getUnit(i);
			if (!s.isStructure()) {
				continue;
			}
			if (plan.equals(s.getOwnership().getPlayer())) {
				reachableUnassigned.add(s);
			}
		}

		return reachableUnassigned;
	}

	/**
	 * Enemies are uncarried, active, owned units of players at war with us; units whose owner has
	 * no player count as enemies except in CASUAL mode.
	 */
	public static List getEnemyUnits(BrainContext u) {
		World host = u.getWorld();
		Player plan = u.getPlayer();

		List unassigned = new ArrayList(host.getUnitCount());
		for (int i = 0; i < host.getUnitCount(); i++) {
			Unit s = host.getUnit(i);
			
			if(s.isCarried()) {
				continue;
			}
			
			if (s.hasOwner() && s.isActive()) {
				if(s.getOwnership().hasPlayer()) {
				if(plan.equals(s.getOwnership().getPlayer())) {
					continue;
				} else {
					if(plan.getRelations().getRelation(s.getOwnership().getPlayer()) != Relation.AT_WAR) {
						continue;
					}
				}
				} else {
					if(u.getGameMode() == GameMode.CASUAL) {
						continue;
					}
				}
				unassigned.add(s);
			}
		}

		return unassigned;
	}

	public static List getAcceptingTypes(World host, Unit s, List group) {
		List matches = new ArrayList(group.size());
		for (int i = 0; i < group.size(); i++) {
			UnitType t = (UnitType) group.get(i);
			if (t.getLoadRule().accepts(host, s)) {
				matches.add(t);
			}
		}
		return matches;
	}

	/**
	 * Returns the nearest own unit, or a unit on controlled own territory, that one of the types
	 * accepts, paired with its cost ×10, or null if there is none.
	 */
	public static Pair findClosestUnitForType(BrainContext u, Coordinate toTile, AttackType attackType, UnitType t) {
		return findClosestUnitForTypes(u, toTile, attackType, Arrays.asList(t));
	}

	public static Pair findClosestUnitForTypes(BrainContext u, Coordinate toTile, AttackType attackType, List invaders) {
		if (invaders.size() == 0) {
			return null;
		}

		World host = u.getWorld();
		Player plan = u.getPlayer();

		// The first type's replaceable flag decides whether land or sea regions are compared for
		// every candidate.
		boolean transport = ((UnitType) invaders.get(0)).getFlags().isReplaceable();
		int invadePlanMove = host.getMap().getRegion(toTile, transport);

		List reachableUnassigned = new ArrayList(plan.countSites(host) * 2);
		for (int i = 0; i < host.getUnitCount(); i++) {
			Unit s = host.getUnit(i);
			if (!s.getTile().isAccessible() || s.isCarried()) {
				continue;
			}

			// Indirect attacks skip the same-region requirement.
			if ((attackType != AttackType.INDIRECT && invadePlanMove != host.getMap().getRegion(s.getTile().getCoordinate(), transport))) {
				continue;
			}

			if (s.hasOwner() && plan.equals(s.getOwnership().getPlayer())
					|| !s.hasOwner() && s.getTile().getTerritory().getStatus().isControlled()
							&& plan.equals(s.getTile().getTerritory().getOwner(host))) {
				for (int k = 0; k < invaders.size(); k++) {
					if (((UnitType) invaders.get(k)).getLoadRule().accepts(host, s)) {
						reachableUnassigned.add(s);
						break;
					}
				}
			}
		}
		// The sort by straight distance allows the distance < sumDistance check to skip
		// pathfinding for candidates that are already farther away.
		Collections.sort(reachableUnassigned, new UnitDistanceComparator(toTile));
	
		Unit bestTile = null;
		int sumDistance = Integer.MAX_VALUE;
		for (int i = 0; i < reachableUnassigned.size(); i++) {
			Unit s = (Unit) reachableUnassigned.get(i);
			Coordinate ourTile = s.getTile().getCoordinate();

				int distance = (ourTile.distanceTo(toTile) * 10);
				if(distance < sumDistance) {
					if(attackType == AttackType.DIRECT_EXACT) {
						// With three or more candidates a prepared single-target pathfinder is
						// reused; with fewer, a direct type cost query is made. The direct branch
						// returns an unscaled cost, while the other branches are scaled by 10.
						if(reachableUnassigned.size() >= 3) {
						u.getPathfinder().prepare(toTile.getX(), toTile.getY(), ((UnitType) invaders.get(0)).getFlags().isReplaceable());
						int pathCost = u.getPathfinder().getCost(ourTile.getX(), ourTile.getY());
						if(pathCost != Integer.MAX_VALUE) {
							distance = pathCost * 10;
						} else {
							distance = Integer.MAX_VALUE;
						}
						} else {
							distance = u.getPathfinder().getTypeCost((UnitType) invaders.get(0), u.getPlayer(), ourTile.getX(), ourTile.getY(), toTile.getX(), toTile.getY(), Integer.MAX_VALUE);
						}
					}
				if(distance < sumDistance) {
					sumDistance = distance;
					bestTile = s;
				}
				}
		}

		if(bestTile != null) {
		return new Pair(bestTile, Integer.valueOf(sumDistance));
		} else {
			return null;
		}

	}

	public static List getAcceptedUnits(BrainContext u, List closeInvaders) {
		World host = u.getWorld();
		Player plan = u.getPlayer();

		List playerSchemas = new ArrayList(32);
		for (int i = 0; i < host.getUnitCount(); i++) {
			Unit s = host.getUnit(i);
			if (s.hasOwner() && plan.equals(s.getOwnership().getPlayer()) || !s.hasOwner()
					&& s.getTile().getTerritory().getStatus().isControlled()
					&& plan.equals(s.getTile().getTerritory().getOwner(host))) {
				for (int j = 0; j < closeInvaders.size(); j++) {
					if (((UnitType) closeInvaders.get(j)).getLoadRule()
							.accepts(host, s)) {
						playerSchemas.add(s);
						break;
					}
				}
			}
		}

		return playerSchemas;
	}

	/**
	 * Returns the first neighbour of target that lies in the unit's land region, following
	 * Direction.all() order, or null if there is none.
	 */
	public static Coordinate findNeighbourInRegion(World host, GameView game, Unit player, Coordinate target) {
		GameMap map = host.getMap();
		int plan = map.getUnitRegion(player);
		for (int dir = 0; dir < Direction.all().length; dir++) {
			if (!map.hasNeighbour(target, Direction.all()[dir])) {
				continue; //no neighbour
			}
			Coordinate neighbour = map.getNeighbour(target, Direction.all()[dir]).getCoordinate();
			if (map.getRegion(neighbour, true) != plan) {
				continue;
			}
			return neighbour;
		}
		return null;
	}

	/**
	 * Ranks the land units by rally expense, takes the cheapest as the anchor, then adds others in
	 * the same land region whose expense is within skill.getMaxRallyCost(), until the current load
	 * plus the chosen units reaches capacity. It returns the rally tile paired with the chosen
	 * units, or null if the ship is full or no unit has a rally point.
	 */
	public static Pair findRallyPoints(BrainContext u, Unit transportShip, List rallyLand, Set assignedTiles) {
		
       GameMap map = u.getWorld().getMap();
       Skill skill = u.getSkill();
       
       int load = transportShip.getCargo().getLoad();
       int capacity = transportShip.getCargo().getSpec().getCapacity();
       
       if(load >= capacity) {
    	   return null; //already full or over the capacity limit
       }
       
       //choose best concentration point
       SortableList landAndShup = new SortableList(rallyLand.size());
       for(int i=0; i<rallyLand.size(); i++) {
    	   Unit landSchema = (Unit) rallyLand.get(i);
    	   Pair landRallyAndDistance = findRally(u, transportShip, landSchema.getTile().getCoordinate(), assignedTiles, true);
    	   if(landRallyAndDistance == null || landRallyAndDistance.getFirst() == null) {
    		   continue;
    	   }
    	   // The inner expense value is copied into a fresh Integer; RALLY_COST_ORDER sorts on it
    	   // through the nested pair.
    	   landAndShup.add(new Pair(landRallyAndDistance.getFirst(), new Pair(landSchema, Integer.valueOf(((Integer)landRallyAndDistance.getSecond()).intValue()))));
       }
       if(landAndShup.size() == 0) {
    	   return null;
       }
       Collections.sort(landAndShup, RALLY_COST_ORDER);
       
       Pair landAndShupAndRally = (Pair) landAndShup.get(0);
       
       List rallyLand1 = new ArrayList(capacity - load);
       Unit landUnit = (Unit)((Pair) landAndShupAndRally.getSecond()).getFirst();
       rallyLand1.add(landUnit);
       Pair result = new Pair(landAndShupAndRally.getFirst(), rallyLand1);
       
       //get others if any
       int landMoves = load + 1;
       if(landAndShup.size() >= 2) {
       int shipPlan = map.getUnitRegion(landUnit);
       for(int i=1; landMoves<capacity && i<landAndShup.size(); i++) {
    	   Unit other = (Unit) ((Pair)((Pair) landAndShup.get(i)).getSecond()).getFirst();
    	   // Keeps the unit only when it is in the anchor's land region and its expense does not
    	   // exceed the skill limit.
    	   if(!(map.getRegion(other.getTile().getCoordinate(), true) != shipPlan || ((Integer)((Pair)((Pair) landAndShup.get(i)).getSecond()).getSecond()).intValue() > skill.getMaxRallyCost())) {
    		   rallyLand1.add(other);
    		   landMoves++;
    	   }
       }
       }
		return result;
	}

	public static Pair findRallyTowards(BrainContext u, Unit transportShip, Coordinate destinationTile, Set assignedTiles) {
		return findRally(u, transportShip, destinationTile, assignedTiles, true);
	}

	public static Pair findRallyFrom(BrainContext u, Unit transportShip, Coordinate startTile, Set assignedTiles) {
		return findRally(u, transportShip, startTile, assignedTiles, false);
	}

	/**
	 * Despite its name, maxDistance is compared with the land region id; this returns the farthest
	 * visible land tile in that region that is not near the digger, or null.
	 */
	public static Coordinate findFarthestLand(World host, GameView game, Unit digger, int maxDistance) {
		GameMap map = host.getMap();

		List closeByUnassigned = new ArrayList(64);
		digger.getSight().collect(closeByUnassigned, game, host, TileType.NORMAL_TILE);
		
		Coordinate diggerTile = digger.getTile().getCoordinate();
		Coordinate bestUnexplored = null;
		int bestDistance = Integer.MIN_VALUE;

		for (int i = 0; i < closeByUnassigned.size(); i++) {
			Coordinate unexplored = (Coordinate) closeByUnassigned.get(i);
			if (!map.getCell(unexplored).getTerrain().isLand()
					|| map.getRegion(unexplored, true) != maxDistance
					|| unexplored.isNear(diggerTile)) {
				continue;
			}
			int distance = unexplored.distanceTo(diggerTile);
			if (distance > bestDistance) {
				bestDistance = distance;
				bestUnexplored = unexplored;
			}
		}

		return bestUnexplored;
	}

	public static boolean hasLandingSite(BrainContext u, Coordinate base, int maxDistance) {
		// The shared LEFT_RIGHT_SINGLE instance is a sentinel compared by identity:
		// collectLandingSites returns it on the first qualifying direction when asked only for a
		// yes/no answer, and null otherwise, so it must never be returned from the list-building
		// path.
		return collectLandingSites(u, base, maxDistance, true) == LEFT_RIGHT_SINGLE;
	}

	public static SortableList getLandingSites(BrainContext u, Coordinate base) {
		return getLandingSitesInRegion(u, base, -1);
	}

	public static SortableList getLandingSitesInRegion(BrainContext u, Coordinate base, int minDistance) {
		return collectLandingSites(u, base, minDistance, false);
	}

	/**
	 * Walks from base in each direction across land until leaving land or the map edge; a
	 * direction counts only if it never crossed into a different land region, and the landing
	 * tile's sea region must match required when required is non-negative. With onlyCheckSingle it
	 * stops at the first hit; otherwise it returns sites with their path cost in tenths, sorted by
	 * SITE_COST_ORDER.
	 */
	private static SortableList collectLandingSites(BrainContext u, Coordinate base, int required, boolean onlyCheckSingle) {
		World host = u.getWorld();
		GameMap map = host.getMap();
		// Takes the first enabled replaceable, non-amphibious type as the prototype for path
		// costs; if no type matches, get(0) throws IndexOutOfBoundsException.
		UnitType invaderPrototype = (UnitType) getUnitTypes(host, null, null, Boolean.TRUE, null, Boolean.FALSE).get(0);
		int baseDistance = map.getRegion(base, true);

		SortableList candidates;
		if (onlyCheckSingle) {
			candidates = null;
		} else {
			candidates = new SortableList(Direction.all().length);
		}

		for (int dir = 0; dir < Direction.all().length; dir++) {
			Coordinate startMove = base;
			int moveDistance = baseDistance;

			// moveDistance is only updated while still on land, so the final water tile does not
			// overwrite the land region the walk ended in.
			while (startMove != null && map.getCell(startMove).getTerrain().isLand()) {
				if (map.hasNeighbour(startMove, Direction.all()[dir])) {
					startMove = map.getNeighbour(startMove, Direction.all()[dir]).getCoordinate();

					if (map.getCell(startMove).getTerrain().isLand()) {
						moveDistance = map.getRegion(startMove, true);
					}
				} else {
					startMove = null;
				}
			}

			// If the water tile holds a structure, step to a neighbouring tile beside the same
			// land region instead; the first direction that qualifies wins.
			if (startMove != null) {
				Unit barracks = map.getCell(startMove).getUnit(Layer.BASE);
				if (barracks != null && barracks.isStructure()) {
					for (int dir2 = 0; dir2 < Direction.all().length; dir2++) {
						if (map.hasNeighbour(startMove, Direction.all()[dir2])) {
							Coordinate reserveMove = map
									.getNeighbour(startMove,
											Direction.all()[dir2])
									.getCoordinate();
							if (isNextToRegion(map, reserveMove, baseDistance)) {
								startMove = reserveMove;
								break;
							}
						}
					}
				}
			}

			// A region mismatch on one direction only skips that direction, but a sea region
			// mismatch ends the search for all remaining directions.
			if (startMove == null || baseDistance != moveDistance) {
				continue;
			} else if (required >= 0 && required != map.getRegion(startMove, false)) {
				break;
			}

			if (onlyCheckSingle) {
				return LEFT_RIGHT_SINGLE;
			}

			// The cost runs from the landing tile back to base, and dividing by 10 gives whole
			// move units, e.g. 47 becomes 4.
			int time = u.getPathfinder().getTypeCost(invaderPrototype, u.getPlayer(), startMove.getX(),
					startMove.getY(), base.getX(), base.getY(), Integer.MAX_VALUE);
			candidates.add(new Pair(startMove, Integer.valueOf(time / 10)));
		}

		if (onlyCheckSingle) {
			return null; //negative answer
		}

		Collections.sort(candidates, SITE_COST_ORDER);

		return candidates;
	}

	/**
	 * True only for a non-land tile without a structure that touches land belonging to the
	 * required region; null or structure tiles give false.
	 */
	private static boolean isNextToRegion(GameMap map, Coordinate base, int required) {
		if (base != null) {
			Unit barracks = map.getCell(base).getUnit(Layer.BASE);
			if (barracks == null || !barracks.isStructure()) {
				if (map.getCell(base).getTerrain().isLand()) {
					return false;
				}
				for (int dir = 0; dir < Direction.all().length; dir++) {
					if (map.hasNeighbour(base, Direction.all()[dir])) {
						Coordinate reserveMove = map.getNeighbour(base, Direction.all()[dir]).getCoordinate();
						if (map.getCell(reserveMove).getTerrain().isLand()
								&& map.getRegion(reserveMove, true) == required) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Picks the landing site with the lowest skill-weighted expense: ship move cost times the move
	 * factor plus land travel cost times the food factor. For example, with ship cost 6, factor 2,
	 * land cost 3 and food factor 5, the expense is 12 + 15 = 27. With no sites, bestStart stays
	 * null and the expense stays Integer.MAX_VALUE.
	 */
	private static Pair findRally(BrainContext u, Unit transportShip, Coordinate base, Set assignedTiles, boolean towards) {
		GameMap map = u.getWorld().getMap();
		Skill skill = u.getSkill();
		Coordinate shipBase = transportShip.getTile().getCoordinate();
		int required = map.getRegion(shipBase, false);

		SortableList startTiles = getLandingSitesInRegion(u, base, required);

		Coordinate bestStart = null;
		int bestExpenses = Integer.MAX_VALUE;

		for (int i = 0; i < startTiles.size(); i++) {
			Coordinate start = (Coordinate) ((Pair) startTiles
					.get(i)).getFirst();
			// A getUnitCost of Integer.MAX_VALUE divided by 10 still gives a very large value, so
			// unreachable sites lose to any reachable one unless the factors make the
			// multiplication overflow.
			int shipMoveCost = u.getPathfinder().getUnitCost(transportShip, shipBase.getX(),
					shipBase.getY(), start.getX(), start.getY(), Integer.MAX_VALUE) / 10;
			int shipMoveExpenses = skill.getMoveCostFactor() * shipMoveCost;
			int foodCost = skill.getFoodCostFactor();
			int foodExpenses = foodCost * ((Integer) ((Pair) startTiles
					.get(i)).getSecond()).intValue();
			int expenses = shipMoveExpenses + foodExpenses;
			if (expenses < bestExpenses) {
				bestExpenses = expenses;
				bestStart = start;
			}
		}

		Coordinate bestRally = findFreeRallyTile(u, transportShip,
				bestStart, assignedTiles, required, map.getRegion(base, true),
				towards);

		return new Pair(bestRally,
				Integer.valueOf(bestExpenses));
	}

	/**
	 * Returns moveStart if it is free; otherwise it runs a depth-first search (pending is used as
	 * a stack) over water tiles of sea region plan that touch land of landPlan, skipping assigned
	 * tiles and, when towards is true, tiles the ship cannot reach. The chosen tile is added to
	 * assignedTiles, so repeated calls hand out distinct rally tiles.
	 */
	private static Coordinate findFreeRallyTile(BrainContext u, Unit transportShip, Coordinate moveStart, Set assignedTiles, int plan, int landPlan, boolean towards) {
		World host = u.getWorld();
		GameMap map = host.getMap();
		Coordinate bestRallyTile;
		if (moveStart == null) {
			bestRallyTile = null;
		} else if (!assignedTiles.contains(moveStart)) {
			bestRallyTile = moveStart;
		} else {
			bestRallyTile = null;
			ObjectArray pending = new ObjectArray(32);
			Set processed = new HashSet(32);

			pending.add(moveStart);

			while (bestRallyTile == null && pending.size() > 0) {
				// pending contains tiles to explore...
				Coordinate baseChecked = (Coordinate) pending
						.get(pending.size() - 1);
				pending.remove(pending.size() - 1);
				// A tile can be pushed more than once before it is processed, because the
				// processed check happens only when neighbours are pushed; re-visits are harmless
				// since the result stays the same.
				processed.add(baseChecked);

				// check (and remember neighbours)
				if (!map.getCell(baseChecked).getTerrain().isWater()
						|| map.getRegion(baseChecked, false) != plan) {
					continue;
				}
				boolean gidAvailable = false;
				for (int dirCheck = 0; dirCheck < Direction.all().length; dirCheck++) {
					if (map.hasNeighbour(baseChecked, Direction.all()[dirCheck])) {
						Coordinate neighbourCheck = map
								.getNeighbour(baseChecked,
										Direction.all()[dirCheck])
								.getCoordinate();
						if (map.getCell(neighbourCheck).getTerrain().isLand()
								&& map.getRegion(neighbourCheck, true) == landPlan) {
							gidAvailable = true;
							break;
						}
					}
				}
				// Only tiles that are both occupied and adjacent to the target land expand the
				// search, so the search is confined to the coastal strip next to the target land.
				if (!gidAvailable) {
					continue;
				} else  if (assignedTiles.contains(baseChecked)
						|| (towards && !transportShip.getTile().canReach(host, baseChecked))) {
					for (int dirCheck = 0; dirCheck < Direction.all().length; dirCheck++) {
						if (map.hasNeighbour(baseChecked, Direction.all()[dirCheck])) {
							Coordinate neighbourCheck = 
									map.getNeighbour(baseChecked, Direction.all()[dirCheck])
									.getCoordinate();
							if (!processed.contains(neighbourCheck)) {
								pending.add(neighbourCheck);
							}
						}
					}
				} else {
					bestRallyTile = baseChecked;
				}
			}
		}

		if (bestRallyTile != null) {
			assignedTiles.add(bestRallyTile);
		}

		return bestRallyTile;
	}
	
}
