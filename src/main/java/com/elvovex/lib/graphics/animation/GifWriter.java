package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.codec.stream.BlockBuffer;

/**
 * Writes bitmaps as an animated GIF.
 */
public final class GifWriter {

    private GifWriter() {
    }

    /**
     * Returns the GIF file for the frames, each shown for delay milliseconds. The repeat count is
     * -1 for no repeat and 0 for endless repeat. Write failures of the buffer surface as
     * TaskException.
     */
    public static byte[] encode(Bitmap[] frames, int delay, int repeat) throws TaskException {
        BlockBuffer buffer = new BlockBuffer();
        GifEncoder encoder = new GifEncoder();
        encoder.setDelay(delay);
        encoder.setRepeat(repeat);
        encoder.start(buffer);
        for (int i = 0; i < frames.length; i++) {
            encoder.addFrame(frames[i]);
        }
        encoder.finish();
        return buffer.toByteArray();
    }

}
