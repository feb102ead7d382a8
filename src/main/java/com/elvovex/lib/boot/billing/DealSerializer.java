/*
 * Writes a Deal as a count marker, the percent, then the start and end times (each possibly null),
 * and reads them back in that same order. readDeal fills a Deal made with the package-private
 * constructor, so the -100 lower bound that Deal.create checks is not applied to values read back.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class DealSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    Deal offer = (Deal)object;
    writeDeal(writer, offer);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    Deal offer = readDeal(reader, version);
    return offer;
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeDeal(Writer writer, Deal deal) {
    // write count
    writer.writeCount(1);
  
    // write variables
    writer.writeLength(deal.percent);
    DateTime.serializer.writeNullable(writer, deal.start);
    DateTime.serializer.writeNullable(writer, deal.end);
  }
  
  protected Deal readDeal(SerialDecoder reader, int version) throws TaskException {
    // create empty
    Deal deal = new Deal();

    // read variables
    deal.percent = reader.readInt();
    // Start must be read before end to match writeDeal; swapping either pair would make the two
    // times trade places in stored deals.
    deal.start = (DateTime)DateTime.serializer.readNullable(reader);
    deal.end = (DateTime)DateTime.serializer.readNullable(reader);
    
    return deal;
  }

}
