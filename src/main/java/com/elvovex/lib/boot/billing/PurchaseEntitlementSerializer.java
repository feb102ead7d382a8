/*
 * Writes a PurchaseEntitlement as a count marker, its product, its order id and its purchase
 * token, and reads them back in that order. The owner is not part of this body: the object read
 * back starts with a null owner, which EntitlementSerializer sets after this read returns when the
 * entitlement is nested there.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config2.ConfigEntry;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PurchaseEntitlementSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    PurchaseEntitlement offer = (PurchaseEntitlement)object;
    writePurchaseEntitlement(writer, offer);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    PurchaseEntitlement offer = readPurchaseEntitlement(reader, version);
    return offer;
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writePurchaseEntitlement(Writer writer, PurchaseEntitlement purchaseEntitlement) {

    // write count
    writer.writeCount(1);
  
    // write variables
    ConfigEntry.serializer.writeNullable(writer, purchaseEntitlement.product);
    writer.writeString(purchaseEntitlement.orderId);
    writer.writeString(purchaseEntitlement.purchaseToken);
  }
  
  protected PurchaseEntitlement readPurchaseEntitlement(SerialDecoder reader, int version) throws TaskException {
    // create empty
    PurchaseEntitlement purchaseEntitlement = new PurchaseEntitlement(null);

    // read variables
    purchaseEntitlement.product = (ConfigEntry)ConfigEntry.serializer.readNullable(reader);
    // orderId and purchaseToken are strings written one after the other, so their order here must
    // match writePurchaseEntitlement exactly, or the two values swap.
    purchaseEntitlement.orderId = reader.readString();
    purchaseEntitlement.purchaseToken = reader.readString();
 
    return purchaseEntitlement;
  }

}
