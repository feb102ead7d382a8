/*
 * Writes a Product2 field by field in a fixed order and reads it back in that same order, so write
 * and read must change together. Nested objects use their own serializers in nullable form, plain
 * values go through the writer directly, and the price map is written as a length followed by its
 * entries.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.billing.Deal;
import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.billing.ProductReference;

final class ProductSerializer2 extends ObjectSerializer {

  // object serializer

  @Override
  protected void writeBody(Writer g, Object in) {
    write(g, (Product2)in);
  }

  @Override
  protected Object readBody(SerialDecoder c, int version) throws TaskException {
    return read(c, version);
  }

  @Override
  protected int typeTag() {
    // Returns tag 1, the same value ProductNameSerializer uses.
    return 1;
  }

  // implementation as simple serializer

  protected void write(Writer g, Product2 in) {
    // count fields
    g.writeCount(1);

    // write all fields
    Offer.serializer.writeNullable(g, in.source);
    ProductReference.SERIALIZER.writeNullable(g, in.defaultPrice);
    // A length of -1 marks a null price map, unlike an empty map, which writes 0; read restores
    // null for any negative length.
    g.writeLength(in.priceMap == null ? -1 : in.priceMap.size());
    if (in.priceMap != null) {
      for (int j=0; j<in.priceMap.size(); j++) {
        ProductReference.SERIALIZER.writeNullable(g, in.priceMap.getAt(j));
      }
    }
    Deal.serializer.writeNullable(g, in.deal);
    g.writeString(in.title);
    g.writeString(in.description);
    Pict.CODEC.writeNullable(g, in.tax);
    g.writeLength(in.count);
    g.writeString(in.code);
    g.writeString(in.label);
    g.writeString(in.group);
    ProductInfo.serializer.writeNullable(g, in.key);
    g.writeLong(in.amount);
    g.writeBoolean(in.active);
    Time.serializer.writeNullable(g, in.price);
    Time.serializer.writeNullable(g, in.sale);
  }

  protected Product2 read(SerialDecoder c, int version) throws TaskException {
    // The Offer comes first because Product2 is built around it; every later read must follow the
    // order in write.
    Product2 out = new Product2((Offer)Offer.serializer.readNullable(c));
    out.defaultPrice = (ProductReference)ProductReference.SERIALIZER.readNullable(c);

    int size = c.readInt();
    if (size >= 0) {
      out.priceMap = new OrderedMap(size);
      for (int j=0; j<size; j++) {
        ProductReference p = (ProductReference)ProductReference.SERIALIZER.readNullable(c);
        // Only the references are stored, and each one is put back into the map keyed by its own
        // exchange.
        out.priceMap.put(p.getExchange(), p);
      }
    }
    else {
      out.priceMap = null;
    }
    out.deal = (Deal)Deal.serializer.readNullable(c);
    out.title = c.readString();
    out.description = c.readString();
    out.tax = (Pict)Pict.CODEC.readNullable(c);
    out.count = c.readInt();
    out.code = c.readString();
    out.label = c.readString();
    out.group = c.readString();
    out.key = (ProductInfo)ProductInfo.serializer.readNullable(c);
    out.amount = c.readLong();
    out.active = c.readBoolean();
    out.price = (Time)Time.serializer.readNullable(c);
    out.sale = (Time)Time.serializer.readNullable(c);

    return out;
  }

}
