/*
 * Decodes the reply to a compressed game/world request into a Draft. On a true status flag it
 * reads a nullable Forum for the draft and a nullable Suid as its attachment. It then reads a byte
 * array, decompresses it and deserializes it as the draft content. A false flag is followed by a
 * serialized TaskException instead.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.forum.model.Draft;
import com.elvovex.lib.forum.model.Forum;

class CompressedWorldCallback implements OrderCallback {

  final GameServiceClient owner;
  final Callback callback;
  

  CompressedWorldCallback(GameServiceClient owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(final SerialDecoder decoder, int transferedBytes) throws TaskException {
    if (decoder.readBoolean()) {
      // success
      
      // deserialize game/world
      Draft draft = new Draft((Forum)Forum.SERIALIZER.readNullable(decoder));
      draft.setAttachment((Suid)Suid.SERIALIZER.readNullable(decoder));
      // The reads follow a fixed order: forum, attachment id, then the compressed block. Reading
      // out of this order would misalign every later field.
      byte[] data = decoder.readBytes();
      
      // decompress
      byte[] uncompressed = ByteDecoder.decompress(data);

      if (Services.getScreen().getSettings().isDebug()) {
        Log2.debug("Compression Factor (Game/World): 100% -> " + (data.length*100/uncompressed.length) 
            + "% (uncompressed: " + UnitFormatter.SIGNED.format(uncompressed.length) + ")");
      }

      // game/world
      draft.setContent(owner.serializer.deserialize(uncompressed));
      
      // done
      callback.onSuccess(draft);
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
