/*
 * Saves any victory goal as a type id followed by that goal's own serializer entry, and restores
 * it by reading the id and dispatching to the matching serializer. The id written is the goal's
 * getPriority value, 1 through 6, and readGoal maps the same numbers back to the same classes, so
 * both switches have to stay aligned. An id that readGoal does not recognise yields an UnknownGoal
 * placeholder and a logged warning instead of an exception. Every goal read back gets its game
 * field set to the supplied GameState before it is returned.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializes a Goal. The actual Goal implementation is stored as a sub-entry.
 * Unknown goal types are read as an UnknownGoal.
 */
final class GoalSerializer extends KeyValueCodec {

  /**
   * Constructor.
   */
  GoalSerializer() {
    super();
  }

  @Override
  protected Object readEntryBody(SerialDecoder in, Object context, int header) throws TaskException {
    return readGoal(in, (GameState)context, header);
  }

  @Override
  protected void writeEntryBody(Writer out, Object context, Object value) {
    writeGoal(out, (GameState)context, (VictoryCondition)value);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeGoal(Writer out, GameState game, VictoryCondition goal) {
    out.writeCount(1);

    // write the type id followed by the goal
    switch (goal.getPriority()) {
    case 1:
      {
        out.writeLength(1);
        SupremacyGoal.serializer.writeEntry(out, game, (SupremacyGoal)goal);
        break;
      }
    case 2:
      {
        out.writeLength(2);
        ConquerorGoal.serializer.writeEntry(out, game, (ConquerorGoal)goal);
        break;
      }
    case 3:
      {
        out.writeLength(3);
        DominationGoal.serializer.writeEntry(out, game, (DominationGoal)goal);
        break;
      }
    case 4:
      {
        out.writeLength(4);
        AnnihilationGoal.serializer.writeEntry(out, game, (AnnihilationGoal)goal);
        break;
      }
    case 5:
      {
        out.writeLength(5);
        CaptureTheFlagGoal.serializer.writeEntry(out, game, (CaptureTheFlagGoal)goal);
        break;
      }
    case 6:
      {
        out.writeLength(6);
        DefenseGoal.serializer.writeEntry(out, game, (DefenseGoal)goal);
        break;
      }
    default:
      {
        // UnknownGoal reports priority 0, so it lands here and is saved as id 0 with no body;
        // readGoal has no case 0, so it reloads as a fresh UnknownGoal.
        if (goal instanceof UnknownGoal) {
          out.writeLength(0);
          // no content
        }
        else {
          // internal error
          throw new RuntimeException("Class not serializable: " + goal);
        }
      }
    }
  }
  
  protected VictoryCondition readGoal(SerialDecoder in, GameState game, int version) throws TaskException {
    // read the type id
    VictoryCondition goal;
    int type = in.readInt();
    switch (type) {
    case 1:
      // Each branch delegates to the same static serializer that writeGoal used for that id.
      goal = (VictoryCondition)SupremacyGoal.serializer.readEntry(in, game);
      break;
    case 2:
      goal = (VictoryCondition)ConquerorGoal.serializer.readEntry(in, game);
      break;
    case 3:
      goal = (VictoryCondition)DominationGoal.serializer.readEntry(in, game);
      break;
    case 4:
      goal = (VictoryCondition)AnnihilationGoal.serializer.readEntry(in, game);
      break;
    case 5:
      goal = (VictoryCondition)CaptureTheFlagGoal.serializer.readEntry(in, game);
      break;
    case 6:
      goal = (VictoryCondition)DefenseGoal.serializer.readEntry(in, game);
      break;
    // Any id outside 1 to 6, including the 0 written for an UnknownGoal, takes this branch.
    default:
      // unknown type, e.g. written by a newer version
      Log2.warn("Version not up-do-date; using dummy for " + type);
      goal = UnknownGoal.createUnknown();
    }
    
    // update game
    goal.game = game;
    
    // done!
    return goal;
  }
  
}
