/*
 * Serializes a ResourceGatherAction as its unit reference only; writeBody and readBody cast the
 * value and delegate to the typed methods.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ResourceGatherActionCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeResourceGather(output, (ResourceGatherAction)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readResourceGather(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * Field order here and in readResourceGather must match; the reference may be null and is
   * resolved against the game state only when the action runs.
   */
  protected void writeResourceGather(Writer output, ResourceGatherAction instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.unitRef);
  }

  protected ResourceGatherAction readResourceGather(SerialDecoder input, int version) throws TaskException {
    ResourceGatherAction instance = new ResourceGatherAction();
    instance.unitRef = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    return instance;
  }
}
