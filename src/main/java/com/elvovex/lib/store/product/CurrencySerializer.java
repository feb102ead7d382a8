/*
 * Serializes a Currency as a version count of 1 followed by its code string, and reads it back
 * through Currency.fromCode, so a code seen before returns the cached instance.
 */
package com.elvovex.lib.store.product;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a currency as its code.
 */
final class CurrencySerializer extends ObjectSerializer<Currency> {

  /** Default constructor. */
  CurrencySerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, Currency input) {
    out.writeCount(1);
    out.writeString(input.getCode());
  }

  @Override
  protected Currency readBody(SerialDecoder in, int version) throws TaskException {
    // The version argument is ignored; only the code string is read.
    return Currency.fromCode(in.readString());
  }

}
