/*
 * A keyed reference to a TradeItem offer and the Province that asked for it. Equality and hashing
 * use only the key, so two proposals with the same key count as one in sets and maps whatever
 * their offer or requester.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;

public final class Proposal
  implements Ref
{
  public static final OptionalKeyValueCodec SERIALIZER = new ProposalSerializer();
  
  Proposal() {}
  
  UnsignedInt key;
  TradeItem offer;
  Province requester;
  
  @Override
  public UnsignedInt getTarget()
  {
    return key;
  }
  
  public TradeItem getOffer()
  {
    return offer;
  }
  
  public Province getRequester() {
    return requester;
  }
  
  public void setRequester(Province requester) {
    this.requester = requester;
  }
  
  @Override
  public int hashCode()
  {
    // Needs key to be set; a null key throws here, and also in equals.
    return key.hashCode();
  }
  
  @Override
  public boolean equals(Object o)
  {
    boolean eq = false;
    if ((o != null) && ((o instanceof Proposal))) {
      Proposal obj = (Proposal)o;
      eq = key.equals(obj.key);
    }
    
    return eq;
  }
  
  @Override
  public String toString()
  {
    return offer.toString();
  }
}
