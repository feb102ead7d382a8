/*
 * Static helpers that the computer player's planning uses to pick units, unit types, landing sites
 * and rally tiles for sea transport. Type helpers scan the player's getWonderAt entries and sort
 * them by garrison partitions, repair flags and ability flags. Unit helpers filter the player's
 * pieces, or the MapSelection's selection, by type, owner, region and distance. Transport planning
 * runs getOverboardUnits, then getUntransportedUnits, then hasLandingSite and collectLandingSites;
 * rally planning runs findRallyPoints, then findRally, getLandingSitesInRegion and
 * findFreeRallyTile. The assignedTiles set a caller passes is written to, because each rally tile
 * found is added, so later rally calls in the same pass skip tiles already taken.
 */
package com.elrefen.app.ai.sorting;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.AttackType;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.component.ItemSlot;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.properties.ObjectArray;
import com.elvovex.lib.properties.PairList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.properties.SortableList;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BrainUtility {

	/**
	 * Marker instance that collectLandingSites returns when onlyCheckSingle finds a site;
	 * hasLandingSite tests for it by identity, so its contents never matter.
	 */
	private static final SortableList LEFT_RIGHT_SINGLE = new SortableList(1);

	/**
	 * Orders the (unit, Integer cost) pairs built in getClosestUnits.
	 */
	private static final Comparator UNIT_COST_ORDER = new IntEntryComparator();
	/**
	 * Orders the (tile, Integer cost) pairs built in collectLandingSites.
	 */
	private static final Comparator SITE_COST_ORDER = new IntEntryOrderComparator();
	/**
	 * Orders the nested (rally tile, (unit, Integer expense)) pairs built in findRallyPoints.
	 */
	private static final Comparator RALLY_COST_ORDER = new NestedIntEntryComparator();

	/**
	 * Collects the player's pieces that are aboard a host, belong to the selection's province
	 * through their battle owner, and whose getPosition() equals an entry of unassignedTiles.
	 */
	public static List getCarriedUnits(MapSelection u, List unassignedTiles) {
		GameState host = u.getPlayer();
		Province plan = u.getSettings();

		List maximumReachable = new ArrayList(plan.countUnits(host));
		for (int i = 0; i < host.getPieceCount(); i++) {
			Unit s = host.getPieceAt(i);
						
			// Only units currently carried by a host are kept.
			if (!s.getMovement().isHosted()) {
				continue;
			}
			
			if (s.hasBattle() && plan.equals(s.getBattle().getOwner())) {
				ComputerPosition schema = s.getPosition();
				// A linear scan using equals; once one entry matches, the unit is added a single
				// time and the scan stops.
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

	/**
	 * Same type filter as getCarriedUnits, but over the selection's units and with no owner or
	 * carried check.
	 */
	public static List getUnitsOfTypes(MapSelection u, List unassignedTiles) {
		List maxReachableUnassigned = new ArrayList(u.getSelectedCount());

		for (int i = 0; i < u.getSelectedCount(); i++) {
			Unit s = u.getSelected(i);
			ComputerPosition schema = s.getPosition();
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
	 * Returns selected units whose type is in reachableUnassigned and that lie within maxDistance
	 * tiles of toTile, as (unit, Integer) pairs ordered by UNIT_COST_ORDER.
	 */
	public static List getClosestUnits(MapSelection u,
			List reachableUnassigned, HexPosition toTile,
			int maxDistance, boolean maxMove) {
		// Path costs are ten per tile, so a limit of 4 tiles becomes a cost cap of 40;
		// Integer.MAX_VALUE is kept as it is to mean no cap.
		int maxCost = (maxDistance == Integer.MAX_VALUE) ? Integer.MAX_VALUE : maxDistance * 10;
		SortableList optimal = new SortableList(u.getSelectedCount());

		for (int i = 0; i < u.getSelectedCount(); i++) {
			Unit s = u.getSelected(i);
			ComputerPosition t = s.getPosition();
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
			HexPosition p = s.getMovement().getTile().getPosition();
			int unitMoveDistance = toTile.distanceTo(p);

			// Straight hex distance filters first, so the path search below only runs for units
			// that could be close enough.
			if (unitMoveDistance > maxDistance) {
				continue;
			}

			if (maxMove) {
				// A result of Integer.MAX_VALUE means no path under maxCost was found, and the
				// unit is dropped.
				int t2 = u.getView().countSteps(t, u.getSettings(), p.getColumn(), p.getRow(), toTile.getColumn(), toTile.getRow(), maxCost);
				if (t2 == Integer.MAX_VALUE) {
					continue;
				}

				// Cost is turned back into tiles with integer division, so a path cost of 37 is
				// stored as 3.
				optimal.add(new Pair(s, Integer.valueOf(t2 / 10)));
			} else {
				// Without maxMove the straight hex distance is the stored cost.
				optimal.add(new Pair(s, Integer.valueOf(unitMoveDistance)));
			}
		}

		Collections.sort(optimal, UNIT_COST_ORDER);

		return optimal.toList();
	}

	/**
	 * Like getUnitsOfTypes, but over the pieces held by the plan instead of the selection.
	 */
	public static List getHoldUnitsOfTypes(MapSelection u, Plan hold, List unassignedTiles) {
		List result = new ArrayList(hold.pieceCount());

		for (int i = 0; i < hold.pieceCount(); i++) {
			Unit s = hold.getPiece(u.getPlayer(), i);
			ComputerPosition p = s.getPosition();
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
	 * Picks the types that carry units on the base layer only: each needs supply and a garrison,
	 * at least one BASE partition that is an outpost with neither wall nor road, and no UPPER
	 * partition.
	 */
	public static List getTransportTypes(GameState host) {
		List transports = new ArrayList(4);
		for (int i = 0; i < host.getWonderCount(); i++) {
			ComputerPosition schema = host.getWonderAt(i);
			if (!schema.hasSupply() || !schema.hasGarrison()) {
				continue;
			}
			boolean transport = false;
			for (int j = 0; j < schema.getGarrison().getPartitionCount(); j++) {
				ItemSlot r = schema.getGarrison().getPartition(j);
				// Meeting a qualifying BASE partition only sets the flag; later partitions can
				// still clear it.
				if (r.getItemType() == Elevation.BASE && r.getOutpost()
						&& !r.getWall() && !r.getRoad()) {
					transport = true;
				}
				// An UPPER partition anywhere clears the flag and ends the scan, so such a type is
				// rejected even when a BASE outpost came earlier.
				if (r.getItemType() == Elevation.UPPER) {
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

	/**
	 * Types with supply and a garrison that have at least one UPPER partition.
	 */
	public static List getUpperLayerTypes(GameState host) {
		List transports = new ArrayList(4);
		for (int i = 0; i < host.getWonderCount(); i++) {
			ComputerPosition schema = host.getWonderAt(i);
			if (!schema.hasSupply() || !schema.hasGarrison()) {
				continue;
			}

			boolean hasUpperEffect = false;
			for (int j = 0; j < schema.getGarrison().getPartitionCount(); j++) {
				ItemSlot r = schema.getGarrison().getPartition(j);
				if (r.getItemType() == Elevation.UPPER) {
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
	 * replaceable is whether the type may be on land (its earth ability), amphibious whether it
	 * may be on coastal water (its beach ability).
	 */
	public static List getUnitTypes(GameState host, Boolean buildSkipGroups, Boolean overwrite, Boolean replaceable, Boolean constructor, Boolean amphibious) {
		List transports = new ArrayList(host.getWonderCount());
		for (int i = 0; i < host.getWonderCount(); i++) {
			ComputerPosition schema = host.getWonderAt(i);
			if (!schema.hasSupply()) {
				continue;
			}
			boolean offense = schema.hasRepair() && schema.getRepair().hasOffense();
			// Since && binds tighter than ||, each clause reads "filter given and value differs";
			// one failing clause rejects the type. Offense and defense count as false when the
			// type has no repair component.
			if (buildSkipGroups != null && buildSkipGroups.booleanValue() != offense
					|| overwrite != null && overwrite.booleanValue() != (schema.hasRepair() && schema.getRepair().hasDefense()) || replaceable != null
					&& replaceable.booleanValue() != schema.getAbility().hasEarth() || constructor != null
					&& constructor.booleanValue() != schema.getSupply().canCamp() || amphibious != null
					&& amphibious.booleanValue() != schema.getAbility().hasBeach()) {
				continue;
			}

			transports.add(schema);
		}
		return transports;
	}

	/**
	 * Starts from the plan's units that are out of the plan territory's land region, and removes
	 * as many as the plan's empty transports could carry to a landing site; what remains still
	 * needs a ride.
	 */
	public static List getUntransportedUnits(MapSelection u, Plan hold) {
		GameState host = u.getPlayer();
		WorldMap map = host.getBoard();

		// getOverboardUnits returns a new list, so removing from it below leaves no trace
		// elsewhere.
		List reachableUnassigned = getOverboardUnits(u, hold);
		List transportSchemas = getTransportTypes(host);
		if(transportSchemas.size() == 0 && Services.getScreen().getSettings().isDebug()) {
			Log2.debug("BrainUtility: no transport schemas found (seriously broken?).");
		}
		
		for (int i = 0; i < hold.pieceCount(); i++) {
			Unit s = hold.getPiece(host, i);
			// Only empty transport-type pieces count; a ship that already carries any unit is
			// skipped.
			if (!transportSchemas.contains(s.getPosition())) {
				continue;
			} else if (s.getGarrison().getUnitCount() != 0) {
				continue;
			}
			int requiredLoad = s.getGarrison().getHosting().getHostableMax();
			// The ship's own region is passed on to hasLandingSite as the sea region that a site
			// must lie in.
			int shipRegion = map.getUnitHeight(s);

			if (requiredLoad <= 0) {
				continue;
			}

			// k only moves on when nothing is removed, because remove shifts later units down.
			// With capacity 2 and [a, b, c] where a and c have sites: a is removed (k stays 0), b
			// is kept (k becomes 1), c is removed, leaving [b].
			for (int k = 0; k < reachableUnassigned.size() && requiredLoad > 0;) {
				if (hasLandingSite(u, ((Unit) reachableUnassigned.get(k)).getMovement().getTile().getPosition(),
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
	 * Lists the plan's pieces that stand outside the land region of the plan's territory.
	 */
	public static List getOverboardUnits(MapSelection u, Plan hold) {
		GameState host = u.getPlayer();
		WorldMap map = host.getBoard();
		List overboardable = new ArrayList(hold.pieceCount());
		// Land region of the territory tile; units whose getUnitHeight equals it are already in
		// place.
		int holdPlayerId = map.getTileHeight(hold.getTerritory(host), true);
		for (int i = 0; i < hold.pieceCount(); i++) {
			Unit s = hold.getPiece(host, i);
			// Keeps only units on terrain that is water-based while being neither land nor water;
			// all others are skipped.
			if (!s.getMovement().getTile().getTerrain().isWaterBased() || s.getMovement().getTile().getTerrain().isLand() || s.getMovement().getTile().getTerrain().isWater()) {
				continue;
			}
			Unit invader = s.getMovement().getHost();
			// When the unit's host is itself hosted and is held by this plan, the list built so
			// far is returned at once and later pieces are not examined; otherwise the case is
			// only logged in debug mode and the unit is still checked.
			if (invader != null && invader.getMovement().isHosted()) {
				if (hold.containsPiece(invader)) {
					return overboardable;
				} else if (Services.getScreen().getSettings().isDebug()) {
					Log2.debug("BrainUtility: coding error: our capturer is hosted in host not assigned to our plan!");
				}
			}

			int playerId = map.getUnitHeight(s);
			if (playerId == holdPlayerId) {
				continue;
			}

			overboardable.add(s);
		}

		return overboardable;
	}

	public static List getTransports(MapSelection u) {
		List transportSchemas = getTransportTypes(u.getPlayer());
		
		if(transportSchemas.size() == 0 && Services.getScreen().getSettings().isDebug()) {
			Log2.debug("BrainUtility: no transport schemas found (seriously broken?).");
		}
		
		return getUnitsOfTypes(u, transportSchemas);
	}

	public static List getHoldTransports(MapSelection u, Plan hold) {
		List transportSchemas = getTransportTypes(u.getPlayer());
		
		if(transportSchemas.size() == 0 && Services.getScreen().getSettings().isDebug()) {
			Log2.debug("BrainUtility: no transport schemas found (seriously broken?).");
		}
		
		return getHoldUnitsOfTypes(u, hold, transportSchemas);
	}

	/**
	 * Among beach-capable types, returns the one with the largest hostable maximum, or null if
	 * none can use a beach.
	 */
	public static ComputerPosition getBestAmphibiousType(MapSelection u, List transports) {
		int maxHeal = Integer.MIN_VALUE;
		ComputerPosition healer = null;
		for (int i = 0; i < transports.size(); i++) {
			ComputerPosition schema = (ComputerPosition) transports.get(i);
			if (!schema.getAbility().hasBeach()) {
				continue;
			}

			int heal = schema.getGarrison().getHostableMax();
			// Ties keep the earlier type: with capacities 2, 4, 4 the first 4 wins.
			if (heal <= maxHeal) {
				continue;
			}
			maxHeal = heal;
			healer = (ComputerPosition) transports.get(i);
		}

		return healer;
	}

	/**
	 * Own pieces that have an upgrade, matched to the province through their battle owner.
	 */
	public static List getOwnStructures(MapSelection u) {
		GameState host = u.getPlayer();
		Province plan = u.getSettings();

		List reachableUnassigned = new ArrayList(host.getPieceCount());
		for (int i = 0; i < host.getPieceCount(); i++) {
			Unit s = host.getPieceAt(i);
			if (!s.hasUpgrade()) {
				continue;
			}
			if (plan.equals(s.getBattle().getOwner())) {
				reachableUnassigned.add(s);
			}
		}

		return reachableUnassigned;
	}

	/**
	 * Builds the target list: revealed, unhosted pieces with a battle component that are either
	 * owned by a province at war with ours or ownerless.
	 */
	public static List getEnemyUnits(MapSelection u) {
		GameState host = u.getPlayer();
		Province plan = u.getSettings();

		List unassigned = new ArrayList(host.getPieceCount());
		for (int i = 0; i < host.getPieceCount(); i++) {
			Unit s = host.getPieceAt(i);
			
			if(s.getMovement().isHosted()) {
				continue;
			}
			
			if (s.hasBattle() && s.getBattle().isRevealed()) {
				// Owned pieces count only when the owner is not us and the relation is AT_WAR; any
				// other status skips them.
				if(s.getBattle().hasOwner()) {
				if(plan.equals(s.getBattle().getOwner())) {
					continue;
				} else {
					if(plan.getRelations().getStatusWith(s.getBattle().getOwner()) != DiplomacyStatus.AT_WAR) {
						continue;
					}
				}
				} else {
					// Ownerless pieces are left out at CASUAL difficulty and included at every
					// other difficulty.
					if(u.getCache() == com.elvovex.lib.players.AiDifficulty.CASUAL) {
						continue;
					}
				}
				unassigned.add(s);
			}
		}

		return unassigned;
	}

	/**
	 * Keeps, in order, the types of group that the unit can produce.
	 */
	public static List getAcceptingTypes(GameState host, Unit s, List group) {
		List matches = new ArrayList(group.size());
		for (int i = 0; i < group.size(); i++) {
			ComputerPosition t = (ComputerPosition) group.get(i);
			if (canProduce(host, t, s)) {
				matches.add(t);
			}
		}
		return matches;
	}

	public static Pair findClosestUnitForType(MapSelection u, HexPosition toTile, AttackType attackType, ComputerPosition t) {
		return findClosestUnitForTypes(u, toTile, attackType, Arrays.asList(t));
	}

	/**
	 * Finds the own unit, or unit on own land, that can produce one of the types and is closest to
	 * toTile; returns it with its cost, or null when the type list is empty or nothing qualifies.
	 */
	public static Pair findClosestUnitForTypes(MapSelection u, HexPosition toTile, AttackType attackType, List invaders) {
		if (invaders.size() == 0) {
			return null;
		}

		GameState host = u.getPlayer();
		Province plan = u.getSettings();

		// The first type decides whether land or water regions are compared for every type in the
		// list.
		boolean transport = ((ComputerPosition) invaders.get(0)).getAbility().hasEarth();
		int invadePlanMove = host.getBoard().getTileHeight(toTile, transport);

		List reachableUnassigned = new ArrayList(plan.countCities(host) * 2);
		for (int i = 0; i < host.getPieceCount(); i++) {
			Unit s = host.getPieceAt(i);
			// Units on tiles the province cannot access, and carried units, are never candidates.
			if (!s.getMovement().getTile().isAccessibleFrom(plan) || s.getMovement().isHosted()) {
				continue;
			}

			// Except for INDIRECT attacks, a unit must be in the same region as the target.
			if ((attackType != AttackType.INDIRECT && invadePlanMove != host.getBoard().getTileHeight(s.getMovement().getTile().getPosition(), transport))) {
				continue;
			}

			// A unit counts as ours by its battle owner, or, if it has no battle component, by the
			// owner of the tile it stands on.
			if (s.hasBattle() && plan.equals(s.getBattle().getOwner())
					|| !s.hasBattle() && s.getMovement().getTile().hasOwner()
							&& plan.equals(s.getMovement().getTile().resolveOwner(host))) {
				for (int k = 0; k < invaders.size(); k++) {
					if (canProduce(host, (ComputerPosition) invaders.get(k), s)) {
						reachableUnassigned.add(s);
						break;
					}
				}
			}
		}
		Collections.sort(reachableUnassigned, new ChromosomeComparator(toTile));
	
		Unit bestTile = null;
		int sumDistance = Integer.MAX_VALUE;
		for (int i = 0; i < reachableUnassigned.size(); i++) {
			Unit s = (Unit) reachableUnassigned.get(i);
			HexPosition ourTile = s.getMovement().getTile().getPosition();

				// Start with straight distance in cost units (ten per tile), so 3 tiles gives 30.
				int distance = (ourTile.distanceTo(toTile) * 10);
				if(distance < sumDistance) {
					// Only DIRECT_EXACT attacks replace this with a real path cost, and only for
					// units that already beat the best so far.
					if(attackType == AttackType.DIRECT_EXACT) {
						// With three or more candidates, one setTarget call prepares the view and
						// getStepCost reads each unit's cost from it; with fewer, a separate
						// countSteps runs per unit.
						if(reachableUnassigned.size() >= 3) {
						u.getView().setTarget(toTile.getColumn(), toTile.getRow(), ((ComputerPosition) invaders.get(0)).getAbility().hasEarth());
						int pathCost = u.getView().getStepCost(ourTile.getColumn(), ourTile.getRow());
						if(pathCost != Integer.MAX_VALUE) {
							distance = pathCost * 10;
						} else {
							distance = Integer.MAX_VALUE;
						}
						} else {
							// Unlike the branch above, this cost is used as countSteps returns it,
							// without multiplying by ten.
							distance = u.getView().countSteps((ComputerPosition) invaders.get(0), u.getSettings(), ourTile.getColumn(), ourTile.getRow(), toTile.getColumn(), toTile.getRow(), Integer.MAX_VALUE);
						}
					}
				// Checked again because the path cost may now exceed the best, or be
				// Integer.MAX_VALUE when unreachable.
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

	/**
	 * Same ownership rule as findClosestUnitForTypes, but with no region, access or carried filter
	 * and no sorting.
	 */
	public static List getAcceptedUnits(MapSelection u, List closeInvaders) {
		GameState host = u.getPlayer();
		Province plan = u.getSettings();

		List playerSchemas = new ArrayList(32);
		for (int i = 0; i < host.getPieceCount(); i++) {
			Unit s = host.getPieceAt(i);
			if (s.hasBattle() && plan.equals(s.getBattle().getOwner()) || !s.hasBattle()
					&& s.getMovement().getTile().hasOwner()
					&& plan.equals(s.getMovement().getTile().resolveOwner(host))) {
				for (int j = 0; j < closeInvaders.size(); j++) {
					if (canProduce(host, (ComputerPosition) closeInvaders.get(j), s)) {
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
	 * HexDirection.getAll() order, or null if there is none.
	 */
	public static HexPosition findNeighbourInRegion(GameState host, PathFinder game, Unit player, HexPosition target) {
		WorldMap map = host.getBoard();
		// The unit's land region, compared with each neighbour's land region below.
		int plan = map.getUnitHeight(player);
		for (int dir = 0; dir < HexDirection.getAll().length; dir++) {
			if (!map.isNeighborInBounds(target, HexDirection.getAll()[dir])) {
				continue; //no neighbour
			}
			HexPosition neighbour = map.getNeighbor(target, HexDirection.getAll()[dir]).getPosition();
			if (map.getTileHeight(neighbour, true) != plan) {
				continue;
			}
			return neighbour;
		}
		return null;
	}

	/**
	 * Ranks the land units by rally expense, takes the cheapest as the anchor, then adds others in
	 * the same land region whose expense is within skill.getGene92(), until the current load
	 * plus the chosen units reaches capacity. It returns the rally tile paired with the chosen
	 * units, or null if the ship is full or no unit has a rally point.
	 */
	public static Pair findRallyPoints(MapSelection u, Unit transportShip, List rallyLand, Set assignedTiles) {
		
       WorldMap map = u.getPlayer().getBoard();
       Genome skill = u.getContacts();
       
       // Load is the number of units aboard now, capacity the most it can host.
       int load = transportShip.getGarrison().getUnitCount();
       int capacity = transportShip.getGarrison().getHosting().getHostableMax();
       
       if(load >= capacity) {
    	   return null; //already full or over the capacity limit
       }
       
       //choose best concentration point
       SortableList landAndShup = new SortableList(rallyLand.size());
       for(int i=0; i<rallyLand.size(); i++) {
    	   Unit landSchema = (Unit) rallyLand.get(i);
    	   // Each call may add a rally tile to assignedTiles, even for units that are not chosen
    	   // in the end.
    	   Pair landRallyAndDistance = findRally(u, transportShip, landSchema.getMovement().getTile().getPosition(), assignedTiles, true);
    	   if(landRallyAndDistance == null || landRallyAndDistance.getFirst() == null) {
    		   continue;
    	   }
    	   // A null result or a null rally tile drops the unit; the expense is copied into a new
    	   // Integer in the inner pair.
    	   landAndShup.add(new Pair(landRallyAndDistance.getFirst(), new Pair(landSchema, Integer.valueOf(((Integer)landRallyAndDistance.getSecond()).intValue()))));
       }
       if(landAndShup.size() == 0) {
    	   return null;
       }
       Collections.sort(landAndShup, RALLY_COST_ORDER);
       
       Pair landAndShupAndRally = (Pair) landAndShup.get(0);
       
       // The anchor's rally tile is shared by all chosen units; the others' own rally tiles are
       // ignored.
       List rallyLand1 = new ArrayList(capacity - load);
       Unit landUnit = (Unit)((Pair) landAndShupAndRally.getSecond()).getFirst();
       rallyLand1.add(landUnit);
       Pair result = new Pair(landAndShupAndRally.getFirst(), rallyLand1);
       
       //get others if any
       int landMoves = load + 1;
       // landMoves already counts the anchor: with load 1 and capacity 4, the anchor brings it to
       // 2, so at most two more units join.
       if(landAndShup.size() >= 2) {
       int shipPlan = map.getUnitHeight(landUnit);
       for(int i=1; landMoves<capacity && i<landAndShup.size(); i++) {
    	   Unit other = (Unit) ((Pair)((Pair) landAndShup.get(i)).getSecond()).getFirst();
    	   // The double negative means a unit joins only when its land region equals the anchor's
    	   // and its expense is at most getGene92().
    	   if(!(map.getTileHeight(other.getMovement().getTile().getPosition(), true) != shipPlan || ((Integer)((Pair)((Pair) landAndShup.get(i)).getSecond()).getSecond()).intValue() > skill.getGene92())) {
    		   rallyLand1.add(other);
    		   landMoves++;
    	   }
       }
       }
		return result;
	}

	public static Pair findRallyTowards(MapSelection u, Unit transportShip, HexPosition destinationTile, Set assignedTiles) {
		return findRally(u, transportShip, destinationTile, assignedTiles, true);
	}

	public static Pair findRallyFrom(MapSelection u, Unit transportShip, HexPosition startTile, Set assignedTiles) {
		return findRally(u, transportShip, startTile, assignedTiles, false);
	}

	/**
	 * Returns the farthest visible land tile in the land region landRegion that is not near the
	 * digger, or null.
	 */
	public static HexPosition findFarthestLand(GameState host, PathFinder game, Unit digger, int landRegion) {
		WorldMap map = host.getBoard();

		List closeByUnassigned = new ArrayList(64);
		// Fills the list with the digger's NORMAL_TILE highlights; only those tiles are
		// candidates.
		digger.getSupply().collectHighlights(closeByUnassigned, game, host, HighlightType.NORMAL_TILE);
		
		HexPosition diggerTile = digger.getMovement().getTile().getPosition();
		HexPosition bestUnexplored = null;
		int bestDistance = Integer.MIN_VALUE;

		for (int i = 0; i < closeByUnassigned.size(); i++) {
			HexPosition unexplored = (HexPosition) closeByUnassigned.get(i);
			// Rejects non-land tiles, tiles in another land region, and tiles within one step of
			// the digger.
			if (!map.getTileAt(unexplored).getTerrain().isLand()
					|| map.getTileHeight(unexplored, true) != landRegion
					|| unexplored.distanceTo(diggerTile) <= 1) {
				continue;
			}
			int distance = unexplored.distanceTo(diggerTile);
			// Strict greater-than keeps the first tile found at the largest distance.
			if (distance > bestDistance) {
				bestDistance = distance;
				bestUnexplored = unexplored;
			}
		}

		return bestUnexplored;
	}

	public static boolean hasLandingSite(MapSelection u, HexPosition base, int maxDistance) {
		// The boolean form of collectLandingSites stops at the first site whose sea region equals
		// maxDistance.
		return collectLandingSites(u, base, maxDistance, true) == LEFT_RIGHT_SINGLE;
	}

	public static SortableList getLandingSites(MapSelection u, HexPosition base) {
		// A region of -1 turns off the sea region filter in collectLandingSites.
		return getLandingSitesInRegion(u, base, -1);
	}

	public static SortableList getLandingSitesInRegion(MapSelection u, HexPosition base, int minDistance) {
		return collectLandingSites(u, base, minDistance, false);
	}

	/**
	 * For each hex direction, walks from base across land to the first non-land tile; that tile is
	 * a landing site when the walked land stays in base's land region and, if required is 0 or
	 * more, the tile's sea region equals required.
	 */
	private static SortableList collectLandingSites(MapSelection u, HexPosition base, int required, boolean onlyCheckSingle) {
		GameState host = u.getPlayer();
		WorldMap map = host.getBoard();
		// Uses the first type that may stand on land but not on coast as the unit whose path cost
		// is measured; at least one such type must exist, or get(0) throws.
		ComputerPosition invaderPrototype = (ComputerPosition) getUnitTypes(host, null, null, Boolean.TRUE, null, Boolean.FALSE).get(0);
		int baseDistance = map.getTileHeight(base, true);

		SortableList candidates;
		if (onlyCheckSingle) {
			candidates = null;
		} else {
			candidates = new SortableList(HexDirection.getAll().length);
		}

		for (int dir = 0; dir < HexDirection.getAll().length; dir++) {
			HexPosition startMove = base;
			int moveDistance = baseDistance;

			// Ends on the first non-land tile, or with null when the walk leaves the map.
			while (startMove != null && map.getTileAt(startMove).getTerrain().isLand()) {
				if (map.isNeighborInBounds(startMove, HexDirection.getAll()[dir])) {
					startMove = map.getNeighbor(startMove, HexDirection.getAll()[dir]).getPosition();

					if (map.getTileAt(startMove).getTerrain().isLand()) {
						// Tracks the land region of the last land tile crossed. Going land(5),
						// land(5), water keeps 5 and the site is accepted; land(5), land(7), water
						// ends with 7 and the direction is rejected.
						moveDistance = map.getTileHeight(startMove, true);
					}
				} else {
					startMove = null;
				}
			}

			if (startMove != null) {
				// A base-layer unit with an upgrade on the end tile moves the site to the first
				// neighbour that isNextToRegion accepts; if none fits, the tile stays as it is.
				Unit barracks = map.getTileAt(startMove).getUnitFor(Elevation.BASE);
				if (barracks != null && barracks.hasUpgrade()) {
					for (int dir2 = 0; dir2 < HexDirection.getAll().length; dir2++) {
						if (map.isNeighborInBounds(startMove, HexDirection.getAll()[dir2])) {
							HexPosition reserveMove = map.getNeighbor(startMove,
											HexDirection.getAll()[dir2])
									.getPosition();
							if (isNextToRegion(map, reserveMove, baseDistance)) {
								startMove = reserveMove;
								break;
							}
						}
					}
				}
			}

			// A land or sea region mismatch on one direction only skips that direction.
			if (startMove == null || baseDistance != moveDistance) {
				continue;
			} else if (required >= 0 && required != map.getTileHeight(startMove, false)) {
				continue;
			}

			// The first valid direction is enough for the yes/no check, so no path cost is
			// computed.
			if (onlyCheckSingle) {
				return LEFT_RIGHT_SINGLE;
			}

			// Path cost from the site back to base, stored in tiles: 53 becomes 5.
			int time = u.getView().countSteps(invaderPrototype, u.getSettings(), startMove.getColumn(),
					startMove.getRow(), base.getColumn(), base.getRow(), Integer.MAX_VALUE);
			candidates.add(new Pair(startMove, Integer.valueOf(time / 10)));
		}

		if (onlyCheckSingle) {
			return null; //negative answer
		}

		Collections.sort(candidates, SITE_COST_ORDER);

		return candidates;
	}

	/**
	 * True only for a tile without an upgraded base-layer unit that is not land and touches a land
	 * tile of region required.
	 */
	private static boolean isNextToRegion(WorldMap map, HexPosition base, int required) {
		if (base != null) {
			Unit barracks = map.getTileAt(base).getUnitFor(Elevation.BASE);
			if (barracks == null || !barracks.hasUpgrade()) {
				if (map.getTileAt(base).getTerrain().isLand()) {
					return false;
				}
				for (int dir = 0; dir < HexDirection.getAll().length; dir++) {
					if (map.isNeighborInBounds(base, HexDirection.getAll()[dir])) {
						HexPosition reserveMove = map.getNeighbor(base, HexDirection.getAll()[dir]).getPosition();
						if (map.getTileAt(reserveMove).getTerrain().isLand()
								&& map.getTileHeight(reserveMove, true) == required) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Chooses the landing site near base that minimises getGene90() times the ship's path to it
	 * plus getGene91() times the site's cost, then finds a free rally tile there.
	 */
	private static Pair findRally(MapSelection u, Unit transportShip, HexPosition base, Set assignedTiles, boolean towards) {
		WorldMap map = u.getPlayer().getBoard();
		Genome skill = u.getContacts();
		HexPosition shipBase = transportShip.getMovement().getTile().getPosition();
		// Sea region of the ship's tile; only sites in this region are considered.
		int required = map.getTileHeight(shipBase, false);

		SortableList startTiles = getLandingSitesInRegion(u, base, required);

		HexPosition bestStart = null;
		int bestExpenses = Integer.MAX_VALUE;

		for (int i = 0; i < startTiles.size(); i++) {
			HexPosition start = (HexPosition) ((Pair) startTiles
					.get(i)).getFirst();
			// A getUnitCost of Integer.MAX_VALUE divided by 10 still gives a very large value, so
			// unreachable sites lose to any reachable one; the expense is summed as a long so the
			// multiplication cannot overflow.
			int shipMoveCost = u.getView().countSteps(transportShip, shipBase.getColumn(),
					shipBase.getRow(), start.getColumn(), start.getRow(), Integer.MAX_VALUE) / 10;
			long shipMoveExpenses = (long) skill.getGene90() * shipMoveCost;
			int foodCost = skill.getGene91();
			long foodExpenses = (long) foodCost * ((Integer) ((Pair) startTiles
					.get(i)).getSecond()).intValue();
			long expenses = shipMoveExpenses + foodExpenses;
			// Example: gene90 3, ship cost 40 (4 tiles), gene91 2, site cost 5 gives 12 + 10 = 22.
			if (expenses < bestExpenses) {
				bestExpenses = (int) expenses;
				bestStart = start;
			}
		}

		// With no site, bestStart is null, and the result is (null, Integer.MAX_VALUE).
		HexPosition bestRally = findFreeRallyTile(u, transportShip,
				bestStart, assignedTiles, required, map.getTileHeight(base, true),
				towards);

		return new Pair(bestRally,
				Integer.valueOf(bestExpenses));
	}

	/**
	 * Returns moveStart when it is not yet assigned; otherwise searches outward from it for a
	 * water tile in sea region plan that touches land of region landPlan, is not assigned and,
	 * when towards is set, is reachable by the ship.
	 */
	private static HexPosition findFreeRallyTile(MapSelection u, Unit transportShip, HexPosition moveStart, Set assignedTiles, int plan, int landPlan, boolean towards) {
		GameState host = u.getPlayer();
		WorldMap map = host.getBoard();
		HexPosition bestRallyTile;
		if (moveStart == null) {
			bestRallyTile = null;
		} else if (!assignedTiles.contains(moveStart)) {
			bestRallyTile = moveStart;
		} else {
			bestRallyTile = null;
			ObjectArray pending = new ObjectArray(32);
			Set processed = new HashSet(32);

			pending.add(moveStart);

			// Taking from the end of pending makes this a depth-first search; a tile may be queued
			// more than once, since it is marked processed only when taken.
			while (bestRallyTile == null && pending.size() > 0) {
				// pending contains tiles to explore...
				HexPosition baseChecked = (HexPosition) pending
						.get(pending.size() - 1);
				pending.remove(pending.size() - 1);
				processed.add(baseChecked);

				// check (and remember neighbours)
				if (!map.getTileAt(baseChecked).getTerrain().isWater()
						|| map.getTileHeight(baseChecked, false) != plan) {
					continue;
				}
				// Tiles that do not touch the target land region are dropped without expanding, so
				// the search only spreads along that coast.
				boolean gidAvailable = false;
				for (int dirCheck = 0; dirCheck < HexDirection.getAll().length; dirCheck++) {
					if (map.isNeighborInBounds(baseChecked, HexDirection.getAll()[dirCheck])) {
						HexPosition neighbourCheck = map.getNeighbor(baseChecked,
										HexDirection.getAll()[dirCheck])
								.getPosition();
						if (map.getTileAt(neighbourCheck).getTerrain().isLand()
								&& map.getTileHeight(neighbourCheck, true) == landPlan) {
							gidAvailable = true;
							break;
						}
					}
				}
				if (!gidAvailable) {
					continue;
				} else  if (assignedTiles.contains(baseChecked)
						|| (towards && !transportShip.getMovement().canReachTile(host, map.getTileAt(baseChecked)))) {
					// Only a coastal tile that is taken or unreachable is expanded, so the search
					// stops at the first usable tile.
					for (int dirCheck = 0; dirCheck < HexDirection.getAll().length; dirCheck++) {
						if (map.isNeighborInBounds(baseChecked, HexDirection.getAll()[dirCheck])) {
							HexPosition neighbourCheck = 
									map.getNeighbor(baseChecked, HexDirection.getAll()[dirCheck])
									.getPosition();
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
			// Reserving the tile makes later calls with the same set pick a different one.
			assignedTiles.add(bestRallyTile);
		}

		return bestRallyTile;
	}
	
	/**
	 * True when the unit may build or use units of the type, as the type's transport component
	 * rules.
	 */
	private static boolean canProduce(GameState host, ComputerPosition type, Unit unit) {
		return type.hasTransport() && type.getTransport().canUse(host, unit);
	}

	//// THE NAMES THE PLANS, TASKS AND THE TURN PLANNER USE ////

	public static List findCarriedUnits(MapSelection u, List types) {
		// The methods from here on only forward to the ones above.
		return getCarriedUnits(u, types);
	}

	/** The selected units of the given types. */
	public static List findApplicableUnits(MapSelection u, List types) {
		return getUnitsOfTypes(u, types);
	}

	/** The own units, or units on own land, that can produce one of the types. */
	public static List findMatchingUnits(MapSelection u, List types) {
		return getAcceptedUnits(u, types);
	}

	public static List filterSchemas(GameState host, Boolean buildSkipGroups, Boolean overwrite, Boolean replaceable, Boolean constructor, Boolean amphibious) {
		return getUnitTypes(host, buildSkipGroups, overwrite, replaceable, constructor, amphibious);
	}

	public static List findBaseOnlySchemas(GameState host, Boolean buildSkipGroups, Boolean overwrite, Boolean replaceable, Boolean constructor, Boolean amphibious) {
		// Same call and arguments as filterSchemas; both give identical results.
		return getUnitTypes(host, buildSkipGroups, overwrite, replaceable, constructor, amphibious);
	}

	/** The transport types: carriers for the base layer only. */
	public static List findBaseOnlySchemas(GameState host) {
		return getTransportTypes(host);
	}

	public static List findUpperSchemas(GameState host) {
		return getUpperLayerTypes(host);
	}

	public static List findTargetsInRange(MapSelection u, List types, HexPosition toTile, int maxDistance, boolean maxMove) {
		return getClosestUnits(u, types, toTile, maxDistance, maxMove);
	}

	public static List findTransportableUnits(MapSelection u, Plan hold) {
		return getUntransportedUnits(u, hold);
	}

	public static List findCapturers(MapSelection u, Plan hold) {
		return getOverboardUnits(u, hold);
	}

	public static List findTransports(MapSelection u) {
		return getTransports(u);
	}

	public static List findPlanTransports(MapSelection u, Plan hold) {
		return getHoldTransports(u, hold);
	}

	public static ComputerPosition findTopSchema(MapSelection u, List transports) {
		return getBestAmphibiousType(u, transports);
	}

	public static List findPlacedUnits(MapSelection u) {
		return getOwnStructures(u);
	}

	public static List findHostileUnits(MapSelection u) {
		return getEnemyUnits(u);
	}

	public static List findTargets(MapSelection u) {
		// Same result as findHostileUnits.
		return getEnemyUnits(u);
	}

	public static List filterApplicable(GameState host, Unit s, List types) {
		return getAcceptingTypes(host, s, types);
	}

	public static Pair planDeliveryWith(MapSelection u, HexPosition toTile, AttackType attackType, ComputerPosition t) {
		return findClosestUnitForType(u, toTile, attackType, t);
	}

	public static Pair planDelivery(MapSelection u, HexPosition toTile, AttackType attackType, List types) {
		return findClosestUnitForTypes(u, toTile, attackType, types);
	}

	public static HexPosition findNeighbourTile(GameState host, PathFinder game, Unit unit, HexPosition target) {
		return findNeighbourInRegion(host, game, unit, target);
	}

	public static Pair planGroupRoute(MapSelection u, Unit transportShip, List rallyLand, Set assignedTiles) {
		return findRallyPoints(u, transportShip, rallyLand, assignedTiles);
	}

	public static Pair planRoute(MapSelection u, Unit transportShip, HexPosition destinationTile, Set assignedTiles) {
		return findRallyTowards(u, transportShip, destinationTile, assignedTiles);
	}

	public static Pair planRouteUnchecked(MapSelection u, Unit transportShip, HexPosition startTile, Set assignedTiles) {
		return findRallyFrom(u, transportShip, startTile, assignedTiles);
	}

	/** The landing sites around base with their cost, cheapest first. */
	public static PairList findTargetTiles(MapSelection u, HexPosition base) {
		return toPairList(getLandingSites(u, base));
	}

	/** The landing sites around base whose sea region is the given one. */
	public static PairList findTargetTilesOf(MapSelection u, HexPosition base, int region) {
		return toPairList(getLandingSitesInRegion(u, base, region));
	}

	/**
	 * Copies the elements in their order into a new PairList.
	 */
	private static PairList toPairList(List sites) {
		PairList list = new PairList(sites.size());
		for (int i = 0; i < sites.size(); i++) {
			list.add(sites.get(i));
		}
		return list;
	}

}
