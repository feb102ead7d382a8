/*
 * Stores a ProductInfo as a count of 1 followed by its id as a nullable Suid, and rebuilds it from
 * that id.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class ProductInfoSerializer extends ObjectSerializer<ProductInfo> {

  /** Default constructor */
  ProductInfoSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, ProductInfo input) {
    out.writeCount(1);
    Suid.SERIALIZER.writeNullable(out, input.getId());
  }

  @Override
  protected ProductInfo readBody(SerialDecoder in, int version) throws TaskException {
    // readBody reads one Suid and hands it to the ProductInfo constructor, so writeBody must keep
    // writing just that single value.
    return new ProductInfo((Suid)Suid.SERIALIZER.readNullable(in));
  }

}
