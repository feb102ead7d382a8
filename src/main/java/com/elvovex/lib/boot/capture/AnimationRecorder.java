/*
 * Each call to remaining copies one region of the display into the shared frame list. Once the
 * elapsed value reaches the set duration, it encodes every frame into a GIF byte array, writes it
 * to the target handle asynchronously and reports the result through AnimationSaveListener.
 */
package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.graphics.animation.AnimationCodec;

import java.util.List;

final class AnimationRecorder implements Timed {

  // animation frame data
  final List frames;
  
  // source
  final Display display;
  /**
   * The region copied on each call, in the display's logical coordinates.
   */
  final int originX;
  final int originY;
  final int width;
  final int height;
  
  // recording duration
  final int durationMillis;
  
  // target
  final Handle target;
   
  AnimationRecorder(List frames, Display display, int originX, int originY, int width, int height, int durationMillis, Handle target) {
    this.frames = frames;

    this.display = display;
    this.originX = originX;
    this.originY = originY;
    this.width = width;
    this.height = height;
    
    this.durationMillis = durationMillis;
    
    this.target = target;
  }
  
  /**
   * Captures before checking the time, so the final call also adds a frame. With a limit of 4000,
   * an argument of 3900 returns 4000, and an argument of 4000 encodes and returns -1.
   */
  public long remaining(long durationMillis) {
    // capture
    frames.add(Screenshots.captureRegion(display, originX, originY, width, height));
    
    // normal timer or finished capture?
    long remaining;
    if (durationMillis >= this.durationMillis) {
      // finished...
      
      // create gif
      try {
        // save to file handle (asynchronously)
        byte[] bytes = AnimationCodec.encode((Bitmap[])frames.toArray(new Bitmap[frames.size()]), 100, 0);
        Persistence.writeBytesAsync(new AnimationSaveListener(this), bytes, target);
      } catch (Exception e) {
        // The encoder's buffer throws TaskException undeclared (@SneakyThrows); anything else
        // propagates.
        if (!(e instanceof TaskException)) throw e;
        // write error message
        Log2.error("Error creating GIF byte-array.", e);
      }
      
      // Returned whether or not encoding succeeded.
      remaining = -1;
    } else {
      // normal continue
      remaining = 100 + durationMillis;
    }
  
    return remaining;
  }

}
