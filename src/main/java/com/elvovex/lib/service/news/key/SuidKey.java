/*
 * Tag whose pair is a Key and a Suid type; matches compares only the Suid half.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.Tag;

public final class SuidKey extends Tag {

  public SuidKey(Key key, Suid type) {
    super(new ComparablePair(key, type));
  }

  public Suid getValue2() {
    return (Suid)((ComparablePair)getPair()).getSecond();
  }

  public boolean matches(SuidKey filter) {
    // A null filter accepts any key; otherwise the Key half of both sides is ignored.
    if (filter == null) {
      return true;
    } else {
      // filter match
      return getValue2().isAfter(filter.getValue2());
    }
  }
}
