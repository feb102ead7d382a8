/*
 * Serializes a Negotiation: writeBody and readBody cast and delegate to writeNegotiation and
 * readNegotiation, which handle the two nullable pictures and then the two counts in the same
 * order.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

/**
 * Writes a version count of 1, then both pictures as nullable values and their two counts.
 */
final class NegotiationSerializer extends ObjectSerializer
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeNegotiation(Writer out, Negotiation negotiation)
  {
    // readNegotiation receives versionTag but reads the fields the same way whatever its value.
    out.writeCount(1);
    
    Pict.CODEC.writeNullable(out, negotiation.first);
    Pict.CODEC.writeNullable(out, negotiation.second);
    out.writeLength(negotiation.firstCount);
    out.writeLength(negotiation.secondCount);
  }
  
  protected Negotiation readNegotiation(SerialDecoder in, int versionTag)
    throws TaskException
  {
    Negotiation negotiation = new Negotiation();
    
    // Fields are read in exactly the order writeNegotiation wrote them; reordering either side
    // misreads every later field.
    negotiation.first = ((Pict)Pict.CODEC.readNullable(in));
    negotiation.second = ((Pict)Pict.CODEC.readNullable(in));
    negotiation.firstCount = in.readInt();
    negotiation.secondCount = in.readInt();
    
    return negotiation;
  }
  
  @Override
  protected void writeBody(Writer out, Object negotiation)
  {
    // The cast throws ClassCastException for any object that is not a Negotiation.
    writeNegotiation(out, (Negotiation)negotiation);
  }
  
  @Override
  protected Object readBody(SerialDecoder in, int versionTag) throws TaskException
  {
    return readNegotiation(in, versionTag);
  }
}
