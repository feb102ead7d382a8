/*
 * Packet that sets a ledger flag for one entry on a province. create looks up the ledger entry for
 * a Card and passes it to createFull, which stores the entry's target id, the province id and the
 * flag. onPrepare finds the entry again in the province's ledger, and apply calls Ledger.applyFlag
 * with it.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class TransferCommand extends Packet {

   public static final ObjectSerializer CODEC = new TransferCodec();

   UnsignedInt unit;
   UnsignedInt target;
   boolean immediate;

   TransferCommand() {
      // for codec only!
   }

   public static TransferCommand create(Province target, Card card) {
      // Passes target as both home and the target province, so createFull's home.equals(target)
      // compares the province with itself, and immediate is true. game and engine are null, and
      // createFull reads neither. A null entry from getEntry makes createFull return null.
      return createFull(target, null, null, target.getLedger().getEntry(card), target, true);
   }

   /**
    * Returns null when build is null or home differs from target. includeMinors is stored as
    * immediate.
    */
   public static TransferCommand createFull(Province home, GameState game, PathFinder engine, Order build, Province target, boolean includeMinors) {
      TransferCommand result = null;
      if (build != null && home.equals(target)) {
         result = new TransferCommand();
         result.unit = build.getTarget();
         result.target = target.getId();
         result.immediate = includeMinors;
      }
      return result;
   }

   @Override
   protected int getTypeId() {
      return 506;
   }

   public Order getBuilding(GameState game) {
      // unit holds build.getTarget(), which is looked up with find in the ledger of the province
      // that target names.
      return game.getNationById(target).getLedger().find(unit);
   }

   public Province getTargetArmy(GameState game) {
      return game.getNationById(target);
   }

   public boolean isImmediate() {
      return immediate;
   }

   /**
    * game is accepted but unused; only the province, the entry and the flag reach
    * Ledger.applyFlag.
    */
   public static void apply(GameState game, Order build, Province province, boolean immediate) {
      Ledger.applyFlag(province, build, immediate);
   }

   @Override
   protected void onPrepare(GameState game) {
      Order build = getBuilding(game);
      Province target = getTargetArmy(game);;
      boolean immediate = isImmediate();
      TransferCommand.apply(game, build, target, immediate);
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
