/*
 * Network action that delivers a unit's production or cargo to the province it belongs to. create
 * accepts a unit with a completed upgrade or loaded cargo that stands for the given province, and
 * stores its id. onPrepare resolves that id, and apply moves the goods and resets the unit's
 * counters.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class ResourceGatherAction extends Packet {
  ResourceGatherAction() {
  }

  public static ResourceGatherAction create(Province province, GameState state, PathFinder pathFinder, Unit unit) {
    ResourceGatherAction action = null;
    // The province lookup must be non-null and equal to the given province: the battle province
    // when the unit is in battle, otherwise the owner of its tile.
    if (((((unit != null) && (unit.hasUpgrade() || unit.hasCargo())) && ((!unit.hasUpgrade()) || unit.getUpgrade().isComplete())) && ((!unit.hasCargo()) || unit.getCargo().isLoaded())) && ((!unit.hasBattle()) || (unit.getBattle().getProvince() != null)) && (!unit.hasBattle() || province.equals(unit.getBattle().getProvince())) && ((unit.hasBattle() || (unit.getMovement().getTile().getOwner() != null))) && (unit.hasBattle() || province.equals(unit.getMovement().getTile().getOwner()))) {
      action = new ResourceGatherAction();
      action.unitRef = unit.getTarget();
    }
    return action;
  }

  @Override
  protected int getTypeId() {
    return 415;
  }

  public Unit getUnit(GameState state) {
    return state.getPieceById(unitRef);
  }

  public static void apply(GameState state, Unit unit) {
    Province province = null;
    if (unit.hasBattle()) {
      province = unit.getBattle().getProvince();
    }
    else {
      province = unit.getMovement().getTile().getOwner();
    }
    // A unit with both components takes this branch, so its cargo is left as is.
    if (unit.hasUpgrade()) {
      province.setArmy((province.getArmy() + unit.getUpgrade().getYield(state)));
      unit.getUpgrade().setLevel(unit.getUpgrade().getTemplate().getMaxLevel());
      unit.getUpgrade().setProgress((unit.getUpgrade().getProgress() + unit.getUpgrade().getRate()));
    }
    else {
      Settlement settlement = unit.getCargo().getGoods().getSettlement();
      // Adds the cargo amount to the province's stock for that settlement, then sets the cargo
      // amount to the goods' capacity.
      province.setStock(settlement, (province.getStock(settlement) + unit.getCargo().getAmount(state)));
      unit.getCargo().setAmount(unit.getCargo().getGoods().getCapacity());
    }
  }

  @Override
  protected void onPrepare(GameState state) {
    apply(state, getUnit(state));
  }

  @Override
  protected void onFinish(GameState state) {
  }

  UnsignedInt unitRef;

  public static final ObjectSerializer codec = new com.elrefen.app.command.unit.ResourceGatherActionCodec();
}
