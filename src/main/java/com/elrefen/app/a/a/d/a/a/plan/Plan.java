/*
 * Holds an AI plan's ordered task list, the index of the step in progress and the ids of the units
 * it uses, and drives them one turn at a time. execute first calls refresh to drop vanished units,
 * then asks the subclass for steps through collectPieces when none exist, then checks
 * checkCompletion, and then runs steps until one is pending, fails or the list ends. Every finish
 * or failure resets steps to null and stepIndex to 0 and clears pieces, so the next execute starts
 * a fresh plan.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.task.Task;
import com.elrefen.app.task.TaskResult;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.boot.log.Log2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for AI plans: a list of steps executed with a set of pieces.
 */
public abstract class Plan {

  public static final ObjectSerializer SERIALIZER = new PlanSerializer();

  /** Same as SERIALIZER. */
  public static final ObjectSerializer serializer = SERIALIZER;

  /** The planned tasks to be completed. */
  List steps = null;

  /** Index of the current step in the task list. */
  int stepIndex = 0;

  /** The ids of the pieces used by this plan. */
  List pieces = new ArrayList(32);

  protected Plan() {
    // nothing
  }

  /**
   * Refreshes the plan: drops pieces that no longer exist and cleans up the steps.
   */
  public void refresh(MapSelection selection) {
    GameState player = selection.getPlayer();

    // The index only advances when the unit is kept, because removing shifts later ids down; with
    // ids a, b, c and b gone, c moves to index 1 and is checked next.
    for (int i = 0; i < pieceCount();) {
      Unit piece = getPiece(player, i);
      if (piece == null) {
        removePieceAt(i);
      } else {
        i++;
      }
    }

    if (steps != null) {
      for (int i = 0; i < steps.size(); i++) {
        ((Task) steps.get(i)).cleanup(selection);
      }
    }
  }

  public PlanResult execute(MapSelection selection) {
    // Refreshing first drops every piece whose id no longer resolves before checkCompletion or any
    // task looks them up.
    refresh(selection);

    PlanResult result = null;

    if (steps == null) {
      steps = collectPieces(selection);
      if (steps == null) {
        pieces.clear();
        return PlanResult.FAILURE;
      }
    }

    if (steps != null) {
      result = checkCompletion(selection);
      if (result != null) {
        steps = null;
        stepIndex = 0;
        pieces.clear();
        return result;
      }
    }

    while (true) {
      if (steps == null) {
        throw new RuntimeException("Error in plan code: invalid condition.");
      }
      TaskResult taskResult = ((Task) steps.get(stepIndex)).execute(selection, this);
      // A null result means the step is still in progress, so the plan returns null and resumes at
      // the same stepIndex on the next call.
      if (taskResult == null) break;
      if (taskResult != TaskResult.SUCCESS) {
        steps = null;
        stepIndex = 0;
        pieces.clear();
        result = PlanResult.FAILURE;
        break;
      }
      // A successful step lets the loop run the next step in the same call; after the last one the
      // plan reports SUCCESS.
      stepIndex++;
      if (stepIndex >= steps.size()) {
        steps = null;
        stepIndex = 0;
        pieces.clear();
        result = PlanResult.SUCCESS;
        break;
      }
    }

    return result;
  }

  public Task currentStep() {
    return (steps != null) ? (Task) steps.get(stepIndex) : null;
  }

  public Unit getPiece(GameState player, int index) {
    return player.getPieceById((UnsignedInt) pieces.get(index));
  }

  public boolean containsPiece(Unit piece) {
    return containsPieceId(piece.getTarget());
  }

  public boolean containsPieceId(UnsignedInt piece) {
    return pieces.contains(piece);
  }

  public int pieceCount() {
    return pieces.size();
  }

  public void addPiece(Unit piece) {
    if (!piece.hasSupply()) Log2.debug("Plan: coding error: piece is non-moveable!");
    pieces.add(piece.getTarget());
  }

  public void removePieceId(UnsignedInt piece) {
    pieces.remove(piece);
  }

  public void removePiece(Unit piece) {
    removePieceId(piece.getTarget());
  }

  /**
   * Takes an int, so it removes by position; removePieceId passes an UnsignedInt and removes by
   * equality instead.
   */
  public void removePieceAt(int index) {
    pieces.remove(index);
  }

  public abstract HexPosition getTerritory(GameState player);

  protected abstract List collectPieces(MapSelection selection);

  protected abstract PlanResult checkCompletion(MapSelection selection);

  @Override
  public abstract String toString();

}
