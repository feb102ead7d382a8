/*
 * Picks an improved tile for a harvest plan and returns a fixed task list that assigns or builds
 * harvesters, arranges transport, loads, moves, clears and waits. The player's wonder positions
 * with harvest-capable cargo define which improvements can be harvested. The units applicable to
 * them are matched to tiles by cargo improvement, tile height and whether the position's transport
 * can carry them. The cheapest match by distance wins, and targets of other harvest plans are
 * skipped. checkCompletion judges the stored location by its current owner and by whether any
 * piece is still a harvester.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.task.AssignHarvesters;
import com.elrefen.app.task.AssignTransport;
import com.elrefen.app.task.BuildHarvesters;
import com.elrefen.app.task.ClearNonHosted;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.task.WaitTaskB;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HarvestPlan extends Plan {

  // ** Serializer. **
  
  public final static ObjectSerializer serializer = new HarvestPlanSerializer();  
  
    
  // ** Fields. **

  HexPosition location;
  
  
  // ** Constructors. **

  public static HarvestPlan create() {
    return new HarvestPlan();
  }
  
  HarvestPlan() {
  }

  
  // ** Override Plan. **
  
  @Override
  protected List collectPieces(MapSelection selection) {
    // Clearing also makes getTerritory return null, so this plan's previous target is not added to
    // its own blocked set.
    this.location = null; // retry from scratch (must find a new location)
    
    // find territory...
    GameState player = selection.getPlayer();
    WorldMap map = player.getBoard();    
    Province settings = selection.getSettings();
    RelationsState relations = selection.getRelations();
    
    // find all harvesters...
    List<ComputerPosition> all = new ArrayList<ComputerPosition>(player.getWonderCount());
    for (int i=0; i<player.getWonderCount(); i++) {
      ComputerPosition position = player.getWonderAt(i);
      // A position counts only when it has supply and cargo and the cargo can harvest; hasCargo is
      // tested before getCargo is used.
      if (position.hasSupply() && position.hasCargo() && position.getCargo().canHarvest()) {
        all.add(position);
      }
    }
    List<Unit> capableHarvesters = BrainUtility.findApplicableUnits(selection, all);
    
    // blocked positions (targets of other harvest plans)
    Set<HexPosition> blocked = new HashSet<HexPosition>(relations.getContactCount() * 2);
    for (int i=0; i<relations.getContactCount(); i++) {
      Plan otherPlan = relations.getContact(i);
      if (otherPlan instanceof HarvestPlan) {
        HexPosition position = otherPlan.getTerritory(player);
        if (position != null) {
          blocked.add(position);
        }
      }
    }

    // search for appropriate tiles...
    int width = map.getWidth();
    int height = map.getHeight();
    int bestCost = Integer.MAX_VALUE;
    for (int y=0; y<height; y++) {
      for (int x=0; x<width; x++) { // test every tile
        // is this imp/deposit tile already blocked?
        Tile tile = map.getTile(x, y);
        HexPosition position = tile.getPosition();
        if (blocked.contains(position)) continue;
        
        // only in our territory...
        if (!tile.isLand() || settings == tile.getOwner()) {
          // only on improved tiles...
          com.elrefen.app.climate.Province improvement = tile.getBuildingType(); 
          // Tiles without a building are skipped, because matching below is by improvement.
          if (improvement != null) {
            final boolean populated = tile.getTerrain().isPopulated(); // same land/sea pieces can move in
            // Each unit's own tile height is computed with this tile's populated flag and must
            // equal this value.
            final int tileh = map.getTileHeight(position, populated);
            
            // only harvest with available harvesters
            for (int j=0; j<all.size(); j++) {
              ComputerPosition pos = all.get(j);
              
              // only on matching imps...
              if (improvement.equals(pos.getCargo().getImprovement())) {
                for (int i=0; i<capableHarvesters.size(); i++) {
                  Unit unit = capableHarvesters.get(i);
                  int unittileh = map.getTileHeight(unit.getMovement().getLocation(), populated);
                  if (tileh == unittileh) {
                    // A unit counts only if this wonder position's transport can carry it.
                    if (pos.getTransport().canCarry(player, unit)) { // must be able to carry this unit
                      int cost = position.distanceToPosition(unit.getMovement().getLocation());
                      if (tile.hasAnyUnit()) {
                        // Example: a unit 4 tiles from an occupied tile costs 14 and loses to a
                        // unit 12 tiles from an empty one, which costs 12. Because of the strict
                        // comparison, the first tile in row-major order keeps a tie.
                        cost += 10; // occupied tile costs more
                      } 
                      if (cost < bestCost) {
                        bestCost = cost;
                        this.location = position;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    
    // return harvest destination
    if (this.location != null) {
      return Arrays.asList(new Task[] { AssignHarvesters.create(), BuildHarvesters.create(),
                                        AssignTransport.create(), 
                                        LoadTask.create(), LoadOutTask.create(), 
                                        MoveTask.create(),
                                        ClearNonHosted.create(), WaitTaskB.create() });
    } else {  // no harvest location...
      // Unlike the other plans, this returns null without logging.
      return null;
    }
  }
  
  /**
   * The current owner of the target is checked first. This player's province means SUCCESS; any
   * other owner not at war means FAILURE; an at-war owner sharing this player's unit type means
   * SUCCESS. During AssignHarvesters or BuildHarvesters the plan keeps running; afterwards it
   * keeps running only while some piece is still a harvester, and fails otherwise.
   */
  @Override
  protected PlanResult checkCompletion(MapSelection selection) {
    GameState player = selection.getPlayer();
    Province settings = selection.getSettings();
    
    // has this territory NOW been captured... then success
    HexPosition territory = getTerritory(player);
    Province owner = player.getBoard().getTileAt(territory).getOwner();
    if (owner != null) {
      if (owner.equals(settings)) return PlanResult.SUCCESS; // captured it

      if (settings.getDiplomacy().getStatus(owner) != DiplomacyStatus.AT_WAR) {
        return PlanResult.FAILURE; // other player already?!
      }
      TradeBundle bundle = owner.getUnitType();
      if (bundle != null && bundle.equals(settings.getUnitType())) {
        return PlanResult.SUCCESS;
      } 
    }
    
    // success / failure?
    Task currentTask = currentStep();
    if (!(currentTask instanceof AssignHarvesters) && !(currentTask instanceof BuildHarvesters)) {
      for (int i=0; i<pieceCount(); i++) {
        Unit unit = getPiece(player, i);
        if (unit.isHarvester()) return null;
      }
    
      // no harvesters left...
      return PlanResult.FAILURE;
    } 

    // in progress...
    return null;
  }

  @Override
  public HexPosition getTerritory(GameState player) {
    // Null before collectPieces runs or after a search that found nothing.
    return this.location;
  }
  
  @Override
  public String toString() {
    return "Harvest";
  }
  
}
