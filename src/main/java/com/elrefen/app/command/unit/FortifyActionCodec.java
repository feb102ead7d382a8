/*
 * Serializes a FortifyAction as just its unit reference; writeBody and readBody cast the value and
 * delegate to the typed methods below.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class FortifyActionCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeFortifyAction(output, (FortifyAction)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readFortifyAction(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeFortifyAction(Writer output, FortifyAction instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.unitRef);
  }

  /**
   * Builds the action through its package-private constructor and restores only unitRef, which may
   * be null; the unit itself is looked up later from the game state.
   */
  protected FortifyAction readFortifyAction(SerialDecoder input, int version) throws TaskException {
    FortifyAction instance = new FortifyAction();
    instance.unitRef = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    return instance;
  }
}
