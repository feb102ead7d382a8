package com.elvovex.lib.calendar;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializes rating pairs.
 */
final class RatingPairSerializer extends ObjectSerializer {

  @Override
  @SuppressWarnings("unchecked")
  protected void writeBody(Writer writer, Object object) {
    // The object must be a PositionRecord of Rank and Member; anything else fails the cast.
    writeRatingPair(writer, (PositionRecord) object);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return readRatingPair(reader, version);
  }
  
  @Override
  protected int typeTag() {
    // Type tag identifying this serializer's records in the stream.
    return 1;
  }
  
  
  protected void writeRatingPair(Writer writer, PositionRecord api) {
    // A count of 1 is written before the parts, but readRatingPair does not read it back, so the
    // two sides are not symmetric.
    writer.writeCount(1);

    // write the two parts
    Rank.serializer.writeNullable(writer, ((ComparablePair)api.getPair()).getFirst());
    // The pair is written through getPair() of the record, while reading builds the record from
    // the two parts directly.
    Member.serializer.writeNullable(writer, ((ComparablePair)api.getPair()).getSecond());
  }
  
  protected PositionRecord readRatingPair(SerialDecoder reader, int version) throws TaskException {
    // read the two parts
    Rank first = (Rank) Rank.serializer.readNullable(reader);
    // Read order must match write order: Rank first, then Member.
    Member second = (Member) Member.serializer.readNullable(reader);
    
    // construct
    return new PositionRecord(first, second);
  }
  
}
