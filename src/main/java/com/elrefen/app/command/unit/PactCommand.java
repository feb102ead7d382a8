/*
 * Packet that applies an Advice to a province and sets ledger flags for it. create builds it only
 * when a treaty exists and reports itself fulfilled for home. onPrepare looks the Advice up in the
 * province's ledger, then apply runs the advice and sets the flags.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class PactCommand extends Packet {

   public static final ObjectSerializer CODEC = new PactCodec();

   UnsignedInt pact;
   UnsignedInt army;
   boolean forced;

   PactCommand() {
      // for codec only!
   }

   /**
    * Unlike the sibling commands, home need not equal target; the only gate is
    * treaty.isFulfilled(game, home). pact stores treaty.getTarget(), which getPact later passes to
    * the ledger's find.
    */
   public static PactCommand create(Province home, GameState game, PathFinder engine, Advice treaty, Province target, boolean includeMinors) {
      PactCommand result = null;
      if (treaty != null && treaty.isFulfilled(game, home)) {
         result = new PactCommand();
         result.pact = treaty.getTarget();
         result.army = target.getId();
         result.forced = includeMinors;
      }
      return result;
   }

   @Override
   protected int getTypeId() {
      return 503;
   }

   public boolean isForced() {
      return forced;
   }

   public Advice getPact(GameState game) {
      // The cast assumes the ledger entry found for pact is an Advice; any other type throws
      // ClassCastException.
      return (Advice) game.getNationById(army).getLedger().find(pact);
   }

   public Province getArmy(GameState game) {
      return game.getNationById(army);
   }

   public static void apply(GameState game, Advice pact, Province target, boolean forced) {
      // The order is: pact.apply, then applyFlag with forced, then applyFlag with true. nation and
      // target are the same province, so with forced=false the flag is applied first as false and
      // then as true.
      pact.apply(game, target, forced);
      Province nation = target;
      Ledger.applyFlag(nation, pact, forced);
      Ledger.applyFlag(target, pact, true);
   }

   @Override
   protected void onPrepare(GameState game) {
      Advice pact = getPact(game);
      Province army = getArmy(game);
      boolean forced = isForced();
      PactCommand.apply(game, pact, army, forced);
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
