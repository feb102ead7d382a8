/*
 * Stores an Exchange as a fixed sequence: give type and amount, take type and amount, the two
 * inventions, the unit, the partner nation and the three deltas. References are written as
 * nullable ids and resolved through the GameState on reading, so a null reference comes back as
 * null. The reader takes the fields in the same order as the writer, and inserting or reordering a
 * field on one side alone shifts every later value.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ExchangeSerializer extends KeyValueCodec {

 


  // custom methods

  protected void writeExchange(Writer writer, GameState nexus, Exchange matter) {
    writer.writeCount(1);

    // Settlements are stored by getId and looked up again with nexus.readUnit.
    UnsignedInt.serializer.writeNullable(writer, matter.giveType != null ? matter.giveType.getId() : null);
    writer.writeLength(matter.giveAmount);

    UnsignedInt.serializer.writeNullable(writer, matter.takeType != null ? matter.takeType.getId() : null);
    writer.writeLength(matter.takeAmount);
    
    // The inventions are stored by getKey and come back through nexus.readCity; the unit is stored
    // by getTarget and comes back through nexus.getPieceById.
    UnsignedInt.serializer.writeNullable(writer, matter.firstTarget != null ? matter.firstTarget.getKey() : null);
    UnsignedInt.serializer.writeNullable(writer, matter.secondTarget != null ? matter.secondTarget.getKey() : null);

    UnsignedInt.serializer.writeNullable(writer, matter.location != null ? matter.location.getTarget() : null);
    UnsignedInt.serializer.writeNullable(writer, matter.partner != null ? matter.partner.getId() : null);
    
    writer.writeLength(matter.firstDelta);
    writer.writeLength(matter.secondDelta);
    writer.writeLength(matter.thirdDelta);
  }


  protected Exchange readExchange(SerialDecoder reader, GameState nexus, int version) throws TaskException {
    Exchange matter = new Exchange();

    UnsignedInt giveTypeId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
    matter.giveType = giveTypeId != null ? nexus.readUnit(giveTypeId) : null;
    matter.giveAmount = reader.readInt();

    UnsignedInt takeTypeId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
    matter.takeType = takeTypeId != null ? nexus.readUnit(takeTypeId) : null;
    matter.takeAmount = reader.readInt();

    UnsignedInt firstTargetId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
    matter.firstTarget = firstTargetId != null ? nexus.readCity(firstTargetId) : null;
    UnsignedInt secondTargetId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
    matter.secondTarget = secondTargetId != null ? nexus.readCity(secondTargetId) : null;

    UnsignedInt locationId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
    matter.location = locationId != null ? nexus.getPieceById(locationId) : null;
    UnsignedInt partnerId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
    matter.partner = partnerId != null ? nexus.getNationById(partnerId) : null;
    
    matter.firstDelta = reader.readInt();
    matter.secondDelta = reader.readInt();
    matter.thirdDelta = reader.readInt();
    
    return matter;
  }




  // mandatory methods
  @Override
  protected int typeTag() {
    return 1;
  }


  @Override
  protected void writeEntryBody(Writer writer, Object context, Object object) {
    writeExchange(writer, (GameState) context, (Exchange) object);
  }

  @Override
  protected Object readEntryBody(SerialDecoder reader, Object context, int version) throws TaskException {
    return readExchange(reader, (GameState) context, version);
  }
}
