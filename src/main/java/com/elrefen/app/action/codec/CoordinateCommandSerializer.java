/*
 * Binary codec for CoordinateCommand. writeBody and readBody cast and delegate to the typed write
 * and read. The stream holds, in order, x, y, the nullable location key, the nullable ref key and
 * the name, and read must consume them in that same order.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class CoordinateCommandSerializer
     extends ObjectSerializer {

  @Override
  protected void writeBody( Writer writer, Object source ) {
    write( writer, (CoordinateCommand) source );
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

  protected void write( Writer writer, CoordinateCommand source ) {

    // Writes a fixed count of 1 before the fields.
    writer.writeCount( 1 );

    // x is written before y, and read takes them back in that order.
    writer.writeLength( source.x );
    writer.writeLength( source.y );

    // Both keys use the nullable encoding, so a null location or ref can still be written.
    UnsignedInt.serializer.writeNullable( writer, source.location );
    UnsignedInt.serializer.writeNullable( writer, source.ref );

    writer.writeString( source.name );
  }

  protected CoordinateCommand read( SerialDecoder reader, int dataVersion )
       throws TaskException {

    // No tick is read, so the decoded command holds tick 0.
    CoordinateCommand target = new CoordinateCommand( 0L ) ;

    target.x = reader.readInt();
    target.y = reader.readInt();
    target.location = (UnsignedInt) UnsignedInt.serializer.readNullable( reader );
    target.ref = (UnsignedInt) UnsignedInt.serializer.readNullable( reader );

    // The name is read last, matching its place at the end of write.
    target.name = reader.readString();

    return target;
  }

}
