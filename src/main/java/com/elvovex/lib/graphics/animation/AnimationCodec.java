/*
 * Encodes bitmaps into one in-memory animated GIF through GifEncoder, with one delay and repeat
 * count for all frames.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.codec.stream.BlockBuffer;

public final class AnimationCodec {

	public static final TaggedBytes TAG = ByteStringBase.fromBytes(new byte[] {'/', '1', '.'});
	
	public static byte[] encode(final Bitmap[] frame, final int delay, final int repeat) {
      // The buffer starts at two bytes per pixel of the first frame times the frame count, so
      // three 10x10 frames give 600; with no frames it starts at 256.
      BlockBuffer result = new BlockBuffer(frame.length > 0 ? frame.length * frame[0].getWidth() * frame[0].getHeight() * 2 : 256);
	  GifEncoder encoder = new GifEncoder();
	  encoder.start(result);
	  encoder.setDelay(delay);
	  encoder.setRepeat(repeat);
	  for (int i=0; i < frame.length; i++) {
		encoder.addFrame(frame[i]);
	  }
	  encoder.finish();
	  return result.toByteArray();
	}
	
}
