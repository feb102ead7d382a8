/*
 * Network action that spends a unit's whole supply to set off a weather power around it. create
 * requires the unit to be in battle for the given province, to support the event and to hold
 * supply above zero, and stores the unit id and the event. onPrepare resolves the unit, and apply
 * zeroes its supply and activates map tiles.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class WeatherPowerAction extends Packet {
  WeatherPowerAction() {
  }

  public static WeatherPowerAction create(Province province, GameState state, PathFinder pathFinder, Unit unit, WeatherType event) {
    WeatherPowerAction action = null;
    if (((((unit != null) && (unit.getBattle() != null)) && province.equals(unit.getBattle().getProvince())) && unit.hasSupplyData()) && unit.getSupplyData().supports(event)) {
      if (unit.getSupply().getAmount() > 0) {
        action = new WeatherPowerAction();
        action.unitRef = unit.getTarget();
        action.event = event;
      }
    }
    return action;
  }

  @Override
  protected int getTypeId() {
    return 420;
  }

  public Unit getUnit(GameState state) {
    return state.getPieceById(unitRef);
  }

  public WeatherType getEvent() {
    return event;
  }

  public static void apply(GameState state, Unit unit, WeatherType power) {
    // The supply is emptied before the power type is checked, so an unsupported type throws after
    // the supply has already been set to zero.
    unit.getSupply().setAmount(0);
    unit.getSupply().setConsumed(true);
    WorldMap map = state.getBoard();
    HexPosition position = unit.getMovement().getPosition();
    int column = position.getColumn();
    int row = position.getRow();
    int range = unit.getBattle().getStats().getRange();
    switch (power) {
      case WEATHER:
      // activate every tile within range of the unit
      for (int y = (-range); y <= range; y++) {
        int row2 = (row + y);
        // Scans the square of side 2*range+1 around the unit and keeps the cells that are on the
        // map and within range by distanceTo; with range 1 that gives 9 candidates.
        for (int x = (-range); x <= range; x++) {
          int column2 = (column + x);
          if (map.isInBounds(column2, row2)) {
            if (position.distanceTo(column2, row2) <= range) {
              map.getTile(column2, row2).getFlags().setActive(true);
            }
          }
        }
      }
      break;
      default:
      throw new RuntimeException(("Power not implemented for event: " + power));
    }
  }

  @Override
  protected void onPrepare(GameState state) {
    apply(state, getUnit(state), getEvent());
  }

  @Override
  protected void onFinish(GameState state) {
  }

  UnsignedInt unitRef;
  /**
   * The power to set off; apply accepts only WEATHER and throws for any other value.
   */
  WeatherType event;

  public static final ObjectSerializer codec = new com.elrefen.app.command.unit.WeatherPowerActionCodec();

  /** The power used, as getEvent. */
  public WeatherType getPower() {
    return getEvent();
  }
}
