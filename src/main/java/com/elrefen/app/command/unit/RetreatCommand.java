/*
 * Packet that asks the board's retreat rules to retreat a province. create allows it only when
 * home is the colony, home is not the rules' own home, and canRetreat passes. onPrepare later
 * resolves the stored id back to a province and forwards it with the flag to applyRetreat.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class RetreatCommand extends Packet {

   public static final ObjectSerializer CODEC = new RetreatCodec();

   UnsignedInt unit;
   boolean forced;

   RetreatCommand() {
      // for codec only!
   }

   public static RetreatCommand create(Province home, GameState game, Province colony, boolean includeMinors) {
      RetreatCommand result = null;
      // The conditions short-circuit left to right, so canRetreat is consulted only once the first
      // two pass. Any failing check yields null.
      if (home.equals(colony) && !home.equals(game.getBoard().getRetreatRules().getHome()) && game.getBoard().getRetreatRules().canRetreat(game, colony)) {
         result = new RetreatCommand();
         // unit stores home's id; because home equals colony, this is the colony's id too.
         result.unit = home.getId();
         result.forced = includeMinors;
      }
      return result;
   }

   @Override
   protected int getTypeId() {
      return 514;
   }

   public Province getTarget(GameState game) {
      return game.getNationById(unit);
   }

   public boolean isForced() {
      return forced;
   }

   /**
    * The retreat rules are fetched from the board when the command is applied, not when it was
    * created.
    */
   public static void apply(GameState game, Province province, boolean forced) {
      game.getBoard().getRetreatRules().applyRetreat(game, province, forced);
   }

   @Override
   protected void onPrepare(GameState game) {
      Province province = getTarget(game);
      boolean forced = isForced();
      RetreatCommand.apply(game, province, forced);
   }

   @Override
   protected void onFinish(GameState game) {
      // nothing to do here...
   }
}
