/*
 * Serializes an Entitlement as a count of 1, then the member and the product taken from its
 * ComparablePair, first element then second.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;

final class EntitlementSerializer extends ObjectSerializer<Entitlement> {

  /** Default constructor. */
  EntitlementSerializer() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, Entitlement input) {
    out.writeCount(1);
    Member.serializer.writeNullable(out, ((ComparablePair)input.getPair()).getFirst());
    ProductInfo.serializer.writeNullable(out, ((ComparablePair)input.getPair()).getSecond());
  }

  @Override
  protected Entitlement readBody(SerialDecoder in, int version) throws TaskException {
    // Java evaluates constructor arguments left to right, so the member is read before the
    // product, matching the order writeBody uses.
    return new Entitlement((Member)Member.serializer.readNullable(in), (ProductInfo)ProductInfo.serializer.readNullable(in));
  }

}
