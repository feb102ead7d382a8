/*
 * Encodes and decodes TargetedDataAction bodies. writeBody and readBody cast and delegate to the
 * typed methods, and typeTag reports 1. The layout is a count marker of 1, the nullable target id
 * and then the nullable Percentage data. The reader consumes target and then data in the same
 * order the writer emits them, so any change to one method must be matched in the other.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TargetedDataActionSerializer
  extends ObjectSerializer {

  @Override
  protected void writeBody(Writer stream, Object obj) {
    writeTargetedDataAction(stream, (TargetedDataAction) obj);
  }

  @Override
  protected Object readBody(SerialDecoder stream, int version) throws TaskException {
    return readTargetedDataAction(stream, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeTargetedDataAction(Writer stream, TargetedDataAction obj) {
    // incarnation 1
    stream.writeCount(1);

    // property: 'target'
    UnsignedInt.serializer.writeNullable(stream, obj.target);

    // property: 'data'
    Percentage.serializer.writeNullable(stream, obj.data);
  }

  protected TargetedDataAction readTargetedDataAction(SerialDecoder stream, int version) throws TaskException {
    // Built with incarnation 0; target and data are filled from the stream and may be null, since
    // both were written as nullable values.
    TargetedDataAction obj = new TargetedDataAction(0);

    // property: 'target'
    obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(stream);

    // property: 'data'
    obj.data = (Percentage) Percentage.serializer.readNullable(stream);

    return obj;
  }
}
