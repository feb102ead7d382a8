/*
 * Encodes and decodes LimitMessage bodies, with typeTag reporting 1. writeBody writes a count
 * marker of 1 and then the nullable target id. readBody builds a LimitMessage with the argument 0
 * and reads the target back. Only target travels, so any other field keeps what that constructor
 * gives it.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ObjectActionSerializer
  extends ObjectSerializer {

  @Override
  protected void writeBody(Writer stream, Object obj) {
    // Any object that is not a LimitMessage fails here with ClassCastException.
    writeObjectAction(stream, (LimitMessage) obj);
  }

  @Override
  protected Object readBody(SerialDecoder stream, int version) throws TaskException {
    return readObjectAction(stream, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeObjectAction(Writer stream, LimitMessage obj) {
    // incarnation 1
    stream.writeCount(1);

    // property: 'target'
    UnsignedInt.serializer.writeNullable(stream, obj.target);
  }

  protected LimitMessage readObjectAction(SerialDecoder stream, int version) throws TaskException {
    LimitMessage obj = new LimitMessage(0);

    // property: 'target'
    obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(stream);

    return obj;
  }
}
