package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.config.Session;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Reply handler for removeAsync; delivers a Session entry.
 */
class RemoveHandler implements OrderCallback
{
   final AbstractClient owner;

   final Callback callback;

   RemoveHandler(AbstractClient owner, Callback callback)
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
         Object entry = Session.SERIALIZER.read(call);
         // Delivered as Object; the caller must cast it to Session.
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
   
   /**
    * Transport failures go straight to the callback.
    */
   @Override
   public void onError(TaskException e)
   {
      callback.onError(e);
   }
}
