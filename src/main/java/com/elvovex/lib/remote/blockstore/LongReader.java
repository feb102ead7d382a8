package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Reads a single long value from the reply.
 */
class LongReader implements OrderCallback
{
   final AbstractRemoteBlockStore owner;

   /**
    * Receives either the long value or the decoded error, never both.
    */
   final Callback callback;

   /**
    * Creates the LongReader callback.
    */
   LongReader(AbstractRemoteBlockStore owner, Callback callback)
   {
      this.owner = owner;
      this.callback = callback;
   }

   // implement the RemoteCall:
   
   @Override
   public void onWrite(SerialDecoder decoder, int index) throws TaskException
   {
      // read the entry
      if (decoder.readBoolean())
      {
         // success status; read the value
         long length = decoder.readLong();
         // finally set the result
         callback.onSuccess(length);
         // The reply holds only the status and one long, handed over unchanged as the result.
         return;
      }
      else
      {
         // error status; read the error
         callback.onError((TaskException) TaskException.serializer.read(decoder));
      }
   }
   
   /**
    * Failures before any reply is read go straight to the callback.
    */
   @Override
   public void onError(TaskException e)
   {
      callback.onError(e);
   }
}
