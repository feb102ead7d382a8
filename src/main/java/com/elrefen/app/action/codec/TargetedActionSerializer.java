/*
 * Encodes and decodes TargetedAction bodies. writeBody and readBody cast and delegate to the typed
 * methods, and typeTag reports 1. The body is a count marker of 1, the nullable target id and the
 * nullable Percentage data. The reader takes target and then data in that order, so adding a field
 * means changing both methods the same way.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TargetedActionSerializer
  extends ObjectSerializer {

  @Override
  protected void writeBody(Writer stream, Object obj) {
    writeTargetedAction(stream, (TargetedAction) obj);
  }

  @Override
  protected Object readBody(SerialDecoder stream, int version) throws TaskException {
    return readTargetedAction(stream, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeTargetedAction(Writer stream, TargetedAction obj) {
    // incarnation 1
    stream.writeCount(1);

    // property: 'target'
    UnsignedInt.serializer.writeNullable(stream, obj.target);

    // property: 'data'
    Percentage.serializer.writeNullable(stream, obj.data);
  }

  protected TargetedAction readTargetedAction(SerialDecoder stream, int version) throws TaskException {
    // Built with incarnation 0; the stream supplies target and data, and either may come back null
    // because both were written as nullable.
    TargetedAction obj = new TargetedAction(0);

    // property: 'target'
    obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(stream);

    // property: 'data'
    obj.data = (Percentage) Percentage.serializer.readNullable(stream);

    return obj;
  }
}
