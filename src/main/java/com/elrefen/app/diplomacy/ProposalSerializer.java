/*
 * Stores a Proposal in two parts. The entry part carries only its key and creates a bare Proposal.
 * The optional part, read into that same object, carries the offer's key and the requester's key.
 * Splitting them lets the key be restored on its own, with offer and requester resolved through
 * GameState lookups only when the optional part is read.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;

final class ProposalSerializer extends OptionalKeyValueCodec
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeKey(Writer out, GameState game, Proposal proposal)
  {
    out.writeCount(1);
    UnsignedInt.SERIALIZER.writeNullable(out, proposal.key);
  }
  
  protected Proposal readProposal(SerialDecoder in, GameState game, int versionTag) throws TaskException
  {
    Proposal proposal = new Proposal();
    
    proposal.key = ((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
    
    return proposal;
  }
  
  protected void writeRequestParts(Writer out, GameState game, Proposal proposal)
  {
    out.writeCount(1);
    
    // offer must be set before writing; only its key is stored, so the TradeItem itself is looked
    // up again on reading.
    UnsignedInt.SERIALIZER.writeNullable(out, proposal.offer.getTarget());
    
    // A missing requester is written as a null key and read back as a null requester rather than
    // looked up.
    UnsignedInt requesterId = null;
    Province requester = proposal.requester;
    if (requester != null) {
      requesterId = requester.getKey();
    }
    UnsignedInt.SERIALIZER.writeNullable(out, requesterId);
  }
  
  protected void readRequestParts(SerialDecoder in, GameState game, Proposal proposal, int versionTag) throws TaskException
  {
    // The two keys are read in the order writeRequestParts wrote them, offer first.
    proposal.offer = game.readRoad((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
    
    UnsignedInt requesterId = (UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in);
    
    proposal.requester = (requesterId != null ? game.getNationById(requesterId) : null);
  }
  
  @Override
  protected void writeEntryBody(Writer out, Object game, Object proposal)
  {
    writeKey(out, (GameState)game, (Proposal)proposal);
  }
  
  @Override
  protected Object readEntryBody(SerialDecoder in, Object game, int version) throws TaskException
  {
    return readProposal(in, (GameState)game, version);
  }
  
  @Override
  protected void writeOptionalEntryBody(Writer out, Object game, Object proposal)
  {
    writeRequestParts(out, (GameState)game, (Proposal)proposal);
  }
  
  @Override
  protected void readOptionalEntryBody(SerialDecoder in, Object game, Object proposal, int version) throws TaskException
  {
    readRequestParts(in, (GameState)game, (Proposal)proposal, version);
  }
}
