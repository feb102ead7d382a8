package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.auth.key.Permissions;

/**
 * Reads one permissions entry per key from the reply.
 */
class ArrayHandler implements OrderCallback
{
   /**
    * Only the size matters: the reply holds exactly one Permissions per key sent, so the list must
    * match the request.
    */
   final KeyList entries;

   final Callback callback;
   
   final AbstractClient owner;

   /**
    * Creates an ArrayHandler that reads the values as permissions.
    */
   ArrayHandler(AbstractClient owner, KeyList entries, Callback callback)
   {
      this.entries = entries;
      this.callback = callback;
      this.owner = owner;
   }

   // implement the RemoteCall:
   
   @Override
   public void onWrite(SerialDecoder call, int index) throws TaskException
   {
      // read the reply
      if (call.readBoolean())
      {
         // success status; read the reply
         Permissions[] p = new Permissions[(int) entries.size()];
         // read information
         for (int i = 0; i < entries.size(); i++) {
            // Entries follow key order; a size mismatch misaligns the stream.
            p[i] = (Permissions) Permissions.serializer.read(call);
         }
         // finally set the result
         callback.onSuccess(p);
         // The callback receives a Permissions array; no keys yields an empty array.
         return;
      }
      else
      {
         // error status; read the error
         TaskException e = (TaskException) TaskException.serializer.read(call);
         callback.onError(e);
      }
   }
   
   /**
    * Transport errors skip reply parsing.
    */
   @Override
   public void onError(TaskException e)
   {
      // unsuccessful; let the user experience the error
      callback.onError(e);
   }
}
