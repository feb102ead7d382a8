/*
 * Serializes a LootDistributionAction as its single unit reference; writeBody and readBody cast
 * the value and delegate to the typed methods.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class LootDistributionActionCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeLootDistribution(output, (LootDistributionAction)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readLootDistribution(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * Writes the count 1 and then the nullable unit reference; readLootDistribution reads that
   * reference back into a fresh action, so the two methods must stay in step.
   */
  protected void writeLootDistribution(Writer output, LootDistributionAction instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.unitRef);
  }

  protected LootDistributionAction readLootDistribution(SerialDecoder input, int version) throws TaskException {
    LootDistributionAction instance = new LootDistributionAction();
    instance.unitRef = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    return instance;
  }
}
