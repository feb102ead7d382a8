package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.auth.key.Permissions;

/**
 * Reads one permissions entry per key from the reply.
 */
class ArrayReader implements OrderCallback
{
   /**
    * Only the size is used: the reply carries no count, so exactly one entry per key is read. A
    * size that differs from what the server sent misaligns the stream.
    */
   final KeyList countSource;

   final Callback callback;
   
   final AbstractRemoteBlockStore owner;

   /**
    * Creates an ArrayReader that reads the values as permissions.
    */
   ArrayReader(AbstractRemoteBlockStore owner, KeyList countSource, Callback callback)
   {
      this.countSource = countSource;
      this.callback = callback;
      this.owner = owner;
   }

   // implement the RemoteCall:
   
   @Override
   public void onWrite(SerialDecoder decoder, int index) throws TaskException
   {
      // read the reply
      if (decoder.readBoolean())
      {
         // success status; read the reply
         Permissions[] p = new Permissions[(int) countSource.size()];
         // read information
         for (int i = 0; i < countSource.size(); i++) {
            // Entries are cast to Permissions; the array order follows the key order of the
            // request.
            p[i] = (Permissions) Permissions.serializer.read(decoder);
         }
         // finally set the result
         callback.onSuccess(p);
         // The callback receives a Permissions array; an empty key list yields a zero-length
         // array.
         return;
      }
      else
      {
         // error status; read the error
         callback.onError((TaskException) TaskException.serializer.read(decoder));
      }
   }
   
   /**
    * Transport failures go straight to the callback.
    */
   @Override
   public void onError(TaskException e)
   {
      callback.onError(e);
   }
}
