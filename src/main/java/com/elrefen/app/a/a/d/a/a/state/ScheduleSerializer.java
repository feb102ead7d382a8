/*
 * Saves a Schedule as a version, then tier, the bias byte, the five timestamps, stage and rank;
 * read restores them in exactly that order.
 */
package com.elrefen.app.a.a.d.a.a.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ScheduleSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object obj) {
    write(writer, (Schedule) obj);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, Schedule obj) {
    int version = 1;

    writer.writeCount((int) version);

    writer.writeLength(obj.tier);
    writer.writeByte(obj.bias);

    // Unset times are written as Long.MIN_VALUE itself, so the has methods give the same answers
    // after reading.
    writer.writeLong(obj.startTime);
    writer.writeLong(obj.endTime);
    writer.writeLong(obj.lastTime);
    writer.writeLong(obj.nextTime);
    writer.writeLong(obj.deadline);

    writer.writeLength(obj.stage);
    writer.writeLength(obj.rank);
  }

  protected Schedule read(SerialDecoder reader, int version) throws TaskException {
    // Uses the bare constructor rather than create, since every field is overwritten from the
    // stream; the setter clamps are not applied.
    Schedule obj = new Schedule();

    obj.tier = reader.readInt();
    obj.bias = reader.readByte();

    obj.startTime = reader.readLong();
    obj.endTime = reader.readLong();
    obj.lastTime = reader.readLong();
    obj.nextTime = reader.readLong();
    obj.deadline = reader.readLong();

    obj.stage = reader.readInt();
    obj.rank = reader.readInt();

    return obj;
  }

}
