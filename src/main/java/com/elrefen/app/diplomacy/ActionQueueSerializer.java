/*
 * Saves and restores an ActionQueue in a fixed order: first its key generator, then the entry
 * count, then each entry through BaseEntry's codec. The reader rebuilds the queue in that same
 * order. Reading skips ActionQueue.create and fills the package-visible store and events fields
 * directly, keeping only the entry kinds the queue itself keeps when adding.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import java.util.ArrayList;

final class ActionQueueSerializer extends KeyValueCodec
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeQueue(Writer out, GameState game, ActionQueue queue)
  {
    out.writeCount(1);
    
    // The generator goes first so the reader can restore it before any entry; swapping it with the
    // entry loop would misalign every later read.
    LocalIdGenerator.SERIALIZER.writeNullable(out, queue.store);
    
    out.writeLength(queue.events.size());
    
    for (int i = 0; i < queue.events.size(); i++) {
      BaseEntry.SERIALIZER.write(out, game, queue.events.get(i));
    }
  }
  
  protected ActionQueue readQueue(SerialDecoder in, GameState game, int version) throws TaskException
  {
    ActionQueue queue = new ActionQueue();
    
    queue.store = ((LocalIdGenerator)LocalIdGenerator.SERIALIZER.readNullable(in));
    
    int count = in.readInt();
    // Sixteen spare slots let new entries be added without the list regrowing at once; a negative
    // count makes the ArrayList constructor throw.
    queue.events = new ArrayList(count + 16);
    
    for (int i = 0; i < count; i++) {
      BaseEntry next = (BaseEntry)BaseEntry.SERIALIZER.read(in, game);
      
      // same filter as when adding: skip messages without a topic
      if ((((next instanceof DiplomacyMessage)) && (((DiplomacyMessage)next).getTopic() != null)) || ((next instanceof MessageAction)))
      {
        queue.events.add(next);
      }
    }
    return queue;
  }
  
  @Override
  protected void writeEntryBody(Writer out, Object game, Object queue)
  {
    writeQueue(out, (GameState)game, (ActionQueue)queue);
  }
  
  @Override
  protected Object readEntryBody(SerialDecoder in, Object game, int version) throws TaskException
  {
    return readQueue(in, (GameState)game, version);
  }
}
