/*
 * Serializes a UnitAttackAction as two nullable unit references, attacker first and target second;
 * writeBody and readBody cast the value and delegate to the typed methods.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class UnitAttackActionCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeUnitAttack(output, (UnitAttackAction)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readUnitAttack(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeUnitAttack(Writer output, UnitAttackAction instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.attackerRef);
    // The target follows the attacker; swapping the order on only one side would make the restored
    // action attack in reverse.
    UnsignedInt.serializer.writeNullable(output, instance.targetRef);
  }

  protected UnitAttackAction readUnitAttack(SerialDecoder input, int version) throws TaskException {
    UnitAttackAction instance = new UnitAttackAction();
    // Reads the references back in the written order into a fresh action; either one may come back
    // null.
    instance.attackerRef = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    instance.targetRef = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    return instance;
  }
}
