/*
 * Chooses one hostile unit to capture and returns a fixed sequence of nine tasks to do it.
 * collectPieces scores every hostile unit reachable by the player's capturer schemas, preferring
 * targets that fewer other capture plans already chose and then lower genome-weighted cost, and
 * stores the winner's id in target. checkCompletion resolves that id each turn to decide success,
 * failure or continuing, and getTerritory exposes the target's location.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.task.AssignSupportsTask;
import com.elrefen.app.task.AssignBTask;
import com.elrefen.app.task.AssignCapturersTask;
import com.elrefen.app.task.AssignTransport;
import com.elrefen.app.task.AssignUpperTask;
import com.elrefen.app.task.ClearAll;
import com.elrefen.app.task.LoadOutTask;
import com.elrefen.app.task.LoadTask;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.AttackType;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks a hostile piece as target and runs the steps needed to capture it.
 */
public final class PlanCapture extends Plan {

  public static final ObjectSerializer SERIALIZER = new PlanCaptureSerializer();

  /** Capture target. */
  UnsignedInt target;

  PlanCapture() {
    // nothing
  }

  public static PlanCapture create() {
    return new PlanCapture();
  }

  @Override
  protected List collectPieces(MapSelection selection) {
    // Cleared first so a failed selection leaves no stale target from an earlier plan.
    target = null;
    GameState player = selection.getPlayer();
    Genome genome = selection.getContacts();
    RelationsState relations = selection.getRelations();

    List bolt = BrainUtility.filterSchemas(player, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, null);
    // Without capturer schemas nothing can be planned; returning null makes execute clear pieces
    // and report FAILURE.
    if (bolt.size() == 0) {
      if (Services.getScreen().getLog().isEnabled()) Log2.debug("PlanCapture: no capturer schemas found (need research items or seriously broken?).");
      return null;
    }

    List shrapnel = BrainUtility.findBaseOnlySchemas(player);
    boolean captureSet = false;

    // captureSet is true when a base-only schema has an applicable or matching unit; the
    // indirect-only cases below accept a hostile only when it is set.
    if ((BrainUtility.findApplicableUnits(selection, shrapnel).size() > 0)
            || (BrainUtility.findMatchingUnits(selection, shrapnel).size() > 0)) {
      captureSet = true;
    }

    List hostiles = BrainUtility.findHostileUnits(selection);
    List pool = new ArrayList(hostiles.size());

    for (int i = 0; i < hostiles.size(); i++) {
      Unit hostile = (Unit) hostiles.get(i);
      HexPosition location = hostile.getMovement().getLocation();
      int count = 0;

      // find out how many other plans are capturing this piece
      for (int n = 0; n < relations.getContactCount(); n++) {
        // Counts other PlanCapture plans in the contact list whose resolved target is this same
        // unit; the plan itself is skipped.
        Plan check = relations.getContact(n);
        if ((this != check) && (check instanceof PlanCapture)) {
          Unit otherTarget = ((PlanCapture) check).resolveTarget(player);
          if (otherTarget != null) {
            if (hostile.equals(otherTarget))
              count++;
          }
        }
      }

      boolean isValid = false;
      int cost = 0;

      // compute cost
      Pair cargoRange = BrainUtility.planDelivery(selection, location, (
              Services.getScreen().isExactRange() ? AttackType.DIRECT_EXACT : AttackType.DIRECT), bolt);
      Pair artyRange = BrainUtility.planDelivery(selection, location, AttackType.INDIRECT, bolt);
      // With both delivery pairs present, their Integer second values are compared with gene101 as
      // a percentage weight on the direct one: gene101 150, direct 4 and indirect 5 give 600
      // against 500, so the indirect cost gene104 + 5 * gene103 is used.
      if ((cargoRange != null) && (artyRange != null)) {

        // weighted comparison decides between the direct and the indirect cost
        if ((((Integer) cargoRange.getSecond()).intValue() * genome.getGene101()) < (((Integer) artyRange.getSecond()).intValue() * 100)) {
          cost = ((Integer) cargoRange.getSecond()).intValue() * genome.getGene102();
        } else {
          cost = genome.getGene104() + ((Integer) artyRange.getSecond()).intValue() * genome.getGene103();
        }
        isValid = true;
      } else if (cargoRange != null) {
        cost = ((Integer) cargoRange.getSecond()).intValue() * genome.getGene102();
        isValid = true;
      } else if (artyRange != null) {

        // indirect only counts if some unit can capture
        if (captureSet) {
          cost = genome.getGene104() + ((Integer) artyRange.getSecond()).intValue() * genome.getGene103();
          isValid = true;
        } else {
          isValid = false;
        }
      } else {

        // With no delivery pair, findTargetsInRange is tried with true and then with false; if
        // both are empty the whole selection returns null, not just this hostile.
        List transports = BrainUtility.findTargetsInRange(selection, bolt, location, Integer.MAX_VALUE, true);
        if (transports.size() == 0) {
          transports = BrainUtility.findTargetsInRange(selection, bolt, location, Integer.MAX_VALUE, false);
          if (transports.size() == 0) {
            return null;
          }

          // indirect only counts if some unit can capture
          if (captureSet) {
            // Indirect path: gene104 is a fixed base and the cost grows with the hex distance to
            // the first unit found.
            Unit bomb = (Unit) transports.get(0);
            HexPosition area = location;
            int distance = area.distanceTo((bomb.getMovement().getLocation()));
            cost = genome.getGene104() + distance * genome.getGene103();
            isValid = true;
          } else {
            isValid = false;
          }
        } else {
          Unit bomb = (Unit) transports.get(0);
          HexPosition area = location;
          // The estimated move cost is divided by 10 with integer division before weighting, so a
          // price of 57 counts as 5 times gene102.
          int price = selection.getView().estimateCost(bomb, bomb.getMovement().getLocation().getColumn(), bomb
                  .getMovement().getLocation().getRow(), area.getColumn(), area.getRow(), Integer.MAX_VALUE);
          cost = (price / 10) * genome.getGene102();
          isValid = true;
        }
      }

      if (isValid) {

        // A hostile with no battle target gets gene105 added, and one without an upgrade gets a
        // flat 50.
        if (!hostile.getBattle().hasTarget()) {
          cost += genome.getGene105();
        }

        if (!hostile.hasUpgrade()) {
          cost += 50;
        }

        // count and cost are boxed to Integer here; ScoreComparator casts them back from indexes 0
        // and 1.
        Object[] arr = new Object[] {count, cost};
        pool.add(new Pair(hostile, arr));
      }
    }

    if (pool.size() == 0) {
      return null;
    }

    // Ascending order puts the fewest competing plans first and breaks ties by lower cost, so
    // element 0 is the chosen target.
    Collections.sort(pool, new ScoreComparator(this));
    if (pool.size() > 0) {
      target = ((Unit) ((Pair) pool.get(0)).getFirst()).getTarget();
    } else {
      target = null;
      if (Services.getScreen().getLog().isEnabled()) Log2.debug("PlanCapture: no attackable location found (game should have ended if we conquered everything!).");
      return null;
    }

    // Plan.execute runs these in this order, moving to the next only when one returns SUCCESS.
    List tasks = Arrays.asList( new Task[] {
            AssignCapturersTask.create(),
            AssignTransport.create(),
            AssignBTask.create(),
            AssignSupportsTask.create(),
            AssignUpperTask.create(),
            LoadTask.create(),
            LoadOutTask.create(),
            MoveTask.create(),
            ClearAll.create()
    } );

    return tasks;
  }

