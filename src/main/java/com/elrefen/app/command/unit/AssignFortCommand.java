/*
 * Packet that removes one queued event from a province's action queue. create builds it only when
 * an event is given and the issuing province is the target; it stores the event id and the
 * province id. After decoding, onPrepare resolves both ids against the GameState and passes them
 * to apply, which removes the event.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class AssignFortCommand extends Packet {

   public static final ObjectSerializer CODEC = new AssignFortCodec();

   /**
    * fort is meaningful only relative to army: it is looked up inside the action queue of the
    * province that army names.
    */
   UnsignedInt fort;
   UnsignedInt army;

   AssignFortCommand() {
   }

   /**
    * Returns null instead of throwing when forcedEvent is null or home differs from target. game
    * and engine are not read. home must be non-null, since equals is called on it.
    */
   public static AssignFortCommand create(Province home, GameState game, PathFinder engine, BaseEntry forcedEvent, Province target) {
      AssignFortCommand result = null;
      if (forcedEvent != null && home.equals(target)) {
         result = new AssignFortCommand();
         result.fort = forcedEvent.getId();
         result.army = target.getId();
      }
      return result;
   }

   @Override
   protected int getTypeId() {
      return 505;
   }

   public BaseEntry getFort(GameState game) {
      return game.getNationById(army).getActionQueue().findEvent(fort);
   }

   public Province getArmy(GameState game) {
      return game.getNationById(army);
   }

   public static void apply(GameState game, BaseEntry entry, Province target) {
      target.getActionQueue().removeEvent(entry);
   }

   /**
    * Both lookups run before apply, so apply receives whatever findEvent returned for fort in that
    * province's queue.
    */
   @Override
   protected void onPrepare(GameState game) {
      BaseEntry entry = getFort(game);
      Province target = getArmy(game);;
      AssignFortCommand.apply(game, entry, target);
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
