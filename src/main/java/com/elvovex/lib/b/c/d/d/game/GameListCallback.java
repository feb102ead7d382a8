/*
 * Decodes an uncompressed game list reply into a KeyedList. A true status flag is followed by an
 * entry count and, for each entry, a nullable Forum, a nullable Suid and a payload read directly
 * from the stream with the caller's serializer. Each entry becomes a ForumThread key holding that
 * payload. A false flag is followed by a serialized TaskException that is passed to onError.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.ForumThread;

class GameListCallback implements OrderCallback {

  final GameServiceClient owner;
  final ObjectSerializer serializer;
  final Callback callback;

  GameListCallback(GameServiceClient owner, ObjectSerializer serializer, Callback callback) {
    this.owner = owner;
    this.serializer = serializer;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(final SerialDecoder decoder, int transferedBytes) throws TaskException {
    if (decoder.readBoolean()) {
      // success
      
      // read collection
      long size = decoder.readLong();
      KeyedList keys = new KeyedList(size);
      for (long i = 0; i < size; i++) {
        Forum forum = (Forum)Forum.SERIALIZER.readNullable(decoder);
        Suid thread = (Suid)Suid.SERIALIZER.readNullable(decoder);
        ForumThread key = new ForumThread(forum, thread);
        // The serializer reads from the same decoder as the key fields. It has to consume exactly
        // its entry's bytes, or the next entry's Forum read starts in the wrong place.
        Object data = serializer.readNullable(decoder);
        key.setData(data);
        keys.add(key);
      }
      
      // done
      callback.onSuccess(keys);
    } else {
      // error
      callback.onError((TaskException)TaskException.serializer.readNullable(decoder));
    }
  }
  
  @Override
  public void onError(TaskException error) {
    callback.onError(error);
  }

}
