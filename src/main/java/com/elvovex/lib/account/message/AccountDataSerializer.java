/*
 * Encodes and decodes AccountData for the block store wire format. writeBody and readBody cast and
 * delegate to writeAccountData and readAccountData. Those first handle the inherited Command part
 * through Command.serializer and then the AccountData fields one by one. The stream carries no
 * field names, so both methods must list the fields in the same order with the same serializers.
 * Swapping two Time fields on one side would swap start and end on the other without any error.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.AccountTier;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

final class AccountDataSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer w, Object o) {
    writeAccountData(w, (AccountData)o);
  }

  @Override
  protected Object readBody(SerialDecoder r, int version) throws TaskException {
    return readAccountData(r, version);
  }

  @Override
  protected int typeTag() {
    // version
    return 1;
  }

  /**
   * Layout is a count of 1, the Command fields, the nullable sort order, active as a plain
   * boolean, then the nine nullable fields from owner through note.
   */
  protected void writeAccountData(Writer w, AccountData v) {
    // version count (expected)
    w.writeCount(1);
    // Command
    Command.serializer.write(w, v);
    
    // now the AccountData v1 ...
    SortOrder.SERIALIZER.writeNullable(w, v.sortOrder);
    w.writeBoolean(v.active);
    AccountStatus.SERIALIZER.writeNullable(w, v.owner);
    AccountTier.SERIALIZER.writeNullable(w, v.subject);
    Time.serializer.writeNullable(w, v.start);
    Time.serializer.writeNullable(w, v.end);
    Time.serializer.writeNullable(w, v.from);
    Time.serializer.writeNullable(w, v.to);
    Time.serializer.writeNullable(w, v.filter);
    Gender.serializer.writeNullable(w, v.extra);
    Country.serializer.writeNullable(w, v.note);
  }

  protected AccountData readAccountData(SerialDecoder r, int version) throws TaskException {
    AccountData v = new AccountData();

    // Command
    Command.serializer.read(r, v);
    
    // now the AccountData v1 ...
    v.sortOrder = (SortOrder)SortOrder.SERIALIZER.readNullable(r);
    // active is a primitive, so it is read with readBoolean rather than a nullable serializer, and
    // it must stay between sortOrder and owner to match the writer.
    v.active = r.readBoolean();
    v.owner = (AccountStatus)AccountStatus.SERIALIZER.readNullable(r);
    v.subject = (AccountTier)AccountTier.SERIALIZER.readNullable(r);
    v.start = (Time)Time.serializer.readNullable(r);
    v.end = (Time)Time.serializer.readNullable(r);
    v.from = (Time)Time.serializer.readNullable(r);
    v.to = (Time)Time.serializer.readNullable(r);
    v.filter = (Time)Time.serializer.readNullable(r);
    v.extra = (Gender)Gender.serializer.readNullable(r);
    v.note = (Country)Country.serializer.readNullable(r);
    
    return v;
  }

}
