/*
 * Writes a LazyPict as only a version count of 1, with no source or picture data, so reading
 * always returns the shared LazyPict.EMPTY whatever the version.
 */
package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LazyPictSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    writePict(writer, (LazyPict)object);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) {
    return readPict(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * The pict argument is not read, so every LazyPict writes the same body.
   */
  protected void writePict(final Writer writer, final LazyPict pict) {
    final int version = 1;
    writer.writeCount(version);
  }

  protected LazyPict readPict(final SerialDecoder reader, final int version) {
    return LazyPict.EMPTY;
  }

}
