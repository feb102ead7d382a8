/*
 * Stores a DiplomaticAction as its ordinal and reads it back by index into
 * DiplomaticAction.getValues(), so reordering or inserting constants changes what saved topics
 * mean.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TopicSerializer extends ObjectSerializer {

  


  // custom methods

  protected void writeTopic(Writer writer, DiplomaticAction object) {
    writer.writeCount(1);

    writer.writeLength(object.ordinal());
  }


  protected DiplomaticAction readTopic(SerialDecoder reader, int version) throws TaskException {
    int ord = reader.readInt();
    DiplomaticAction action = null;
    // An ordinal outside the range of the constants reads as null instead of throwing.
    if (ord >= 0 && ord < DiplomaticAction.getValues().length) action = DiplomaticAction.getValues()[ord];
    return action;
  }




  // mandatory methods
  @Override
  protected int typeTag() {
    return 1;
  }


  @Override
  protected void writeBody(Writer writer, Object object) {
    writeTopic(writer, (DiplomaticAction) object);
  }


  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return readTopic(reader, version);
  }
}
