/*
 * Encodes and decodes EventAction bodies for the ObjectSerializer framework. writeBody and
 * readBody cast and delegate to the typed writer and reader, and typeTag reports 2. The writer
 * puts out the nullable event packet and then the index, each after a count marker. The reader
 * rebuilds the action and reads index only for stream version 2 or higher.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class EventActionSerializer
  extends ObjectSerializer {

  @Override
  protected void writeBody(Writer stream, Object obj) {
    writeEventAction(stream, (EventAction) obj);
  }

  @Override
  protected Object readBody(SerialDecoder stream, int version) throws TaskException {
    return readEventAction(stream, version);
  }

  @Override
  protected int typeTag() {
    return 2;
  }

  protected void writeEventAction(Writer stream, EventAction obj) {
    // incarnation 1
    stream.writeCount(1);

    // property: 'event'
    Packet.serializer.writeNullable(stream, obj.event);

    // incarnation 2
    stream.writeCount(2);

    // property: 'index'
    stream.writeLength(obj.index);
  }

  protected EventAction readEventAction(SerialDecoder stream, int version) throws TaskException {
    // Built with incarnation 0 rather than a game date. When version is below 2, index keeps the
    // int default 0, not the -1 that create uses for a missing packet.
    EventAction obj = new EventAction(0);

    // property: 'event'
    obj.event = (Packet) Packet.serializer.readNullable(stream);

    // incarnation 2
    if (version >= 2) {
      // property: 'index'
      obj.index = stream.readInt();
    }

    return obj;
  }
}
