/*
 * Network action that dissolves a transport unit and hands its loot to nearby units. create checks
 * that the transport is ready, that its hold has room and can load in the given province, and that
 * the unit is placed for that province. apply then picks the receivers, splits the loot by
 * distance, and removes the unit from the state before resetting the board.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LootDistributionAction extends Packet {
  LootDistributionAction() {
  }

  public static LootDistributionAction create(Province province, GameState state, PathFinder pathFinder, Unit unit) {
    LootDistributionAction action = null;
    if ((((((unit != null) && unit.hasTransport()) && unit.getTransport().isReady()) && (!unit.getTransport().getHold().isFull())) && unit.getTransport().getHold().canLoadAt(province)) && ((!unit.hasBattle()) || province.equals(unit.getBattle().getProvince())) && ((unit.hasBattle() || province.equals(unit.getMovement().getTile().getOwner()))) && ((!unit.hasBattle() || (!unit.getBattle().isPassive())))) {
      action = new LootDistributionAction();
      action.unitRef = unit.getTarget();
    }
    return action;
  }

  @Override
  protected int getTypeId() {
    return 404;
  }

  public Unit getUnit(GameState state) {
    return state.getPieceById(unitRef);
  }

  public static void apply(GameState state, Unit unit) {
    // A unit id that no longer resolves leaves the state untouched.
    if (unit != (null)) {
      Province province = null;
      if (unit.hasBattle()) {
        province = unit.getBattle().getProvince();
      }
      else {
        province = unit.getMovement().getTile().getOwner();
      }
      unit.getTransport().getHold().setProvince(province);
      int totalLoot = unit.getTransport().getLoot();
      int piecesSize = province.countPieces(state);
      List<Unit> receiving = null;
      // Receivers are the province's own pieces when it has any; otherwise they are every piece on
      // the board with an upgrade component, with getFarmValue used only as the list's starting
      // capacity.
      if ((piecesSize > 0)) {
        receiving = new ArrayList<Unit>(piecesSize);
        for (int pieceIndex = 0; pieceIndex < piecesSize; pieceIndex++) {
          Unit piece = AdviceStats.findNthCity(state, province, pieceIndex);
          receiving.add(piece);
        }
      }
      else {
        receiving = new ArrayList<Unit>(state.getBoard().getFarmValue(state));
        for (int pieceIndex = 0; pieceIndex < state.getPieceCount(); pieceIndex++) {
          Unit piece = state.getPieceAt(pieceIndex);
          if (piece.hasUpgrade()) {
            receiving.add(piece);
          }
        }
      }
      if (receiving.size() > (0)) {
        HexPosition position = unit.getMovement().getPosition();
        Collections.sort(receiving, new DistanceComparator(position));
        // nearest first; each receiver gets 40% of what is left, the remainder goes to the nearest
        for (int pieceIndex = 0; pieceIndex < receiving.size(); pieceIndex++) {
          Unit piece = receiving.get(pieceIndex);
          // Each receiver takes an integer share of what remains: with 100 loot and three
          // receivers the shares are 40, 24 and 14, leaving 22 for the nearest, who ends with 62.
          // Every receiver must have an upgrade component, since getUpgrade is called on it.
          int chunkLoot = (totalLoot * 40) / 100;
          totalLoot -= chunkLoot;
          piece.getUpgrade().setLoot(state, (piece.getUpgrade().getLoot() + chunkLoot));
        }
        Unit remainder = receiving.get(0);
        remainder.getUpgrade().setLoot(state, (remainder.getUpgrade().getLoot() + totalLoot));
      }
      // The unit is removed even when no receiver was found, and its loot is then not handed to
      // anyone.
      state.removePiece(unit);
      state.resetBoard();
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

  public static final ObjectSerializer codec = new com.elrefen.app.command.unit.LootDistributionActionCodec();
}
