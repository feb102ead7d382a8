/*
 * Writes and reads the four fields of a CaptureTheFlagGoal in a fixed order: tile, minimum turns,
 * owner id and start turn. Tile and owner go through their own nullable serializers, so a goal
 * with no owner yet round-trips as null. Reading builds the goal with the constructor rather than
 * create, because create would reset the owner to null and the start turn to -1.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Serializer for CaptureTheFlagGoal.
 */
final class CaptureTheFlagGoalSerializer extends KeyValueCodec {
  
  /**
   * Constructor.
   */
  CaptureTheFlagGoalSerializer() {
    super();
  }

  @Override
  protected Object readEntryBody(SerialDecoder in, Object context, int header) throws TaskException {
    return readGoal(in, (GameState)context, header);
  }

  @Override
  protected void writeEntryBody(Writer out, Object context, Object value) {
    writeGoal(out, (GameState)context, (CaptureTheFlagGoal)value);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeGoal(Writer out, GameState game, CaptureTheFlagGoal goal) {
    // write
    out.writeCount(1);
    // readGoal reads the same four values in this order; changing the order on one side breaks
    // saved goals.
    HexPosition.serializer.writeNullable(out, goal.tile);
    out.writeLong(goal.minTurns);
    UnsignedInt.serializer.writeNullable(out, goal.owner);
    out.writeLong(goal.startTurn);
  }
  
  protected CaptureTheFlagGoal readGoal(SerialDecoder in, GameState game, int version) throws TaskException {
    // read
    CaptureTheFlagGoal goal = new CaptureTheFlagGoal();
    goal.tile = (HexPosition)HexPosition.serializer.readNullable(in);
    goal.minTurns = in.readLong();
    // An owner read back as null makes onLoad treat the current province owner as new and restart
    // the turn count.
    goal.owner = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
    goal.startTurn = in.readLong();
    return goal;
  }
  
}
