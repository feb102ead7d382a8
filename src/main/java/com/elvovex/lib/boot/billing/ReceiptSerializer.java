/*
 * Writes a Receipt as a count marker, then a type byte with the subtype body, then the owning
 * Store, and reads it back the same way. Only OfferReceipt gets a tagged body, and any other class
 * except AnonymousAccount makes writeReceipt throw. On read, the owner read after the body
 * replaces any owner the body set.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Receipt serializer.
 */
final class ReceiptSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    Receipt receipt = (Receipt)object;
    
    // a few supported classes
    writeReceipt(writer, receipt);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    Receipt receipt = readReceipt(reader, version);
    return receipt;
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeReceipt(Writer writer, Receipt receipt) {
    // write count
    writer.writeCount(1);
    
    if (receipt instanceof OfferReceipt) {
      // Tag 100 must match the case in readReceipt that hands the body to
      // OfferReceipt.serializer65.
      writer.writeByte((byte)100);
      OfferReceipt.serializer65.writeNullable(writer, (OfferReceipt)receipt);
    } else if (receipt instanceof AnonymousAccount) {  // used for dummy
      writer.writeLength(0);
    } else {
      throw new RuntimeException("Class not serializable: " + receipt);
    }
    
    // write owner
    Store.SERIALIZER.writeNullable(writer, receipt.owner);
  }

  protected Receipt readReceipt(SerialDecoder reader, int version) throws TaskException {
    // read receipt
    Receipt receipt;
    byte type = reader.readByte();
    switch (type) {
    case 100:
      receipt = (Receipt)OfferReceipt.serializer65.readNullable(reader);
      break;
    // Unknown tags log a warning and yield AnonymousAccount.create(), so reading continues with
    // the owner.
    default:
      // create a dummy empty
      Log2.warn("Version not up-do-date; using dummy for " + type);
      receipt = AnonymousAccount.create();
    }
    
    // read owner
    receipt.owner = (Store)Store.SERIALIZER.readNullable(reader);

    // return result
    return receipt;
  }

}
