package com.elrefen.app.net.packet;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.campaign.command.event.Event;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A packet that is serialized by its type ID and executed on a game state.
 */
public abstract class Packet implements Event {

   /**
    * The serializer instance for serializing, deserializing the packets.
    */
   public final static ObjectSerializer serializer = new PacketSerializer();

   /**
    * Only subclasses can be created; each one must return a type ID that PacketSerializer handles,
    * or writing it throws.
    */
   protected Packet() {}
   
   /**
    * The type of packet serialized this way.
    */
   protected abstract int getTypeId();
   
   /**
    * Called from <code>prepare</code>.
    */
   protected abstract void onPrepare(GameState state);

   /**
    * Called from <code>finish</code>.
    */
   protected abstract void onFinish(GameState state);
   
   // --- executing states ---
   
   /**
    * Runs the packet: prepares it and then finishes it.
    */
   public final void run(GameState state) {
      // first, we prepare the command...
      prepare(state);
      // then finish it...
      finish(state);
   }

   /** Same as run. */
   @Override
   public final void apply(GameState state) {
      run(state);
   }

   /**
    * Prepares the packet.
    */
   public final void prepare(GameState state) {
      // Callers may call prepare and finish separately; finish must not run before prepare for the
      // same packet.
      onPrepare(state);
   }
   
   /**
    * Finishes the packet and notifies the session.
    */
   public final void finish(GameState state) {
      // The session is marked finished only after onFinish returns; if onFinish throws,
      // markFinished is not reached.
      onFinish(state);

      state.getSession().markFinished();
   }

}
