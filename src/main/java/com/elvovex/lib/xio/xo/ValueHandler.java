package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.auth.key.Permissions;

/**
 * Reply handler for bindIdentity; delivers one Permissions object.
 */
class ValueHandler implements OrderCallback
{
   final AbstractClient owner;

   final Callback callback;

   /**
    * Creates a ValueHandler that reads the value as permissions.
    */
   ValueHandler(AbstractClient owner, Callback callback)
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
         // success status; read the reply
         Object p = Permissions.serializer.read(call);
         // finally set the result
         callback.onSuccess(p);
         // Returning keeps the error branch from reading the stream.
         return;
      }
      else
      {
         // error status; read the error
         TaskException e = (TaskException) TaskException.serializer.read(call);
         // A server-side error arrives as a serialized TaskException after the false status.
         callback.onError(e);
      }
   }

   /**
    * Transport errors bypass reply parsing entirely.
    */
   @Override
   public void onError(TaskException e)
   {
      // unsuccessful; let the user experience the error
      callback.onError(e);
   }
}
