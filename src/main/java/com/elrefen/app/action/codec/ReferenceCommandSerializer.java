/*
 * Binary codec for ReferenceCommand. writeBody and readBody cast and delegate to the typed write
 * and read, and the body after the count is the single nullable unit key.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ReferenceCommandSerializer
     extends ObjectSerializer {

  @Override
  protected void writeBody( Writer writer, Object source ) {
    write( writer, (ReferenceCommand) source );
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

  protected void write( Writer writer, ReferenceCommand source ) {

    // Writes a fixed count of 1, then the key in its nullable form.
    writer.writeCount( 1 );
    UnsignedInt.serializer.writeNullable( writer, source.unit );
  }

  protected ReferenceCommand read( SerialDecoder reader, int dataVersion )
       throws TaskException {

    // The tick is not stored in the stream, so the rebuilt command has tick 0 and only the unit
    // key set.
    ReferenceCommand target = new ReferenceCommand( 0L ) ;

    target.unit = (UnsignedInt) UnsignedInt.serializer.readNullable( reader );

    return target;
  }

}
