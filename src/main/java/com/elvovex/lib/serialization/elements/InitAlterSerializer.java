/*
 * Encodes and decodes InitAlter objects: the Time settings, then the Format info, each through its
 * own nullable serializer. Reading takes the version passed in by the caller and reads info only
 * for version 2 or later. Older data therefore still yields a complete object.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.TurnLimitedMatch;

class InitAlterSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  InitAlterSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to an init alter
    InitAlter make = (InitAlter)m;
    
    // write
    write(writer, make);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    // read and return
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 2;
  }

  protected void write(Writer writer, InitAlter init) {
    // version
    int version = 1;
    writer.writeCount(version);

    // delegate serializing
    Time.serializer.writeNullable(writer, init.settings);

    // added properties in a later version
    version = 2;
    // The written output runs count 1, settings, count 2, info, count 1. Any change to the writer
    // must keep this sequence.
    writer.writeCount(version);
    Format.serializer.writeNullable(writer, init.info);

    // closing version marker
    version = 1;
    writer.writeCount(version);

  }
  
  protected InitAlter read(SerialDecoder reader, int version) throws TaskException {
    InitAlter e = new InitAlter();

    // read initial properties
    e.settings = (Time)Time.serializer.readNullable(reader);

    // read more recently added data or defaults
    if (version >= 2) {
      e.info = (Format)Format.serializer.readNullable(reader);
    } else {
      // Version 1 data has no info field. A version of 1 therefore gives such an InitAlter the
      // shared TurnLimitedMatch.instance instead of leaving info null.
      e.info = TurnLimitedMatch.instance;
    }

    return e;
  }
}
