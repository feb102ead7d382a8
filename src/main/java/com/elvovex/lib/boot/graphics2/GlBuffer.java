package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.log.Log2;
import static com.badlogic.gdx.graphics.GL20.GL_STATIC_DRAW;

import com.elvovex.lib.boot.gl.api.GlApi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

final class GlBuffer {
  
  /**
   * The same object may be rebound to different targets.
   */
  private int target; // multiple uses by one buffer
  private int size;
  private int handle; // changes ever time a new buffer created
  private Buffer data;
  private int usage;


  /** FLOAT buffer. */
  public GlBuffer(final int target, final float[] data, final int _usage) {
    final FloatBuffer _data = ImageFactory.bufferFactory.toFloatBuffer(data);
    // The size is in bytes, not elements; for example, 6 floats give 24 bytes.
    initialize(target, data.length * Float.SIZE / Byte.SIZE, _data, _usage);
  }
  
  /** SHORT buffer. */
  public GlBuffer(final int target, final short[] data, final int _usage) {
    final ShortBuffer _data = ImageFactory.bufferFactory.toShortBuffer(data);
    initialize(target, data.length * Short.SIZE / Byte.SIZE, _data, _usage);
  }
  
  private final void initialize(final int target, final int size, final Buffer data, final int _usage) {
    this.target = target;
    this.size = size;
    this.data = data;
    this.usage = _usage;

    // create the a new object
    GlApi gl = ImageFactory.gl;
    // GL needs a direct, native-order buffer to write the generated handle.
    IntBuffer handle = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
    gl.genBuffers(1, handle);
    this.handle = handle.get(0);

    // work the buffer
    gl.bindBuffer(target, this.handle);
    gl.bufferData(target, size, data, this.usage);
    
    // Unbinding stops later buffer calls from changing this buffer by accident.
    gl.bindBuffer(target, 0); // default back to zero (not the object)
    
    Log2.debug("GLES20Buffer(...)");
  }

  /** Returns the data unless the buffer is static. */
  public final Buffer getData() {
    // Static buffers hide their data, since it is not meant to be updated.
    return usage != GL_STATIC_DRAW ? data : null;
  }

  /** Bind the buffer. */
  public final void bind() {
    ImageFactory.gl.bindBuffer(target, handle);
  }

  /** Uploads the given range of the data to the GL buffer. */
  public final void updateSubData(int offset, int size) {
    // The upload reads from the kept data buffer, so that buffer must stay alive while the object
    // exists.
    ImageFactory.gl.bufferSubData(target, offset, size, data);
  }

  /** Ends working with the buffer system and disposes resources. */
  public final void delete() {
    GlApi gl = ImageFactory.gl;
    IntBuffer handle = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
    handle.clear();
    handle.put(this.handle);
    handle.flip();

    // dispose work the buffer
    gl.bindBuffer(target, 0);
    gl.deleteBuffers(1, handle);
    this.handle = 0;
    
    Log2.debug("GLES20Buffer.end(...)");
  }

}
