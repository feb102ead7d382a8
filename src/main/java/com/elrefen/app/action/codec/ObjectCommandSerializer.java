/*
 * Binary codec for ObjectCommand. writeBody and readBody cast and delegate to the typed methods,
 * and the body after the count is just the nullable unit key.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ObjectCommandSerializer
    extends ObjectSerializer {

  @Override
  protected void writeBody( Writer writer, Object source ) {
    write( writer, ( ObjectCommand ) source );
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

  protected void write( Writer writer, ObjectCommand source ) {

    // Writes a fixed count of 1, then the key in its nullable form.
    writer.writeCount( 1 );
    UnsignedInt.serializer.writeNullable( writer, source.target );
  }

  protected ObjectCommand read( SerialDecoder reader, int dataVersion )
      throws TaskException {

    // No tick is read, so the rebuilt command has tick 0 and only its key is filled in.
    ObjectCommand target = new ObjectCommand( 0L );

    target.target = ( UnsignedInt ) UnsignedInt.serializer
        .readNullable( reader );

    return target;
  }

}
