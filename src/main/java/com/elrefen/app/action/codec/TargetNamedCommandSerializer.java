/*
 * Binary codec for TargetNamedCommand. writeBody and readBody cast and delegate to the typed write
 * and read. After the count, the stream holds three nullable keys (unit, location, ref) and then
 * the name, and read must keep that order.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TargetNamedCommandSerializer
     extends ObjectSerializer {

  @Override
  protected void writeBody( Writer writer, Object source ) {
     write( writer, (TargetNamedCommand) source );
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

  protected void write( Writer writer, TargetNamedCommand source ) {

     // Writes a fixed count of 1 before the fields.
     writer.writeCount( 1 );
     // All three keys use the nullable encoding, so any of them may be null when written.
     UnsignedInt.serializer.writeNullable( writer, source.unit );
     UnsignedInt.serializer.writeNullable( writer, source.location );
     UnsignedInt.serializer.writeNullable( writer, source.ref );
     writer.writeString( source.name );
  }

  protected TargetNamedCommand read( SerialDecoder reader, int dataVersion )
       throws TaskException {

     // The tick is not in the stream, so the rebuilt command starts at tick 0.
     TargetNamedCommand target = new TargetNamedCommand( 0L ) ;

     target.unit = (UnsignedInt) UnsignedInt.serializer.readNullable( reader );
     target.location = (UnsignedInt) UnsignedInt.serializer.readNullable( reader );
     target.ref = (UnsignedInt) UnsignedInt.serializer.readNullable( reader );
     // The name comes last, matching write.
     target.name = reader.readString();

     return target;
  }

}
