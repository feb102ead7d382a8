/*
 * Writes a ProductName as a field count of 1 followed by its string value, and reads it back by
 * wrapping the decoded string in a new ProductName.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ProductNameSerializer extends ObjectSerializer {

  // object serializer

  @Override
  protected void writeBody(Writer g, Object in) {
    // writeBody and readBody are the ObjectSerializer hooks; they only cast and hand off to the
    // typed write and read.
    write(g, (ProductName)in);
  }

  @Override
  protected Object readBody(SerialDecoder c, int version) throws TaskException {
    return read(c, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  // implementation as simple serializer

  protected void write(Writer g, ProductName in) {
    // count fields
    g.writeCount(1);

    // write all fields
    g.writeString((String)in.getValue());
  }

  protected ProductName read(SerialDecoder c, int version) throws TaskException {
    return new ProductName(c.readString());
  }

}
