/*
 * Encodes and decodes a Hosting as a codec entry with type tag 1. write emits a count of 1, then
 * the partition slots, then five hosting fields; read rebuilds a new Hosting from the slots and
 * fields in that same order, so both sides must change together.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.game.rules.Elevation;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;
import java.util.List;

final class TownDataSerializer extends KeyValueCodec {
  @Override
  protected Object readEntryBody(SerialDecoder in, Object context, int version) throws TaskException {
    return read(in, (StateReader)context, version);
  }
  
  @Override
  protected void writeEntryBody(Writer out, Object context, Object value) {
    write(out, (StateReader)context, (Hosting)value);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer out, StateReader reader, Hosting hosting) {
    out.writeCount(1);
    // The slot count goes first so that read knows how many four-value records follow; an empty
    // array writes 0 and no records.
    out.writeLength(hosting.partitions.length);
    for (int j = 0; j < hosting.partitions.length; j++) {
      Elevation.serializer.encode(out, hosting.partitions[j].itemType);
      out.writeBoolean(hosting.partitions[j].outpost);
      out.writeBoolean(hosting.partitions[j].wall);
      out.writeBoolean(hosting.partitions[j].road);
    } 
    out.writeLength(hosting.hostableMax);
    out.writeLength(hosting.actionPointsMod);
    out.writeBoolean(hosting.hostedStrengthMod);
    out.writeLength(hosting.hostedOffenseMod);
    out.writeLength(hosting.hostedDefenseMod);
  }
  
  protected Hosting read(SerialDecoder in, StateReader reader, int version) throws TaskException {
    Hosting hosting = new Hosting();
    int partitionCount = in.readInt();
    List<ItemSlot> partitions = new ArrayList<>();
    // A count of zero or less skips the loop and yields an empty partitions array.
    for (int i = 0; i < partitionCount; i++) {
      ItemSlot slot = new ItemSlot();
      slot.itemType = (Elevation)Elevation.serializer.decode(in);
      slot.outpost = in.readBoolean();
      slot.wall = in.readBoolean();
      slot.road = in.readBoolean();
      partitions.add(slot);
    } 
    hosting.partitions = partitions.toArray(new ItemSlot[0]);
    // These five reads mirror the order in write exactly; swapping any two would shift every later
    // value.
    hosting.hostableMax = in.readInt();
    hosting.actionPointsMod = in.readInt();
    hosting.hostedStrengthMod = in.readBoolean();
    hosting.hostedOffenseMod = in.readInt();
    hosting.hostedDefenseMod = in.readInt();
    return hosting;
  }
}
