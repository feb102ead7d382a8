/*
 * Serializes a SeededRandom as its current seed. The seed is the generator's whole state, so a
 * restored copy continues the same number sequence from that point.
 */
package com.elvovex.lib.math.random;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class RandomSerializer extends ObjectSerializer {
  
  @Override
  protected void writeBody(Writer output, Object object) {
    writeSeed(output, (SeededRandom)object);
  }
  
  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readSeed(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeSeed(Writer output, SeededRandom r) {
    // version
    output.writeCount(1);
    
    // A version count of 1 is written first. readSeed reads only this seed long and does not use
    // the version it is given.
    output.writeLong(r.getSeed());
  }
  
  protected SeededRandom readSeed(SerialDecoder input, int version) throws TaskException {
    return new SeededRandom(input.readLong());
  }
  
}
