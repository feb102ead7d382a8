/*
 * Tag whose pair is a SuidKey and a Member, in that order.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.account.access.Member;

public final class KeyEntry extends Tag {

  public KeyEntry(SuidKey key, Member member) {
    super(new ComparablePair(key, member));
  }

}
