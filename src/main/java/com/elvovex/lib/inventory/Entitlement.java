package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;

/**
 * Pairs a member with a product.
 */
public final class Entitlement extends Tag {

  /** The serializer for instances of this class. */
  public static final ObjectSerializer SERIALIZER = new EntitlementSerializer();
  
  /**
   * Creates an entitlement for the member and the product.
   * @param member The member.
   * @param product The product.
   */
  public Entitlement(Member member, ProductInfo product) {
    // The pair is the tag's id; the serializer relies on member being first and product second.
    super(new ComparablePair(member, product));
  }
}
