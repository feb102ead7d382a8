package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Reads a list of keyed objects from the reply and hands it to the owner.
 */
class ListReader implements OrderCallback
{
   /**
    * Owner supplies the serializer, resolution and final delivery of the list.
    */
   final AbstractRemoteBlockStore owner;

   final Callback callback;
   /**
    * Passed through unchanged to completeList.
    */
   final boolean flag;

   /**
    * Creates the ListReader callback.
    */
   ListReader(AbstractRemoteBlockStore owner, Callback callback, boolean flag)
   {
      this.owner = owner;
      this.callback = callback;
      this.flag = flag;
   }

   // implement the RemoteCall:
   
   @Override
   public void onWrite(SerialDecoder decoder, int index) throws TaskException
   {
      // read the reply
      if (decoder.readBoolean())
      {
         // success status; read the reply
         long count = decoder.readLong();
         // The count is a long read from the reply; entries are read one after another, so each
         // must be fully consumed before the next starts.
         KeyedList collection = new KeyedList(count);
         for (long i = 0; i < count; i++)
         {
            // Each entry goes through resolve before it is added, so the list holds the owner's
            // linked instances, not the raw decoded ones.
            Keyed value = (Keyed) owner.itemSerializer().read(decoder);
            // localize (link/resolve):
            value = owner.wrapLoader(value);
            
            // add to list...
            collection.add(value);
         }
         
         // finally set the result
         owner.completeList(callback, collection, flag);
         // Returning here keeps the error branch from also reading the stream.
         return;
      }
      else
      {
         // error status; read the error
         callback.onError((TaskException) TaskException.serializer.read(decoder));
      }
   }
   
   /**
    * Transport failures reach the callback directly, without any reply being read.
    */
   @Override
   public void onError(TaskException e)
   {
      callback.onError(e);
   }
}
