/*
 * Saves a UnitComponent's per-unit state, its enhancement level and stun turns, and reads the two
 * back in the same order.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class EnhancedComponentSerializer extends KeyValueCodec {
  
  @Override
  protected Object readEntryBody(SerialDecoder in, Object key, int formatVersion) throws TaskException {
    return readEnhanced(in, (GameState)key, formatVersion);
  }

  @Override
  protected void writeEntryBody(Writer out, Object key, Object value) {
    writeEnhanced(out, (GameState)key, (UnitComponent)value);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeEnhanced(Writer out, GameState key, UnitComponent value) {
    out.writeCount(1);
    Size.serializer.writeNullable(out, value.enhancement);
    out.writeLength(value.stunTurns);
  }

  protected UnitComponent readEnhanced(SerialDecoder in, GameState key, int formatVersion) throws TaskException {
    // The rebuilt component has no unit yet, so setUnit must be called once before any method that
    // reaches getComponent; its cached percent label starts empty.
    UnitComponent enhanced = new UnitComponent();
    // The level is nullable here, while create always starts at Size.BASE.
    enhanced.enhancement = (Size) Size.serializer.readNullable(in);
    enhanced.stunTurns = in.readInt();
    return enhanced;
  }

}
