/*
 * Writes an Offer as a count marker, its identifier, its type, then its per-store properties, and
 * reads them back into a new Offer. readOffer calls the constructor directly, so
 * identifierValidator, which only setIdentifier checks, is not applied to identifiers read back.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Offer serializer.
 */
final class OfferSerializer extends ObjectSerializer{

  @Override
  protected void writeBody(Writer writer, Object object) {
    Offer offer = (Offer)object;
    writeOffer(writer, offer);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    Offer offer = readOffer(reader, version);
    return offer;
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeOffer(Writer writer, Offer offer) {
    // write base variables
    writer.writeCount(1);
    writer.writeString(offer.identifier);
    OfferType.SERIALIZER.writeNullable(writer, offer.type);

    // write properties
    writer.writeLength(offer.properties != null ? offer.properties.size() : -1);
    // A length of -1 marks a null map and 0 marks an empty one, so the two read back differently.
    // For example, an offer with two properties writes 2, then store, key, store, key.
    if (offer.properties != null) {
      for (int i=0; i<offer.properties.size(); i++) {
        Store.SERIALIZER.writeNullable(writer, offer.properties.keyAt(i));
        writer.writeString((String)offer.properties.valueAt(i));
      }
    }
  }

  /**
   * Java evaluates constructor arguments left to right, so the identifier is read before the type,
   * matching the write order.
   */
  protected Offer readOffer(SerialDecoder reader, int version) throws TaskException {
    // read base variables
    Offer offer = new Offer(reader.readString(), (OfferType)OfferType.SERIALIZER.readNullable(reader));

    // read properties
    int properties = reader.readInt();
    if (properties >= 0) {
      offer.properties = new OrderedMap(properties);
      for (int i=0; i<properties; i++) {
        offer.properties.put(Store.SERIALIZER.readNullable(reader), reader.readString());
      }
    } else {
      offer.properties = null;
    }
    
    return offer;
  }

}
