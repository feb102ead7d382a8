/*
 * Chooses a land tile for an expand plan to capture or walk to, then returns a fixed task list
 * that assigns expanders, transport and supports, then loads, moves and clears. collectPieces
 * scores every land tile by genome-weighted distances to the player's capture units and to other
 * expand plans' targets. It prefers tiles that are unowned or owned by a province at war over
 * tiles that are merely not yet settled. findExpandTarget redirects tiles that are flora-blocked
 * or hold an owned unit to a free neighbour. checkCompletion judges the stored location by its
 * current owner and by whether the plan's pieces can still capture.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.task.AssignSupportsTask;
import com.elrefen.app.task.AssignExpanders;
import com.elrefen.app.task.AssignTransport;
import com.elrefen.app.task.AssignUpperTask;
import com.elrefen.app.task.ClearAll;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.task.Task;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.properties.ObjectSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExpandPlan extends Plan {

  // ** Serializer. **
  
  public final static ObjectSerializer serializer = new ExpandPlanSerializer();  
  
    
  // ** Fields. **

  HexPosition location;
  
  
  // ** Constructors. **

  public static ExpandPlan create() {
    return new ExpandPlan();
  }
  
  ExpandPlan() {
  }

  
  // ** Override Plan. **
  
  @Override
  protected List collectPieces(MapSelection selection) {
    // Clearing also makes getTerritory return null, so if this plan is among the relations'
    // contacts it does not block its own next target.
    this.location = null; // retry from scratch (must find a new location)
    
    // find territory...
    GameState player = selection.getPlayer();
    WorldMap map = player.getBoard();    
    Province settings = selection.getSettings();
    Genome knowledge = selection.getContacts();
    RelationsState relations = selection.getRelations();
    
    // find capturer schemas
    List capture = BrainUtility.filterSchemas(player, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, null);
    // Without capturer schemas nothing can take tiles, so the plan offers no pieces.
    if (capture.size() == 0) {
      if (Services.getScreen().getOptions().isDebug()) Log2.debug("PlanExpand: no capturer schemas found (need research items or seriously broken?).");
      return null;
    }
    
    // find all capture units and their tile heights...
    List<Unit> all = BrainUtility.findMatchingUnits(selection, capture);
    // These are the heights of the tiles where capture units stand. Below, they restrict targets
    // to heights some capture unit already stands on, unless base-only units are available.
    ObjectSet allTileH = new ObjectSet(all.size());
    for (int i=0; i<all.size(); i++) {
      Unit unit = all.get(i);
      allTileH.add(map.getTileHeight(unit.getMovement().getLocation(), true));
    }
    
    List expand = BrainUtility.findBaseOnlySchemas(player);
    // True when any unit of the base-only schemas is applicable or already matching; when true,
    // the height filter below is lifted.
    boolean hasExpand = BrainUtility.findApplicableUnits(selection, expand).size() > 0 || BrainUtility.findMatchingUnits(selection, expand).size() > 0;
    
    // blocked positions (targets of other expand plans)
    List<HexPosition> blocked = new ArrayList<HexPosition>(relations.getContactCount());
    for (int i=0; i<relations.getContactCount(); i++) {
      Plan otherPlan = relations.getContact(i);
      if (otherPlan instanceof ExpandPlan) {
        HexPosition position = otherPlan.getTerritory(player);
        if (position != null) {
          blocked.add(position);
        }
      }
    }
    
    // search for capture tiles...
    int width = map.getWidth();
    int height = map.getHeight();
    // Starting distance when there are no capture units or no blocked targets; on a 40x30 map it
    // is 140.
    final int worstDistance = 2 * (width + height); 
    HexPosition bestCaptureTile = null;
    int bestCaptureValue = Integer.MIN_VALUE;
    HexPosition bestWalkTile = null;
    int bestWalkValue = Integer.MIN_VALUE;
    for (int y=0; y<height; y++) {
      for (int x=0; x<width; x++) { // test every tile
        Tile tile = map.getTile(x, y);
        if (!tile.isLand()) continue;
        
        // is this tile already blocked?
        Tile expandTile = findExpandTarget(map, tile);
        // Skips the tile when no free target exists, or when there are no base-only units and no
        // capture unit stands at the target's height. The height is taken from expandTile, which
        // may be a neighbour of the scanned tile.
        if (expandTile == null || (!hasExpand && !allTileH.contains(map.getTileHeight(expandTile.getPosition(), true)))) continue;
        
        // how far are the closest capture units...
        int minimumDistanceUnit = worstDistance;  
        for (int i=0; i<all.size(); i++) {
          Unit unit = all.get(i);
          // Distances are measured from the scanned tile (x, y), not from the redirected target.
          int distance = unit.getMovement().getLocation().distanceTo(x, y);
          if (distance < minimumDistanceUnit) {
            minimumDistanceUnit = distance;
          }
        }
        // how far are the targets of other expand plans...
        int minimumDistanceBlock = worstDistance;  
        for (int i=0; i<blocked.size(); i++) {
          HexPosition position = blocked.get(i);
          int d = position.distanceTo(x, y);
          if (d < minimumDistanceBlock) {
            minimumDistanceBlock = d;
          }
        }
        
        // The weights come from the genome, so their signs decide whether nearness to own units or
        // to other expand targets is rewarded. Example: weights -2 and 1, with a unit 3 away and a
        // blocked target 10 away, give -6 + 10 = 4.
        int tileValue = knowledge.getGene120() * minimumDistanceUnit + knowledge.getGene121() * minimumDistanceBlock;
        
        Province tileOwner = tile.getOwner();
        // Capture candidates are unowned tiles or tiles of a province this player is at war with.
        if (tileOwner == null || settings.getDiplomacy().getStatus(tileOwner) == DiplomacyStatus.AT_WAR) {
          if (tileValue > bestCaptureValue) {
            bestCaptureTile = expandTile.getPosition();
            bestCaptureValue = tileValue;
          }
        }

        // Walk candidates are any tiles missing from this player's settled set, whatever their
        // owner. Both kinds record expandTile's position, and because the comparisons are strict,
        // the first tile in row-major order wins ties.
        if (!settings.getSettledTiles().contains(tile.getPosition()))
          if (tileValue > bestWalkValue) {
            bestWalkTile = expandTile.getPosition();
            bestWalkValue = tileValue;
          }
      }
    }
    
    // return destination
    if (bestCaptureTile != null) {
      // A capture target beats a walk target whatever their values.
      this.location = bestCaptureTile;
    } else if (bestWalkTile != null) {
      this.location = bestWalkTile;
    }
    
    if (this.location != null) {
      return Arrays.asList(new Task[] { AssignExpanders.create(), AssignTransport.create(),
                     AssignSupportsTask.create(), AssignUpperTask.create(), 
                     LoadTask.create(), LoadOutTask.create(),  
                     MoveTask.create(), ClearAll.create() });
    } else {  // no expand location...
      // The message is logged only when the screen options have debug enabled.
      if (Services.getScreen().getOptions().isDebug()) Log2.debug("PlanExpand: no expand location found (fully expanded already?).");
      return null;
    }
  }
  
  /**
   * The current owner of the target is checked first. This player's own province means SUCCESS; an
   * owner not at war whose tile is already in the player's settled set means FAILURE; an owner
   * sharing this player's unit type means SUCCESS. Past the AssignExpanders step, the plan keeps
   * running while any piece can still capture and fails when none can; during AssignExpanders it
   * keeps running.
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

      if (settings.getDiplomacy().getStatus(owner) != DiplomacyStatus.AT_WAR && settings.getSettledTiles().contains(territory)) {
        return PlanResult.FAILURE; // friendly territory already?!
      }
      TradeBundle bundle = owner.getUnitType();
      if (bundle != null && bundle.equals(settings.getUnitType())) {
        return PlanResult.SUCCESS;
      } 
    }

    // success / failure?
    Task currentTask = currentStep();
    if (!(currentTask instanceof AssignExpanders)) {
      for (int i=0; i<pieceCount(); i++) {
        Unit unit = getPiece(player, i);
        if (unit.getSupply().getStockpile().canCapture()) return null;
      }
    
      // no expand units left...
      return PlanResult.FAILURE;
    } 

    // in progress...
    return null;
  }
  
  /**
   * Returns the tile itself when it is neither flora-blocked nor holding an owned unit. Otherwise
   * it returns the first in-bounds neighbour, in HexDirection.getAll() order, that is free of
   * both, or null when no neighbour qualifies.
   */
  private Tile findExpandTarget(WorldMap map, Tile tile) {
    if (tile.isFloraBlocked() || tile.hasOwnedUnit()) {
      HexPosition position = tile.getPosition();
      for (int i=0; i<HexDirection.getAll().length; i++) {
        HexDirection dir = HexDirection.getAll()[i];
        if (map.isNeighborInBounds(position, dir)) {
          Tile neighborTile = map.getNeighbor(position, dir);
          if (!neighborTile.isFloraBlocked() && !neighborTile.hasOwnedUnit()) {
            return neighborTile;
          }
        }
      }
      // no free neighbor?
      return null;
    } else {
      return tile;
    }
  }
  
  @Override
  public HexPosition getTerritory(GameState player) {
    // Null before collectPieces runs or after a search that found nothing.
    return this.location;
  }
  
  @Override
  public String toString() {
    return "Expand";
  }
  
}
