package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Reply handler for commitAsync; delivers one string.
 */
class CommitHandler implements OrderCallback
{
   final AbstractClient owner;

   final Callback callback;

   CommitHandler(AbstractClient owner, Callback callback)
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
         String resource = call.readString();
         // The result is the string read from the reply.
         callback.onSuccess(resource);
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
