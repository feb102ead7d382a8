/*
 * Network action in which one unit attacks another. create checks that the attacker is in battle
 * for the given province and that the target's garrison accepts the attacker, then stores both
 * ids. onPrepare resolves both ids against the game state, and apply hands the attack to the
 * attacker's movement component.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class UnitAttackAction extends Packet {
  UnitAttackAction() {
  }

  public static UnitAttackAction create(Province province, GameState state, PathFinder pathFinder, Unit attacker, Unit target) {
    UnitAttackAction action = null;
    // Returns null when any check fails, so a caller must test the result before sending it.
    if (((((attacker != null) && attacker.hasBattle()) && province.equals(attacker.getBattle().getProvince())) && target.hasGarrison()) && target.getGarrison().canBeAttackedBy(state, attacker)) {
      action = new UnitAttackAction();
      action.attackerRef = attacker.getTarget();
      action.targetRef = target.getTarget();
    }
    return action;
  }

  @Override
  protected int getTypeId() {
    return 409;
  }

  public Unit getAttacker(GameState state) {
    return state.getPieceById(attackerRef);
  }

  public Unit getTarget(GameState state) {
    return state.getPieceById(targetRef);
  }

  /**
   * All combat effects come from the movement component's attack call; this action adds none of
   * its own.
   */
  public static void apply(GameState state, Unit attacker, Unit target) {
    attacker.getMovement().attack(state, target);
  }

  @Override
  protected void onPrepare(GameState state) {
    apply(state, getAttacker(state), getTarget(state));
  }

  @Override
  protected void onFinish(GameState state) {
  }

  UnsignedInt attackerRef;
  UnsignedInt targetRef;

  public static final ObjectSerializer codec = new com.elrefen.app.command.unit.UnitAttackActionCodec();
}
