/*
 * Converts a Movement record to and from a stream. writeBody and readBody cast the value and
 * delegate to writeMovement and readMovement, which handle the fields in one fixed sequence: unit
 * id, highlight type, path length followed by each path position, destination, target unit id,
 * attacking flag, attacker damage and defender damage. Reordering a field on only one side would
 * make every later field decode from the wrong bytes.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.ArrayList;
import java.util.List;

final class AttackCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeMovement(output, (Movement)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readMovement(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeMovement(Writer output, Movement instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.unitId);
    HighlightType.serializer.writeNullable(output, instance.type);
    // The path is length-prefixed so the reader knows how many positions follow; a three-step path
    // writes 3 and then three positions, any of which may be null.
    output.writeLength(instance.path.length);
    for (int $listIndex = 0; $listIndex < instance.path.length; $listIndex++) {
      HexPosition.serializer.writeNullable(output, instance.path[$listIndex]);
    }
    HexPosition.serializer.writeNullable(output, instance.destination);
    UnsignedInt.serializer.writeNullable(output, instance.targetUnitId);
    output.writeBoolean(instance.attacking);
    output.writeLength(instance.attackerDamage);
    output.writeLength(instance.defenderDamage);
  }

  protected Movement readMovement(SerialDecoder input, int version) throws TaskException {
    Movement instance = new Movement();
    instance.unitId = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    instance.type = (HighlightType)HighlightType.serializer.readNullable(input);
    int pathLength = input.readInt();
    // A negative count is rejected before any list is filled, with an unchecked exception rather
    // than TaskException.
    if (pathLength < 0) {
      throw new IllegalArgumentException("Invalid path length: " + pathLength);
    }
    List<HexPosition> path = new ArrayList<HexPosition>();
    for (int $listIndex = 0; $listIndex < pathLength; $listIndex++) {
      path.add((HexPosition)HexPosition.serializer.readNullable(input));
    }
    // Copies the collected positions into an exactly sized array, so an empty path becomes a
    // zero-length array, never null.
    instance.path = path.toArray(new HexPosition[path.size()]);
    instance.destination = (HexPosition)HexPosition.serializer.readNullable(input);
    instance.targetUnitId = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    instance.attacking = input.readBoolean();
    instance.attackerDamage = input.readInt();
    instance.defenderDamage = input.readInt();
    return instance;
  }
}
