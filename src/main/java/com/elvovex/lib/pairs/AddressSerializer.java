/*
 * Writes an Address as a version count followed by its fields, and reads those fields back into a
 * new Address. writeBody and readBody cast and delegate to write and read, which must stay in
 * step. The layout is seven strings in the order street, city, state, postCode, area, district,
 * locality, then the country through its own nullable serializer.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.country.Country;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Object serialization helper for the type.
 */ 
final class AddressSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    Address value = (Address)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  protected final void write(Writer writer, Address value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    writer.writeString(value.street);
    writer.writeString(value.city);
    writer.writeString(value.state);
    writer.writeString(value.postCode);
    writer.writeString(value.area);
    writer.writeString(value.district);
    writer.writeString(value.locality);
    // writeNullable lets an address without a country be stored; read uses readNullable as its
    // counterpart.
    Country.serializer.writeNullable(writer, value.country);
  }
  
  protected final Address read(SerialDecoder decoder, int version) throws TaskException {
    // Fields are assigned straight from the stream in write's order, so swapping any two lines
    // here or in write would shift every later field.
    Address value = new Address();
    // 1) read objects
    value.street = decoder.readString();
    value.city = decoder.readString();
    value.state = decoder.readString();
    value.postCode = decoder.readString();
    value.area = decoder.readString();
    value.district = decoder.readString();
    value.locality = decoder.readString();
    value.country = (Country)Country.serializer.readNullable(decoder);
    // 2) return
    return value;
  }
  
}
