package com.elvovex.lib.boot.gl.api;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/** Creates buffers from arrays to be usable for GL calls. */
public interface BufferFactory {

  /**
   * The returned buffer should be positioned at 0 so that it can be passed to GL calls.
   */
  public FloatBuffer toFloatBuffer(float[] array);

  public ByteBuffer toByteBuffer(byte[] array);

  public ShortBuffer toShortBuffer(short[] array);

}
