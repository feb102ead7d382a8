/*
 * Handles the reply to listAsync. A leading true status means success and only notifies the
 * listener. A false status is followed by a serialized TaskException, which is decoded and
 * reported.
 */
package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class ClearHandler implements OrderCallback
{
   final AbstractClient owner;

   final Listener callback;

   ClearHandler(AbstractClient owner, Listener callback)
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
         // success status
         callback.onDone();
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
    * Transport-level failures arrive here instead of onWrite and reach the same listener as reply
    * errors.
    */
   @Override
   public void onError(TaskException e)
   {
      callback.onError(e);
   }
}
