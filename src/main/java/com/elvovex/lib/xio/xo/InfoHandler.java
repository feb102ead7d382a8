/*
 * Handles the reply to readAsync. After a true status it decodes one entry with
 * UpdateCheck.serializer and passes it to the callback as a plain Object. After false it decodes
 * and reports a TaskException.
 */
package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.config.UpdateCheck;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class InfoHandler implements OrderCallback
{
   final AbstractClient owner;

   final Callback callback;

   InfoHandler(AbstractClient owner, Callback callback)
   {
      this.owner = owner;
      this.callback = callback;
   }

   // implement the RemoteCall:
   
   @Override
   public void onWrite(SerialDecoder call, int index) throws TaskException
   {
      // read the reply
      if (call.readBoolean())
      {
         // success status; read the entry
         Object entry = UpdateCheck.serializer.read(call);
         // The entry is passed uncast, so the receiver must cast it to the type that
         // UpdateCheck.serializer produced.
         callback.onSuccess(entry);
         return;
      }
      else
      {
         // error status; read the error
         TaskException e = (TaskException) TaskException.serializer.read(call);
         callback.onError(e);
      }
   }
   
   @Override
   public void onError(TaskException e)
   {
      callback.onError(e);
   }
}
