package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.SizedImpl;

/**
 * Product name wrapper whose value is handed to SizedImpl unchanged.
 */
public final class ProductName extends SizedImpl {

  /** The serializer for encoding/decoding the product name. */
  public static final ObjectSerializer serializer = new ProductNameSerializer();

  public ProductName(String in) {
    super(in);
  }

}
