/*
 * Writes an Entitlement as a count marker, then a type byte with the subtype body, then the owning
 * Store, and reads it back the same way. Only PurchaseEntitlement gets a tagged body. The owner is
 * written here for both accepted cases, so PurchaseEntitlementSerializer leaves it out and the
 * entitlement it reads gets its owner assigned afterwards.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Entitlement serializer.
 */
final class EntitlementSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    Entitlement entitlement = (Entitlement)object;
    
    // a few supported classes
    writeEntitlement(writer, entitlement);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    Entitlement entitlement = readEntitlement(reader, version);
    return entitlement;
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeEntitlement(Writer writer, Entitlement entitlement) {
    // write count
    writer.writeCount(1);
    
    if (entitlement instanceof PurchaseEntitlement) {
      // Tag 100 selects the PurchaseEntitlement branch in readEntitlement, so the two values must
      // stay equal.
      writer.writeByte((byte)100);
      PurchaseEntitlement.serializer64.writeNullable(writer, (PurchaseEntitlement)entitlement);
    } else if (entitlement instanceof EmptySerializer) {  // used for dummy
      writer.writeLength(0);
    } else {
      throw new RuntimeException("Class not serializable: " + entitlement);
    }
    
    // write owner    
    Store.SERIALIZER.writeNullable(writer, entitlement.owner);
  }

  protected Entitlement readEntitlement(SerialDecoder reader, int version) throws TaskException {
    // read entitlement
    Entitlement entitlement;
    byte type = reader.readByte();
    // Any tag other than 100 falls to default, which logs a warning and substitutes
    // EmptySerializer.create() instead of failing, so the owner read below still happens.
    switch (type) {
    case 100:
      entitlement = (Entitlement)PurchaseEntitlement.serializer64.readNullable(reader);
      break;
    default:
      // create a dummy empty
      Log2.warn("Version not up-do-date; using dummy for " + type);
      entitlement = EmptySerializer.create();
    }
    
    // read owner
    entitlement.owner = (Store)Store.SERIALIZER.readNullable(reader);

    // return result
    return entitlement;
  }

}
