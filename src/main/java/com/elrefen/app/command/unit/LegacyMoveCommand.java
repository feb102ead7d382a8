/*
 * Deprecated packet type 509 whose fields are filled only by LegacyMoveCodec. create always
 * returns null, so no instance is built from game data. Both lifecycle hooks are empty, so a
 * decoded instance changes no game state.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class LegacyMoveCommand extends Packet {

   public static final ObjectSerializer CODEC = new LegacyMoveCodec();

   UnsignedInt unit;
   UnsignedInt target;
   UnsignedInt location;
   int column;
   int row;
   boolean forced;

   LegacyMoveCommand() {
      // for codec only!
   }

   /**
    * Every argument is ignored and null is returned, so callers must handle a null result.
    */
   public static LegacyMoveCommand create(Province target, GameState game, PathFinder engine, UnsignedInt unit, Province location, Settlement country, int rank, int highest, boolean summon) {
      return null;
   }

   @Override
   protected int getTypeId() {
      return 509;
   }

   /**
    * Empty body: applying this packet has no effect.
    */
   @Override
   protected void onPrepare(GameState game) {
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
