/*
 * Decodes a game list reply in which each entry carries its own compressed payload. After a true
 * status flag the stream holds an entry count, then for each entry a nullable Forum, a nullable
 * Suid and a byte array. The byte array is decompressed and turned into data by the caller's
 * serializer, and each entry becomes a ForumThread key in a KeyedList that is passed to onSuccess.
 * A false flag is followed by a serialized TaskException instead.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.ForumThread;

class CompressedGameListCallback implements OrderCallback {

  final GameServiceClient owner;
  final ObjectSerializer serializer;
  final Callback callback;

  CompressedGameListCallback(GameServiceClient owner, ObjectSerializer serializer, Callback callback) {
    this.owner = owner;
    this.serializer = serializer;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(final SerialDecoder decoder, int transferedBytes) throws TaskException {
    if (decoder.readBoolean()) {
      // success
      
      // read list (payload individually compressed)
      long size = decoder.readLong();
      // The list is created with the count read from the stream. A count of zero skips the loop
      // and still reports an empty list.
      KeyedList keys = new KeyedList(size);
      for (long i = 0; i < size; i++) {
        Forum forum = (Forum)Forum.SERIALIZER.readNullable(decoder);
        Suid thread = (Suid)Suid.SERIALIZER.readNullable(decoder);
        ForumThread key = new ForumThread(forum, thread);
        byte[] data = decoder.readBytes();
        
        // decompress
        byte[] uncompressed = ByteDecoder.decompress(data);

        if (Services.getScreen().getSettings().isDebug()) {
          // The logged figure is the compressed size as a percentage of the uncompressed size, in
          // integer arithmetic. For example, 300 compressed bytes that expand to 1200 log as 25%.
          Log2.debug("Compression Factor (Game/Order): 100% -> " + (data.length*100/uncompressed.length) 
              + "% (uncompressed: " + UnitFormatter.SIGNED.format(uncompressed.length) + ")");
        }

        // add
        key.setData(serializer.deserialize(uncompressed));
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
