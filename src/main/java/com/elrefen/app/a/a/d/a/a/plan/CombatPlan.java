/*
 * Picks a map position for a combat plan by scoring 2x2 blocks of the overlay's combat heatmap. It
 * searches a window around the current target first and falls back to the whole heatmap when that
 * finds nothing. collectPieces clears location, runs the search and returns a land or sea task
 * list depending on whether the chosen tile's terrain is populated. checkCompletion reruns the
 * same search on every check, so location follows the heatmap over time. Other combat plans among
 * the selection's relations are read through their location field, and the distance to their
 * targets feeds each block's score.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.tactical.planning.Heatmap;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.task.AssignSupportsTask;
import com.elrefen.app.task.AssignBTask;
import com.elrefen.app.task.AssignCapturersTask;
import com.elrefen.app.task.AssignTransport;
import com.elrefen.app.task.AssignUpperTask;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.task.WaitTask;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.properties.ObjectList;

import java.util.Arrays;
import java.util.List;

/**
 * Sends units to the most promising area of the combat heatmap.
 */
public final class CombatPlan extends Plan {

  // ** Serializer. **
  
  public final static ObjectSerializer serializer = new CombatPlanSerializer();  
  
    
  // ** Fields. **

  HexPosition location;
  
  
  // ** Constructors. **

  public static CombatPlan create() {
    return new CombatPlan();
  }
  
  /**
   * Package-private so the serializer in this package can create a plan before filling in
   * location.
   */
  CombatPlan() {
  }

  
  // ** Override Plan. **

  public Boolean isLocationFriendly(GameState state) {
    // Tri-state result: null when no target has been chosen, otherwise whether the terrain of the
    // target tile is populated.
    return location == null ? null : state.getBoard().getTileAt(location).getTerrain().isPopulated();
  }
    
  /**
   * Returns the cell with the highest single heat value inside the best-scoring 2x2 block, or null
   * when no block qualifies. A block scores the sum of its in-bounds cells divided by four, plus
   * ten times the squared distance from its corner to the nearest other combat target. Example:
   * cells 4, 8, 0, 0 give 12 / 4 = 3; with another target 3 tiles away the score is 3 + 90 = 93,
   * and the chosen tile is the cell holding 8.
   */
  private HexPosition findCombatLocation(MapSelection selection) {
    final WorldMap map = selection.getPlayer().getBoard();

    // locations already targeted by other combat plans
    final ObjectList otherLocations = new ObjectList(selection.getRelations().getContactCount());
    for (int i=0; i<selection.getRelations().getContactCount(); i++) {
      Plan otherPlan = selection.getRelations().getContact(i);
      // The otherPlan != this check keeps this plan's own target out of the distance term.
      if (otherPlan instanceof CombatPlan && otherPlan != this) {
        HexPosition otherPosition = ((CombatPlan)otherPlan).location;
        if (otherPosition != null) {
          otherLocations.add(otherPosition);
        }
      }
    }
    HexPosition current = location;

    // scan 5x5 tiles for more promising clusters...
    final Heatmap combat = selection.getOverlay().getCombatMap();
    HexPosition best = null;
    // The window applies only once a target exists; right after collectPieces clears location, the
    // search goes straight to the global scan.
    if (current != null) {
      final int x = current.getColumn();
      final int y = current.getRow();
      final boolean populated = map.getTile(x, y).getTerrain().isPopulated();
      int bestSum = Integer.MIN_VALUE;
      // Corners step by two from five below to three above the current coordinate, giving a 5x5
      // grid of corners whose blocks cover columns x-5 to x+4 and rows y-5 to y+4.
      for (int yt=y-5; yt<y+5; yt+=2) {
        for (int xt=x-5; xt<x+5; xt+=2) {
          if (combat.inBounds(xt, yt)) {
            // Only corners whose populated flag matches the current tile's are scored, so a land
            // target stays on land and a sea target stays at sea; the same filter applies to each
            // cell when the final tile is picked.
            if (map.getTile(xt, yt).getTerrain().isPopulated() == populated) { // only look at tiles of similar type
              int sum = 0;
              for (int i=0; i<2; i++) {
                for (int j=0; j<2; j++) {
                  int xi = xt + i;
                  int yi = yt + j;
                  if (combat.inBounds(xi, yi)) {
                    sum += combat.valueAt(xi, yi);
                  }
                }
              }
              // Cells outside the heatmap add nothing, but the divisor stays 4, so blocks on an
              // edge score lower.
              sum = sum / 4;
              // Blocks with a non-positive mean are dropped before the distance term is added, so
              // an empty area cannot win just by being far from other targets.
              if (sum > 0) { // only look at non-empty combat areas too!
                if (otherLocations.size() > 0) {
                  // how close are the other units...
                  int distance = Integer.MAX_VALUE;
                  for (int i=0; i<otherLocations.size(); i++) {
                    final HexPosition otherLocation = (HexPosition) otherLocations.get(i);
                    final int d = otherLocation.distanceTo(xt, yt);
                    if (d < distance) {
                      distance = d;
                    }
                  }
                  int distancePenalty = distance * distance * 10;
                  sum += distancePenalty;
                }
                
                // Strict comparison: on equal scores the first block in scan order, top row first,
                // is kept. In this loop i walks rows and j walks columns, the reverse of the
                // summing loop, but both visit the same four cells.
                if (sum > bestSum) {
                  int bestValue = Integer.MIN_VALUE;
                  best = null;
                  for (int i=0; i<2; i++) {
                    for (int j=0; j<2; j++) {
                      int yi = yt + i;
                      int xi = xt + j;
                      if (combat.inBounds(xi, yi)) {
                        if (map.getTile(xi, yi).getTerrain().isPopulated() == populated) {
                          int v = combat.valueAt(xi, yi);
                          if (v > bestValue) {
                            bestValue = v;
                            best = map.getTile(xi, yi).getPosition();
                          }
                        }
                      }
                    }
                  }
                  bestSum = sum;
                }
              } 
            }
          }
        }
      }
    }

    // Global fallback over every 2x2 block. Unlike the window, it applies no populated-terrain
    // filter and no positive-mean requirement.
    if (best == null) {
      // do global search...
      final int size = 2;
      int bestSum = Integer.MIN_VALUE;
      best = null;
      for (int y=0; y<combat.getHeight(); y+=size) {
        for (int x=0; x<combat.getWidth(); x+=size) {
          int sum = 0;
          for (int i=0; i<size; i++) {
            for (int j=0; j<size; j++) {
              int xi = x + i;
              int yi = y + j;
              if (combat.inBounds(xi, yi)) {
                sum += combat.valueAt(xi, yi);
              }
            }
          }
          sum = sum / (size * size);
          if (otherLocations.size() > 0) {
            int distance = Integer.MAX_VALUE;
            for (int i=0; i<otherLocations.size(); i++) {
              final HexPosition otherLocation = (HexPosition) otherLocations.get(i);
              // Distance is measured from the block's corner cell, as in the window search.
              final int d = otherLocation.distanceTo(x, y);
              if (d < distance) {
                distance = d;
              }
            }
            int distancePenalty = 10 * distance * distance;
            sum += distancePenalty;
          }
          if (sum > bestSum) {
            int bestValue = Integer.MIN_VALUE;
            best = null;
            for (int i=0; i<size; i++) {
              for (int j=0; j<size; j++) {
                int yi = y + i;
                int xi = x + j;
                if (combat.inBounds(xi, yi)) {
                  int v = combat.valueAt(xi, yi);
                  if (v > bestValue) {
                    bestValue = v;
                    best = map.getTile(xi, yi).getPosition();
                  }
                }
              }
            }
            bestSum = sum;
          }
        }
      }
    }
        
    return best;
  }
  
