/*
 * Packet that sets a numeric state on a province. create records the province id and the mode
 * narrowed to a byte, but only when colony equals home. onPrepare resolves the province and calls
 * setState with the stored value widened back to int.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class SetStateCommand extends Packet {

   public static final ObjectSerializer CODEC = new StockRefIO();

   UnsignedInt army;
   byte state;

   SetStateCommand() {
      // for codec only!
   }

   public static SetStateCommand create(Province home, GameState game, PathFinder engine, Province colony, int mode) {
      SetStateCommand result = null;
      // A null colony yields null. home itself is never dereferenced, because equals is called on
      // colony.
      if (colony != null && colony.equals(home)) {
         result = new SetStateCommand();
         result.army = colony.getId();
         // The cast keeps only the low eight bits: mode 300 is stored as 44, and mode 200 as -56.
         result.state = (byte) mode;
      }
      return result;
   }

   @Override
   protected int getTypeId() {
      return 305;
   }

   public Province getArmy(GameState game) {
      return game.getNationById(army);
   }

   /**
    * Widening a byte keeps its sign, so a stored -56 comes back as -56, not 200.
    */
   public int getState() {
      return state;
   }

   public static void apply(GameState game, Province colony, int mode) {
      colony.setState(mode);
   }

   @Override
   protected void onPrepare(GameState game) {
      Province colony = getArmy(game);
      int mode = getState();
      SetStateCommand.apply(game, colony, mode);
   }

   @Override
   protected void onFinish(GameState game) {
   }
}
