package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This is an abstract base class for receipts you get for various purchases and offer types.
 */
public abstract class Receipt {

  /**
   * The owner may be null during reading and is assigned afterwards by the serializer.
   */
  protected Receipt(Store owner) {
    this.owner = owner;
  }

  public final Store getOwner() {
    return owner;
  }
  
  public static final ObjectSerializer serializer = new ReceiptSerializer();

  Store owner;

}