  @Override
  protected List collectPieces(MapSelection selection) {
    // find territory...
    GameState player = selection.getPlayer();
    
    // Clearing first makes findCombatLocation skip the local window and search the whole heatmap.
    this.location = null; // retry from scratch (must find a new location)
    
    this.location = findCombatLocation(selection);
    if (this.location != null) {
      // A populated target gets the land list with capture, transport and loading steps; any other
      // target gets the shorter sea list.
      List<Task> tasks = player.getBoard().getTileAt(location).getTerrain().isPopulated() ? 
        // land
        Arrays.asList(new Task[] { AssignCapturersTask.create(), 
          AssignTransport.create(), AssignBTask.create(), AssignSupportsTask.create(), 
          AssignUpperTask.create(), LoadTask.create(), LoadOutTask.create(), 
          WaitTask.create() }) :
          
        // sea
        Arrays.asList(new Task[] { AssignBTask.create(), AssignSupportsTask.create(), 
          AssignUpperTask.create(), WaitTask.create() });
        return tasks;
    } else {  // no combat location...
      // The message is logged only when the screen options have debug enabled; null tells the
      // caller there is nothing to plan.
      if (Services.getScreen().getOptions().isDebug()) Log2.debug("PlanCombat: no combat location found (something is fishy!?).");
      return null;
    }
  }
  
  /**
   * Stores the fresh search result. No combat location left means SUCCESS; a location with at
   * least one piece means keep running (null); a location with no pieces means FAILURE.
   */
  @Override
  protected PlanResult checkCompletion(MapSelection selection) {
    // look for a combat location again...
    this.location = findCombatLocation(selection);
    return this.location != null ? ((pieceCount() >= 1) ? null : PlanResult.FAILURE) : PlanResult.SUCCESS;
  }  
  
  @Override
  public HexPosition getTerritory(GameState player) {
    // Null before collectPieces runs or after a search that found nothing.
    return this.location;
  }
  
  @Override
  public String toString() {
    return "Combat";
  }
  
}
