/*
 * Binary codec for BytesCommand. writeBody and readBody cast and delegate to the typed write and
 * read, which must keep the same field order: the payload bytes first, then the nullable province
 * key.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class BytesCommandSerializer
    extends ObjectSerializer {

  @Override
  protected void writeBody( Writer writer, Object source ) {
    write( writer, ( BytesCommand ) source );
  }

  @Override
  protected Object readBody( SerialDecoder reader, int dataVersion )
      throws TaskException {
    return read( reader, dataVersion );
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write( Writer writer, BytesCommand source ) {

    // Writes a fixed count of 1 ahead of the fields.
    writer.writeCount( 1 );
    writer.writeBytes( source.data );
    // The nullable form lets a command with no target key still be encoded.
    UnsignedInt.serializer.writeNullable( writer, source.target );
  }

  protected BytesCommand read( SerialDecoder reader, int dataVersion )
      throws TaskException {

    // No tick is part of the stream, so a decoded command starts with tick 0 and then gets its
    // fields in write order.
    BytesCommand target = new BytesCommand( 0L );

    target.data = reader.readBytes();
    target.target = ( UnsignedInt ) UnsignedInt.serializer
        .readNullable( reader );

    return target;
  }

}
