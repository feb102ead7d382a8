/*
 * Encodes an Order field by field: a count of 1, the nullable account, the payer rank, the item
 * count and items, the description string, the source member and the Time value; readBody decodes
 * them in exactly that order.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Time;
import java.util.ArrayList;
import java.util.List;

final class OrderSerializer extends ObjectSerializer<Order> {

  /** Default constructor. */
  OrderSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, Order input) {
    out.writeCount(1);
    Account2.SERIALIZER.writeNullable(out, input.account);
    
		Rank.serializer.writeNullable(out, input.payer);
		out.writeLength(input.items.length);
		for (int i = 0; i < input.items.length; i++)
			OrderItem.SERIALIZER.writeNullable(out, input.items[i]);
		out.writeString(input.description);

		Member.serializer.writeNullable(out, input.source);
		Time.SERIALIZER.writeNullable(out, input.amount);
  }

  @Override
  protected Order readBody(SerialDecoder in, int version) throws TaskException {
  	// The account is read first because Order's constructor needs it; the remaining fields are
  	// assigned directly afterward.
  	Order result = new Order((Account2)Account2.SERIALIZER.readNullable(in));

		result.payer = (Rank)Rank.serializer.readNullable(in);
		int count = in.readInt();
		// A negative item count is rejected; zero produces an empty items array rather than null.
		if (count < 0) {
			throw new IllegalArgumentException("Invalid item count: " + count);
		}
		List<OrderItem> items = new ArrayList<>();
		for (int i = 0; i < count; i++)
			items.add((OrderItem)OrderItem.SERIALIZER.readNullable(in));
		result.items = items.toArray(new OrderItem[0]);
		// description goes through a plain string read and write, not the nullable path used for
		// the object fields.
		result.description = in.readString();

		result.source = (Member)Member.serializer.readNullable(in);
		result.amount = (Time)Time.SERIALIZER.readNullable(in);
    
    return result;
  }

}
