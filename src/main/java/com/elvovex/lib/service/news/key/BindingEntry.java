/*
 * Tag whose pair is a Key and the Member it is bound to, in that order.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.account.access.Member;

public final class BindingEntry extends Tag {

  public BindingEntry(Key key, Member member) {
    super(new ComparablePair(key, member));
  }

}
