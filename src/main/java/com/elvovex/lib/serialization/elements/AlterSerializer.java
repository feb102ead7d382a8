/*
 * Encodes and decodes any Alter by writing a version count, then a tag for its concrete kind, then
 * handing the object to the matching handler held in the shared AlterCodecs. On reading, the tag
 * picks the handler, and that handler's result is returned as is. This level adds no fields of its
 * own.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * An object serializer for the Alter instances.
 */
class AlterSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  AlterSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to an alter
    Alter e = (Alter)m;
    
    // write
    write(writer, e);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    // read and return
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, Alter e) {
    // version
    int version = 1;
    writer.writeCount(version);
    
    // write out the concrete type followed by its data
    if (e instanceof Order) {
      // Tags run from 0 to 3 here (order, make, init, exec), and read maps each number back to the
      // same handler. Renumbering a branch would send existing streams to the wrong handler.
      writer.writeLength(0);
      serializers.orderHandler.writeNullable(writer, (Order)e);
    } else if (e instanceof MakeAlter) {
      writer.writeLength(1);
      serializers.makeHandler.writeNullable(writer, (MakeAlter)e);
    } else if (e instanceof InitAlter) {
      writer.writeLength(2);
      serializers.initHandler.writeNullable(writer, (InitAlter)e);
    } else if (e instanceof ExecAlter) {
      writer.writeLength(3);
      serializers.execHandler.writeNullable(writer, (ExecAlter)e);
    } else {
      // A null Alter, or a subclass not listed above, lands here, since every instanceof test is
      // false for it.
      throw new RuntimeException("Class not serializable: " + e);
    }
  }
  
  protected Alter read(SerialDecoder reader, int version) throws TaskException {
    int o = reader.readInt();

    // read concrete type
    Alter e = null;
    switch (o) {
      case 0: 
        e = (Alter)serializers.orderHandler.readNullable(reader);
        break;
      case 1: 
        e = (Alter)serializers.makeHandler.readNullable(reader);
        break;
      case 2: 
        e = (Alter)serializers.initHandler.readNullable(reader);
        break;
      case 3: 
        e = (Alter)serializers.execHandler.readNullable(reader);
        break;
      default:
        // A tag outside 0 to 3, for example 4, aborts the read instead of returning null.
        throw new RuntimeException("Class not implemented: " + o);
    }
    return e;
  }
}
