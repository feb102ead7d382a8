/*
 * Writes and reads an AnnihilationGoal, which has no fields of its own, so writing emits only the
 * value 1 and reading just builds a fresh goal through create.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializer for AnnihilationGoal.
 */
final class AnnihilationGoalSerializer extends KeyValueCodec {
  
  /**
   * Constructor.
   */
  AnnihilationGoalSerializer() {
    super();
  }

  @Override
  protected Object readEntryBody(SerialDecoder in, Object context, int header) {
    // The context must be a GameState, or this cast throws ClassCastException.
    return readGoal(in, (GameState)context, header);
  }

  @Override
  protected void writeEntryBody(Writer out, Object context, Object value) {
    writeGoal(out, (GameState)context, (AnnihilationGoal)value);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * The goal has no state, so only the value 1 is written.
   */
  protected void writeGoal(Writer out, GameState game, AnnihilationGoal goal) {
    // write
    out.writeCount(1);
  }
  
  /**
   * Nothing is read from the stream here, and the version argument is ignored.
   */
  protected AnnihilationGoal readGoal(SerialDecoder in, GameState game, int version) {
    // read
    return AnnihilationGoal.create();
  }
  
}
