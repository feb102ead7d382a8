/*
 * Writes a CurrencyRate as a count of 1, then the from product, the to product and the rate
 * Fraction, each nullable; readBody reads them back in that same order into a new instance.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.Fraction;

final class CurrencyRateSerializer extends ObjectSerializer<CurrencyRate> {

  /** Default constructor. */
  CurrencyRateSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, CurrencyRate input) {
    out.writeCount(1);
    ProductInfo.serializer.writeNullable(out, input.from);
    ProductInfo.serializer.writeNullable(out, input.to);
    Fraction.SERIALIZER.writeNullable(out, input.rate);
  }

  @Override
  protected CurrencyRate readBody(SerialDecoder in, int version) throws TaskException {
    CurrencyRate result = new CurrencyRate();
    // The two ProductInfo reads are told apart only by position, so swapping the write order would
    // reverse the rate's direction.
    result.from = (ProductInfo)ProductInfo.serializer.readNullable(in);
    result.to = (ProductInfo)ProductInfo.serializer.readNullable(in);
    result.rate = (Fraction)Fraction.SERIALIZER.readNullable(in);
    return result;
  }

}
