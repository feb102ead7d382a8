package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

/**
 * Writes and reads a ResultIndex list of WorldRef entries, each through WorldRef.serializer as a
 * nullable value.
 */
final class WorldRefListSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object obj) {
    writeList(writer, (ResultIndex)obj);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int type) throws TaskException {
    return readList(reader, type);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  /**
   * Writes the class version 1, then the item count, then each item. Null items are allowed.
   */
  protected void writeList(Writer stream, ResultIndex list) {

    // write class version
    stream.writeCount(1);

    // write pointers list
    stream.writeLength(list.items.size());
    for (int i=0; i<list.items.size(); i++) {
      WorldRef.serializer.writeNullable(stream, list.items.get(i));
    }
  }

  /**
   * Reads a count and then that many nullable refs, keeping nulls as list entries.
   */
  protected ResultIndex readList(SerialDecoder stream, int type) throws TaskException {
    ResultIndex list = new ResultIndex();
    
    // read list
    int listSize = stream.readInt();
    // A negative count is rejected, e.g. -1 raises "Invalid list size (-1)", instead of silently
    // giving an empty list.
    if (listSize < 0) {
      throw new TaskException("InvalidListSizeX[i18n]: Invalid list size ({0}).", listSize);
    }
    list.items = new ArrayList();
    for (int i=0; i<listSize; i++) {
      list.items.add(WorldRef.serializer.readNullable(stream));
    }

    return list;
  }
  
}