  @Override
  protected PlanResult checkCompletion(MapSelection selection) {
    GameState player = selection.getPlayer();
    Province territory = selection.getSettings();
    Unit pointer = resolveTarget(player);

    // A target that no longer resolves ends the plan as FAILURE.
    if (pointer == null) {
      return PlanResult.FAILURE;
    }
    if (pointer.getBattle().hasTarget()) {
      Province province = pointer.getBattle().getTarget();
      // A target whose battle target is the player's own province counts as captured.
      if (province.equals(territory)) {
        return PlanResult.SUCCESS;
      } else if (territory.getDiplomacy().getStatus(province) != DiplomacyStatus.AT_WAR) {
        return PlanResult.FAILURE;
      } else {
        TradeBundle cargo = province.getUnitType();
        if (cargo != null) {
          if (cargo.equals(territory.getUnitType())) {
            return PlanResult.SUCCESS;
          }
        }
      }
    }

    // During AssignCapturersTask the plan always continues; after it, the plan continues only
    // while some piece has an empty supply source, and otherwise fails. When called from execute,
    // refresh has already removed pieces that no longer resolve.
    if (!(currentStep() instanceof AssignCapturersTask)) {
      for (int i = 0; i < pieceCount(); i++) {
        Unit source = getPiece(player, i);
        if (source.getSupply().getSource().isEmpty()) {
          return null;
        }
      }
      return PlanResult.FAILURE;
    }

    return null;
  }

  @Override
  public HexPosition getTerritory(GameState player) {
    Unit target = resolveTarget(player);
    return (target != null) ? target.getMovement().getLocation() : null;
  }

  /**
   * Returns null when no target has been chosen.
   */
  private Unit resolveTarget(GameState player) {
    return (target != null) ? player.getPieceById(target) : null;
  }

  @Override
  public String toString() {
    return "Capture";
  }

}
