package com.elvovex.lib.boot.image.png;

import java.nio.ByteBuffer;

public final class ByteSwap {

  /** Rotate the bytes of the given integer right. */
  public static final int rotateRightByte(int value) {
    // For example, 0xAARRGGBB becomes 0xBBAARRGG.
    return (value << 24) | (value >>> 8);
  }

  /** Rotate the given bytes (of 4) to the right. */
  public static final void rotateBytes4(byte[] data) {
    // The length must be a multiple of 4, otherwise the last group reads past the end of the
    // array.
    for (int bytes4 = 0; bytes4 < data.length; bytes4 = bytes4 + 4) {
      // rotate 4 bytes right
      byte temp0 = data[bytes4 + 0];
      byte temp1 = data[bytes4 + 1];
      byte temp2 = data[bytes4 + 2];
      data[bytes4 + 0] = data[bytes4 + 3];
      data[bytes4 + 1] = temp0;
      data[bytes4 + 2] = temp1;
      data[bytes4 + 3] = temp2;
    }
  }

  /** Rotate the given bytes (of 4) to the left. */
  public static final void rotateBytes4(ByteBuffer buffer) {
    // This overload rotates left, the opposite of the array overload, over bytes 0 up to the
    // limit, ignoring the current position.
    for (int bytes4 = 0; bytes4 < buffer.limit(); bytes4 = bytes4 + 4) {
      // rotate 4 bytes left
      byte temp0 = buffer.get(bytes4 + 0);
      buffer.put(bytes4 + 0, buffer.get(bytes4 + 1));
      buffer.put(bytes4 + 1, buffer.get(bytes4 + 2));
      buffer.put(bytes4 + 2, buffer.get(bytes4 + 3));
      buffer.put(bytes4 + 3, temp0);
    }
    // The position is reset so that the buffer can be read straight away.
    buffer.position(0);
  }
  
}
