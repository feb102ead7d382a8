/*
 * Serializes a SetTaxRate action as a city id followed by a rate, both nullable. writeBody and
 * readBody cast the value and delegate to writeTileEffect and readTileEffect, which must keep the
 * same field order.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TileEffectActionCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeTileEffect(output, (SetTaxRate)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readTileEffect(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeTileEffect(Writer output, SetTaxRate instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.cityId);
    Percentage.serializer.writeNullable(output, instance.rate);
  }

  protected SetTaxRate readTileEffect(SerialDecoder input, int version) throws TaskException {
    // Rebuilds the action with its no-argument constructor and assigns the fields directly, so
    // SetTaxRate must expose cityId and rate to this package.
    SetTaxRate instance = new SetTaxRate();
    instance.cityId = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    instance.rate = (Percentage)Percentage.serializer.readNullable(input);
    return instance;
  }
}
