/*
 * Record keyed by a SuidKey that also carries an owner, a name, a Time and two long values, start
 * and end.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

/**
 * Keyed record identified by its SuidKey; getKey, getSuidKey and getEntry all return the same key.
 */
public final class Session implements Keyed {
  
  SuidKey key;
  /**
   * Owner, type, start and end have no setters here; SessionSerializer fills them when reading,
   * and only name has a setter.
   */
  Member owner;
  String name;
  Time type;
  long start;
  long end;

  public Session(SuidKey key) {
    this.key = key;
  }
  
  @Override
  public Key getKey() {
    return getSuidKey();
  }
  
  public SuidKey getSuidKey() {
    return key;
  }
  
  public SuidKey getEntry() {
    return key;
  }
  
  public Member getOwner() {
    return owner;
  }

  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public Time getType() {
    return type;
  }

}
