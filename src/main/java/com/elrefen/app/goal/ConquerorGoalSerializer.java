/*
 * Writes and reads a ConquerorGoal, which carries no fields, so writing emits only the value 1 and
 * reading returns a new goal from create.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializer for ConquerorGoal.
 */
final class ConquerorGoalSerializer extends KeyValueCodec {
  
  /**
   * Constructor.
   */
  ConquerorGoalSerializer() {
    super();
  }

  @Override
  protected Object readEntryBody(SerialDecoder in, Object context, int header) {
    return readGoal(in, (GameState)context, header);
  }

  @Override
  protected void writeEntryBody(Writer out, Object context, Object value) {
    writeGoal(out, (GameState)context, (ConquerorGoal)value);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * Only the value 1 is written, since the goal has no state.
   */
  protected void writeGoal(Writer out, GameState game, ConquerorGoal goal) {
    // write
    out.writeCount(1);
  }
  
  /**
   * Nothing is consumed from the stream here, and the version argument is unused.
   */
  protected ConquerorGoal readGoal(SerialDecoder in, GameState game, int version) {
    // read
    return ConquerorGoal.create();
  }
  
}
