package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

/**
 * Helper class that allows watching on a particular notifier level.
 */
class FrameNotifier implements Callback {

   final LimitedReader owner;
   final Callback callback;

   FrameNotifier(LimitedReader owner, Callback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void accept(Object o) {
      parseFrames((Reader)o);
   }

   public void parseFrames(Reader reader) {
      try {
         boolean loop = true;
         while (loop && !owner.closed) {
            // first read frame header
            if (!owner.inFrame && owner.remaining == 0 && reader.available() >= 4) {
               // read header
               owner.remaining = (((int)reader.readByte() & 0xff) << 24) +
                               (((int)reader.readByte() & 0xff) << 16) +
                               (((int)reader.readByte() & 0xff) << 8) +
                               (((int)reader.readByte() & 0xff) << 0);
               owner.inFrame = true;
               owner.frames++;
            }

            if (!owner.inFrame || owner.remaining > reader.available()) {
               if (reader.isEnd()) {
                  if (!owner.inFrame && reader.available() <= 0) {
                     if (owner.frames < owner.maxFrames) {
                        // source ended before all frames arrived; notify the callback
                        callback.accept(owner);
                     } else loop = false;
                  } else {
                     // source ended with an incomplete frame or header;
                     // let the callback handle it
                     callback.accept(owner);
                  }
               } else {
                  loop = false; // nothing to do; wait for more data
               }
            } else if (owner.remaining > 0) {
                callback.accept(owner);
                owner.inFrame = false;
            } else {
               // end-of-frame-marker received
               owner.inFrame = false;
            }
         }
      } catch (TaskException e) {
         owner.remaining = Integer.MAX_VALUE; // signal end
         owner.inFrame = false;
         owner.closed = true;
         owner.error = e;
         callback.accept(owner);
      }
   }

}
