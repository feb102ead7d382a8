/*
 * Stores a CurrencyConverter as a count of 1, then the number of rates, then each rate through
 * CurrencyRate's nullable serializer; readBody rebuilds the list in the same order.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;

final class CurrencyConverterSerializer extends ObjectSerializer<CurrencyConverter> {

  /** Default constructor. */
  CurrencyConverterSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, CurrencyConverter input) {
    out.writeCount(1);
    out.writeLength(input.rates.size());
    for (int i = 0; i < input.rates.size(); i++) {
    	CurrencyRate.SERIALIZER.writeNullable(out, input.rates.get(i));
    }
  }

  @Override
  protected CurrencyConverter readBody(SerialDecoder in, int version) throws TaskException {
    CurrencyConverter result = new CurrencyConverter();
    int count = in.readInt();
    // A negative count from the stream is rejected before anything is read; zero yields an empty
    // rate list.
    if (count < 0) {
      throw new IllegalArgumentException("Invalid rate count: " + count);
    }
    // readBody always sets a fresh ArrayList, so a decoded converter never has a null rates list.
    result.rates = new ArrayList<>();
    for (int i = 0; i < count; i++) {
    	result.rates.add(CurrencyRate.SERIALIZER.readNullable(in));
    }
    return result;
  }

}
