/*
 * Encodes a VoteMode as a single byte holding its ordinal and decodes it by indexing the cached
 * constants array.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * VoteMode serializer.
 */
final class VoteModeSerializer extends ObjectSerializer {

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer output, Object obj) {
    write(output, (VoteMode)obj);
  }

  @Override
  protected Object readBody(SerialDecoder input, int metaVersion) throws TaskException {
    return read(input, metaVersion);
  }

  protected void write(Writer output, VoteMode obj) {
    output.writeCount(1);
    // The stored byte is the ordinal, so SIZE is written as 1; reordering or inserting constants
    // in VoteMode changes how existing bytes decode.
    output.writeByte((byte)obj.ordinal());
  }
  
  protected VoteMode read(SerialDecoder input, int metaVersion) throws TaskException {
    return VoteMode.getConstants()[input.readByte()];
  }

}
