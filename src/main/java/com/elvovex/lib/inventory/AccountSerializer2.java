/*
 * Writes an Account2 as a count of 1 followed by the account's value as a nullable Suid, and reads
 * that Suid back into a new account.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class AccountSerializer2 extends ObjectSerializer<Account2> {

  /** Default constructor. */
  AccountSerializer2() {}

  @Override
  protected int typeTag() {
    return 1;
  }

  @Override
  protected void writeBody(Writer out, Account2 input) {
    out.writeCount(1);
    Suid.SERIALIZER.writeNullable(out, input.getValue());
  }

  @Override
  protected Account2 readBody(SerialDecoder in, int version) throws TaskException {
  	// readBody reads exactly one nullable Suid and passes it to the key constructor, so writeBody
  	// must keep writing just that one value.
  	return new Account2((Suid)Suid.SERIALIZER.readNullable(in));
  }

}
