/*
 * Packet that updates, rather than removes, a queued event in a province's action queue, carrying
 * a boolean with the update. create checks the same preconditions as the plain assign-fort command
 * and also copies includeMinors into forced. onPrepare resolves the ids through the GameState, and
 * apply passes province, entry and flag to ActionQueue.updateEvent.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class AssignFortForcedCommand extends Packet {

   public static final ObjectSerializer CODEC = new AssignFortForcedCodec();

   UnsignedInt fort;
   UnsignedInt army;
   boolean forced;

   AssignFortForcedCommand() {
   }

   /**
    * Returns null when forcedEvent is null or home is not target. includeMinors is stored
    * unchanged as forced: passing true here makes isForced return true after a round trip through
    * the codec.
    */
   public static AssignFortForcedCommand create(Province home, GameState game, PathFinder engine, BaseEntry forcedEvent, Province target, boolean includeMinors) {
      AssignFortForcedCommand result = null;
      if (forcedEvent != null && home.equals(target)) {
         result = new AssignFortForcedCommand();
         result.fort = forcedEvent.getId();
         result.army = target.getId();
         result.forced = includeMinors;
      }
      return result;
   }

   @Override
   protected int getTypeId() {
      return 504;
   }

   public boolean isForced() {
      return forced;
   }

   /**
    * Resolves army first, then searches that province's queue for the fort id.
    */
   public BaseEntry getFort(GameState game) {
      return game.getNationById(army).getActionQueue().findEvent(fort);
   }

   public Province getArmy(GameState game) {
      return game.getNationById(army);
   }

   /**
    * game is accepted but unused; only the province, the entry and the flag reach updateEvent.
    */
   public static void apply(GameState game, BaseEntry entry, Province target, boolean forced) {
      ActionQueue.updateEvent(target, entry, forced);
   }

   @Override
   protected void onPrepare(GameState game) {
      BaseEntry entry = getFort(game);
      Province target = getArmy(game);;
      boolean forced = isForced();
      AssignFortForcedCommand.apply(game, entry, target, forced);
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
