package com.elvovex.lib.boot.gl.api;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/** Creates buffers from arrays to be usable for GL calls. */
public class NativeBufferFactory implements BufferFactory {
  
  @Override
  public FloatBuffer toFloatBuffer(float[] array) {
    // two-phase: 1) create a byte buffer 2) convert it to a float buffer
    final ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * Float.SIZE / Byte.SIZE);
    buffer.order(ByteOrder.nativeOrder());

    // populate the buffer
    FloatBuffer floats = buffer.asFloatBuffer();
    floats.clear();
    floats.put(array);

    // Flip sets the limit to the written count and the position to 0, ready for GL.
    floats.flip();
    return floats;
  }
  
  @Override
  public ByteBuffer toByteBuffer(byte[] array) {
    final ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * Byte.SIZE / Byte.SIZE);
    buffer.order(ByteOrder.nativeOrder());
    buffer.put(array);
    // The limit is already the capacity, so resetting the position alone is enough here.
    buffer.position(0);
    return buffer;
  }
  
  @Override
  public ShortBuffer toShortBuffer(short[] array) {
    // two-phase: 1) create a byte buffer 2) convert it to a short buffer
    final ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * Short.SIZE / Byte.SIZE);
    buffer.order(ByteOrder.nativeOrder());

    // populate the buffer
    ShortBuffer shorts = buffer.asShortBuffer();
    shorts.clear();
    shorts.put(array);

    shorts.flip();
    return shorts;
  }
  
}
