/*
 * Binary codec for PairCommand. writeBody and readBody cast and delegate to the typed write and
 * read. After the count, the stream holds the nullable unit key and then the nullable building
 * key, and read must take them in that order.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class PairCommandSerializer
     extends ObjectSerializer {

  @Override
  protected void writeBody( Writer writer, Object source ) {
    write( writer, (PairCommand) source );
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

  protected void write( Writer writer, PairCommand source ) {

    // Writes a fixed count of 1 before the two keys.
    writer.writeCount( 1 );

    UnsignedInt.serializer.writeNullable( writer, source.unit );
    UnsignedInt.serializer.writeNullable( writer, source.status );
  }

  protected PairCommand read( SerialDecoder reader, int dataVersion )
      throws TaskException {

    // No tick is in the stream, so the decoded command starts at tick 0.
    PairCommand target = new PairCommand( 0L );

    // The unit key comes first, matching write.
    target.unit = ( UnsignedInt ) UnsignedInt.serializer.readNullable( reader );
    target.status = ( UnsignedInt ) UnsignedInt.serializer
        .readNullable( reader );

    return target;
  }

}
