package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.map.WorldMap;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.properties.PairList;

import java.util.List;

/**
 * Loads transportable plan units onto empty carriers whose elevation matches one of the target
 * tiles. Every path returns SUCCESS, including having no usable base, no units or no carriers.
 */
public class AssignTransport extends AbstractAssignTask {

	public static AssignTransport create() {
		return new AssignTransport();
	}
	
	public static final ObjectSerializer serializer = new AssignTransportSerializer();
	
	
	
	@Override
	public TaskResult execute(MapSelection selection, Plan plan) {		
		GameState state = selection.getPlayer();
		WorldMap map = state.getBoard();
		Genome contacts = selection.getContacts();

		// select area
		HexPosition target = plan.getTerritory(state);
		
		// check base exists
		if (!hasUsableBase(selection, plan)) {
			// not usable
			return TaskResult.SUCCESS;
		}
		
		// list of pieces for transport
		List<Unit> list = BrainUtility.findTransportableUnits(selection, plan);
		if (list.size() == 0) {
			// nothing we can board
			return TaskResult.SUCCESS;
		}
		// list of tiles where we'd like to go
		PairList<HexPosition,Integer> tiles = BrainUtility.findTargetTiles(selection, target);
		// look at carriers
		List<Unit> carriers = BrainUtility.findTransports(selection);
		while (carriers.size() > 0 && list.size() > 0) {
			// get carrier
			Unit carrier = carriers.remove(0);
			int elevation = map.getUnitHeight(carrier);
			// Only carriers with an empty garrison are considered; occupied carriers are skipped.
			if (carrier.getGarrison().size() == 0) {
				// check our target unit list
				boolean found = false;
				for (int i = 0; i < tiles.size(); i++) {
					// Compares the carrier's height with each target tile's height; at least one
					// must match.
					if (elevation == map.getHeightAt(tiles.get(i).getFirst(), false)) {
						found = true;
						break;
					}
				}
				if (found) {
					HexPosition destination = carrier.getSupply().getDestination();
					int capacity = carrier.getGarrison().getCapacity();
					// does it make sense to transport the units that are available?
					boolean flag = true; 
					// The index advances only when a candidate is rejected, since removals shift
					// the list. The loop stops when capacity runs out or a candidate has no target
					// tiles.
					for (int i = 0; flag && capacity > 0 && i < list.size(); ) {
						Unit candidate = list.get(i);
						// find closest target deployment tile for the unit (for cost comparison)
						PairList<HexPosition,Integer> capTiles = BrainUtility.findTargetTilesOf(selection, candidate.getSupply().getDestination(), elevation);
						if (capTiles.size() == 0) {
							// no target tiles for this unit
							flag = false;
							break;
						}
						// find best tile
						long best = Integer.MAX_VALUE;
						HexPosition tile = null;
						int totalCost = 0;
						for (int m = 0; m < capTiles.size(); m++) {
							// cost to deploy pawn there
							HexPosition capTile = capTiles.get(m).getFirst();
							// Path cost is divided by 10 before weighting. For example, a cost of
							// 250 gives moveCost 25, and with gene106 = 2 that weighs as 50.
							int moveCost = selection.getView().pathCost(carrier, destination.getColumn(), destination.getRow(), capTile.getColumn(), capTile.getRow(), Integer.MAX_VALUE) / 10;
							// Combined score: moveCost times gene106 plus the tile's listed value
							// times gene107; the lowest score wins.
							long cost = ((long) moveCost * contacts.getGene106()) + ((long) capTiles.get(m).getSecond() * contacts.getGene107());
							if (cost < best) {
								best = cost;
								tile = capTile;
								totalCost = moveCost;
							}
						}
						// The carrier joins the plan only once a candidate's best score fits
						// within the gene108 limit.
						if (best <= contacts.getGene108()) {
							// transport this unit
							selection.deselect(carrier);
							plan.addPiece(carrier);
							// see if it has hosted pieces
							for (int m = 0; m < carrier.getGarrison().size(); m++) {
								Unit hosted = carrier.getGarrison().get(m);
								if (selection.isSelected(hosted)) {
									// add to our plan
									selection.deselect(hosted);
									plan.addPiece(hosted);
								} else {
									// error: shouldn't have hosted units that belong to another plan...
									if (Services.getScreen().getSettings().isDebug()) {
										Log2.debug("TaskAssignTransport (" + plan + "): coding error: our transport has units hosted belonging to other plan!");
									}
								}
							}
							// remove unit from our list
							list.remove(i);
							capacity--;
							// consider other units (if we have space)
							for (int m = i; m < list.size() && capacity > 0; ) {
								Unit pawn = list.get(m);
								HexPosition position = pawn.getSupply().getDestination();
								int rawCost = selection.getView().pathCost(pawn, position.getColumn(), position.getRow(), tile.getColumn(), tile.getRow(), Integer.MAX_VALUE);
								int moveCost = rawCost / 10;
								// pathCost was passed MAX_VALUE as its limit; this check is made
								// on the cost before it is divided by 10.
								if (rawCost != Integer.MAX_VALUE) {
									// this unit can move there, cost ok?
									if ((((long) totalCost * contacts.getGene106())) + ((long) moveCost * contacts.getGene107()) <= contacts.getGene108()) {
										list.remove(m);
										capacity--;
									} else {
										m++;
									}
								} else {
									m++;
								}
							}
						} else {
							i++;
						}
					}
				} else {
					// no target tile at the carrier's elevation: stop looking at carriers
					break;
				}
			}
		}

		// done
		return TaskResult.SUCCESS;
	}
	
	
	/**
	 * Provinces that are not enabled always count as usable. Enabled provinces need a base unit at
	 * BASE elevation that has an upgrade.
	 */
	static boolean hasUsableBase(MapSelection selection, Plan plan) {
		GameState state = selection.getPlayer();
		WorldMap map = state.getBoard();
		HexPosition target = plan.getTerritory(state);
		
		// check base exists
		boolean available = true;
		if (map.getTile(target).getProvince().isEnabled()) {
			Unit base = map.getTile(target).getUnit(Elevation.BASE);
			available = (base != null && base.hasUpgrade()); 
		}
		
		return available;
	}
	
	
	@Override
	public String toString() {
		return "Assign-T";
	}	
	
}
