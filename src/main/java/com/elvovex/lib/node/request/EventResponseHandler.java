/*
 * Decodes the reply to EventRequest.send, where a leading boolean chooses between a count-prefixed
 * list of items and a serialized TaskException. Items are read with the owner's itemSerializer,
 * passed through wrapLoader and gathered in a KeyedList that completeList delivers along with the
 * inline flag. The error branch and errors passed to onError both go to the listener's onError.
 */
package com.elvovex.lib.node.request;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;

class EventResponseHandler implements OrderCallback {
  
  final EventRequest owner;
  final Callback listener;
  final boolean inline;
  
  EventResponseHandler(EventRequest owner, Callback listener, boolean inline) {
    this.owner = owner;
    this.listener = listener;
    this.inline = inline;
  }

  @Override
  public void onWrite(SerialDecoder decoder, int ctl) throws TaskException {
    // record specific handling!
    if (decoder.readBoolean()) {
      // read the items...
      KeyedList list;
      long count = decoder.readLong();
      // A count of 0 skips the loop and still delivers an empty list through completeList.
      list = new KeyedList(count);
      for (long i=0; i<count; i++) {
        Keyed item = (Keyed) owner.itemSerializer().readNullable(decoder);
        list.add(owner.wrapLoader(item));
      }
      
      // handler results...
      owner.completeList(listener, list, inline);
      
    } else {
      // read the task exception...
      TaskException error = (TaskException) TaskException.serializer.readNullable(decoder);
      listener.onError(error);
    }
  }

  @Override
  public void onError(TaskException error) {
    listener.onError(error);
  }

}
