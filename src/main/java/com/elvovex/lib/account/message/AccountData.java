/*
 * A Command carrying account query options: a sort order, an active flag and optional status,
 * tier, time, gender and country values. create supplies the defaults, while the package-private
 * constructor leaves fields unset so AccountDataSerializer can fill them during decoding.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.AccountTier;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.time.Time;

public final class AccountData extends Command {

  final static public ObjectSerializer SERIALIZER = new AccountDataSerializer();

  /**
   * Fields are package-private so the serializer in this package reads and writes them directly.
   */
  SortOrder sortOrder;
  boolean active;
  AccountStatus owner;
  AccountTier subject;
  Time start;
  Time end;
  Time from;
  Time to;
  Time filter;
  Gender extra;
  Country note;
  
  AccountData() {    
  }

  /**
   * Defaults are TIME ordering, active true and every optional field null; setters exist only for
   * the first two.
   */
  static public AccountData create() {
    AccountData cmd = new AccountData();
    
    cmd.sortOrder = SortOrder.TIME;
    cmd.active = true;
    cmd.owner = null;
    cmd.subject = null;
    cmd.start = null;
    cmd.end = null;
    cmd.from = null;
    cmd.to = null;
    cmd.filter = null;
    cmd.extra = null;
    cmd.note = null;
    
    return cmd;
  }
  
  public void setSortOrder(SortOrder sortOrder) {
    this.sortOrder = sortOrder;
  }
  
  public void setActive(boolean active) {
    this.active = active;
  }
  
}
