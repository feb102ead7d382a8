/*
 * Network action that makes a unit fortify against the province it stands in or fights for. create
 * checks eligibility and stores only the unit's id. When the action arrives, onPrepare resolves
 * that id against the game state and runs apply, which changes the unit's repair, supply and
 * upgrade components.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class FortifyAction extends Packet {
  FortifyAction() {
  }

  public static FortifyAction create(Province province, GameState state, PathFinder pathFinder, Unit unit) {
    FortifyAction action = null;
    // Returns null unless the unit exists, its battle province (if in battle) or else its tile
    // owner equals the given province, and it has a repair component that can defend and treats
    // the province as an enemy.
    if ((((unit != null) && ((!unit.hasBattle()) || province.equals(unit.getBattle().getProvince()))) && ((unit.hasBattle() || province.equals(unit.getMovement().getTile().getOwner()))) && unit.hasRepair() && unit.getRepair().canDefend()) && unit.getRepair().isEnemy(province)) {
      action = new FortifyAction();
      action.unitRef = unit.getTarget();
    }
    return action;
  }

  @Override
  protected int getTypeId() {
    return 406;
  }

  public Unit getUnit(GameState state) {
    return state.getPieceById(unitRef);
  }

  /**
   * Expects a non-null unit with a repair component, which create checked before building the
   * action.
   */
  public static void apply(GameState state, Unit unit) {
    unit.getRepair().addEnemy(unit.hasBattle() ? unit.getBattle().getProvince() : unit.getMovement().getTile().getOwner());
    // Charges the defense cap against supply, floored at zero: amount 3 with cap 5 leaves 0, and
    // amount 8 with cap 5 leaves 3.
    if ((unit.hasSupply() && (unit.getRepair().getDefenseCap() > 0))) {
      int value = (unit.getSupply().getAmount() - unit.getRepair().getDefenseCap());
      if (value < 0) {
        value = 0;
      }
      unit.getSupply().setAmount(value);
      unit.getSupply().setConsumed(true);
    }
    if (unit.hasSupply()) {
      unit.getSupply().setOrder((ArmyOrder)null);
      unit.getSupply().setDestination((HexPosition)null);
    }
    if (unit.hasUpgrade()) {
      unit.getUpgrade().addLevel(1);
    }
    unit.getRepair().setDone(true);
  }

  @Override
  protected void onPrepare(GameState state) {
    apply(state, getUnit(state));
  }

  @Override
  protected void onFinish(GameState state) {
  }

  UnsignedInt unitRef;

  public static final ObjectSerializer codec = new com.elrefen.app.command.unit.FortifyActionCodec();
}
