/*
 * Deprecated packet type 510 holding a unit id and a target id that only its codec fills. create
 * ignores its arguments and returns null, and onPrepare and onFinish do nothing, so decoding one
 * has no effect on the game.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.QueuedOrder;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class LegacyTargetCommand extends Packet {

   public static final ObjectSerializer CODEC = new LegacyTargetCodec();

   UnsignedInt unit;
   UnsignedInt target;

   LegacyTargetCommand() {
      // for codec only
   }

   /**
    * Always returns null. The QueuedOrder argument named unit is never read.
    */
   public static LegacyTargetCommand create(Province province, GameState game, PathFinder engine, QueuedOrder unit, Province target) {
      return null;
   }

   @Override
   protected int getTypeId() {
      return 510;
   }

   @Override
   protected void onPrepare(GameState game) {
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
