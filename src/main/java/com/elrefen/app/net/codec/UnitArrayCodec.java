/*
 * Turns Packet arrays into a stream and back: a length, then each packet in array order through
 * Packet.serializer. read and write are the untyped entry points, and they cast to and from
 * Packet[].
 */
package com.elrefen.app.net.codec;

import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.serialization.elements.Serializer;

import java.util.ArrayList;
import java.util.List;

class UnitArrayCodec implements Serializer {

    /* (non-Javadoc)
     * @see com.elvovex.lib.serialization.elements.Serializer#write(com.elvovex.lib.codec.stream.Writer, java.lang.Object)
     */
    @Override
    public void write(Writer writer, Object value) {
        writeUnits(writer, (Packet[])value);
    }

    
    
    @Override
    public Object read(SerialDecoder decoder) throws TaskException {
        return readUnits(decoder);
    }

    
    
    public Packet[] readUnits(SerialDecoder decoder) throws TaskException {
      int count = decoder.readInt();
      // A negative count is rejected before any packet is read; a count of zero gives an empty
      // array.
      if (count < 0) {
        throw new IllegalArgumentException("Invalid packet count: " + count);
      }
      List<Packet> packets = new ArrayList<Packet>();
      for (int i = 0; i < count; i++) {
        packets.add((Packet) Packet.serializer.read(decoder));
      }
      return packets.toArray(new Packet[packets.size()]);
    }

    
    
    public void writeUnits(Writer writer, Packet[] packets) {
      // Packets go out in index order, so the reader rebuilds the array in the same order.
      writer.writeLength(packets.length);
      for (int i = 0; i < packets.length; i++) {
        Packet.serializer.write(writer, packets[i]);
      }
    }

}
