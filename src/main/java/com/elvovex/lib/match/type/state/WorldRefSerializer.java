package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Span;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;

/**
 * Writes a WorldRef as a version number followed by its key, game and state, each nullable, and
 * reads them back in that order.
 */
final class WorldRefSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object obj) {
    writeRef(writer, (WorldRef)obj);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int type) throws TaskException {
    return readRef(reader, type);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  /**
   * The three fields are written in a fixed order that readRef must follow.
   */
  protected void writeRef(Writer stream, WorldRef ref) {

    // write class version
    stream.writeCount(1);

    // write key/game/state
    Rank.serializer.writeNullable(stream, ref.key);
    Member.serializer.writeNullable(stream, ref.game);
    Span.serializer.writeNullable(stream, ref.state);
  }

  /**
   * Java evaluates constructor arguments left to right, so the key is read before the game,
   * matching the write order. The state is read last and set after construction.
   */
  protected WorldRef readRef(SerialDecoder stream, int type) throws TaskException {
    // read key/game/state
    WorldRef item = new WorldRef((Rank)Rank.serializer.readNullable(stream), (Member)Member.serializer.readNullable(stream));
    item.state = (Span)Span.serializer.readNullable(stream); 
    return item;
  }
  
}
