/*
 * A no-op packet with type ID 0 and no serialized body: running it only marks the session
 * finished; also returned for dropped packets.
 */
package com.elrefen.app.net.packet;

import com.elrefen.app.campaign.GameState;

public final class EmptyPacket extends Packet {

   private EmptyPacket() {}

   public static EmptyPacket create() {
      return new EmptyPacket();
   }

   @Override
   protected int getTypeId() {
      return 0;
   }

   @Override
   protected void onPrepare(GameState state) {
   }

   @Override
   protected void onFinish(GameState state) {
   }

}
