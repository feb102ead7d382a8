/*
 * Writes an OrderItem as a count of 1, its nullable product, then its amount as a long; readBody
 * restores the fields in that order.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class OrderItemSerializer extends ObjectSerializer<OrderItem> {

  /** Default constructor. */
  OrderItemSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, OrderItem input) {
    out.writeCount(1);
    ProductInfo.serializer.writeNullable(out, input.product);
    out.writeLong(input.amount);
  }

  @Override
  protected OrderItem readBody(SerialDecoder in, int version) throws TaskException {
  	OrderItem result = new OrderItem();
  	result.product = (ProductInfo)ProductInfo.serializer.readNullable(in);
  	// The amount is written as a plain long, so it is present in the stream even when the product
  	// is null.
  	result.amount = in.readLong();
    return result;
  }

}
