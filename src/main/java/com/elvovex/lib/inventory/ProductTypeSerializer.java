/*
 * Writes a ProductType as a count of 1 plus its single-character code, and decodes it through
 * ProductType.fromCode.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ProductTypeSerializer extends ObjectSerializer<ProductType> {
  
  /** Default constructor. */
  ProductTypeSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, ProductType input) {
    out.writeCount(1);
    out.writeChar(input.code);   
  }

  @Override
  protected ProductType readBody(SerialDecoder in, int version) throws TaskException {
    // fromCode returns null for an unrecognized character, so an unknown code reads back as null
    // instead of throwing.
    return ProductType.fromCode(in.readChar());
  }

}
