/*
 * Encodes and decodes MakeAlter objects as a version count followed by two nullable fields: the
 * Time settings and the SeededRandom world. read fills a new MakeAlter in the same order.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.time.Time;

class MakeAlterSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  MakeAlterSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to a make alter
    MakeAlter pair = (MakeAlter)m;
    
    // write
    write(writer, pair);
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

  protected void write(Writer writer, MakeAlter make) {
    // version
    int version = 1;
    writer.writeCount(version);

    // delegate serializing
    Time.serializer.writeNullable(writer, make.settings);
    // The world has to follow the settings, because read takes the two values back in this order.
    // Swapping either side would hand each value to the other's serializer.
    SeededRandom.SERIALIZER.writeNullable(writer, make.world);
  }
  
  protected MakeAlter read(SerialDecoder reader, int version) throws TaskException {
    MakeAlter e = new MakeAlter();

    // read delegate info
    e.settings = (Time)Time.serializer.readNullable(reader);
    e.world = (SeededRandom)SeededRandom.SERIALIZER.readNullable(reader);

    return e;
  }
}
