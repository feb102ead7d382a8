/*
 * Writes and reads a VoteState as its Command fields followed by its own fields, and allows mode,
 * both ratings and both times to be null.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.rating.model.StarRating;

/**
 * VoteState serializer.
 */
final class VoteStateSerializer extends ObjectSerializer {

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer output, Object obj) {
    write(output, (VoteState)obj);
  }

  @Override
  protected Object readBody(SerialDecoder input, int metaVersion) throws TaskException {
    return read(input, metaVersion);
  }

  protected void write(Writer output, VoteState obj) {
    output.writeCount(1);
    // Fields are read back in exactly this order: the Command part, mode, closed, pick rating,
    // size rating, start time, end time. Changing the order on only one side breaks decoding of
    // every stored record.
    VoteState.serializer.writeInto(output, obj);
    
    VoteMode.serializer.writeNullable(output, obj.mode);
    output.writeBoolean(obj.closed);
    StarRating.TYPE.writeNullable(output, obj.pickSession);
    StarRating.TYPE.writeNullable(output, obj.sizeSession);
    output.writeBoxedLong(obj.startTime);
    output.writeBoxedLong(obj.endTime);
  }
  
  protected VoteState read(SerialDecoder input, int metaVersion) throws TaskException {
    // Builds through the package-private constructor and fills the fields in place, so null times
    // stay null rather than becoming zero.
    VoteState obj = new VoteState();
    VoteState.serializer.readInto(input, obj);
    
    obj.mode = (VoteMode)VoteMode.serializer.readNullable(input);
    obj.closed = input.readBoolean();
    obj.pickSession = (StarRating)StarRating.TYPE.readNullable(input);
    obj.sizeSession = (StarRating)StarRating.TYPE.readNullable(input);
    obj.startTime = input.readLongOrNull();
    obj.endTime = input.readLongOrNull();
    
    return obj;
  }

}
