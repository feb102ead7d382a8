/*
 * Encodes and decodes FlaggedAction bodies. writeBody and readBody cast and delegate to the typed
 * methods, and typeTag reports 1. The body is a count marker of 1, the nullable target id and then
 * the flag as a boolean. The reader restores target and then flag in that same order, so the
 * writer and reader must change together.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class FlaggedActionSerializer
  extends ObjectSerializer {

  @Override
  protected void writeBody(Writer stream, Object obj) {
    writeFlaggedAction(stream, (FlaggedAction) obj);
  }

  @Override
  protected Object readBody(SerialDecoder stream, int version) throws TaskException {
    return readFlaggedAction(stream, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeFlaggedAction(Writer stream, FlaggedAction obj) {
    // incarnation 1
    stream.writeCount(1);

    // property: 'target'
    UnsignedInt.serializer.writeNullable(stream, obj.target);

    // property: 'flag'
    stream.writeBoolean(obj.flag);
  }

  protected FlaggedAction readFlaggedAction(SerialDecoder stream, int version) throws TaskException {
    // Built with incarnation 0; only target and flag come from the stream.
    FlaggedAction obj = new FlaggedAction(0);

    // property: 'target'
    obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(stream);

    // property: 'flag'
    obj.flag = stream.readBoolean();

    return obj;
  }
}
