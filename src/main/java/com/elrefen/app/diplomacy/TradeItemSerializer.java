/*
 * Writes every field of a TradeItem in a fixed order: key, three strings, count, active flag,
 * level byte and kind. The reader fills a new TradeItem field by field in that same order.
 * TradeItem has no setters, so its fields are assigned directly here.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class TradeItemSerializer extends ObjectSerializer
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeItem(Writer out, TradeItem item)
  {
    out.writeCount(1);
    
    UnsignedInt.SERIALIZER.writeNullable(out, item.key);
    
    out.writeString(item.name);
    
    out.writeString(item.description);
    
    out.writeString(item.code);
    
    out.writeLength(item.count);
    
    out.writeBoolean(item.active);
    
    out.writeByte(item.level);
    
    Stockpile.SERIALIZER.writeNullable(out, item.kind);
  }
  
  protected TradeItem readItem(SerialDecoder in, int versionTag)
    throws TaskException
  {
    TradeItem item = new TradeItem();
    
    item.key = ((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
    
    item.name = in.readString();
    
    item.description = in.readString();
    
    item.code = in.readString();
    
    item.count = in.readInt();
    
    item.active = in.readBoolean();
    
    // level is stored as one signed byte, and getLevel widens it to int keeping its sign, so a
    // stored byte of -1 reads back as -1.
    item.level = in.readByte();
    
    item.kind = ((Stockpile)Stockpile.SERIALIZER.readNullable(in));
    
    return item;
  }
  
  @Override
  protected void writeBody(Writer out, Object item)
  {
    writeItem(out, (TradeItem)item);
  }
  
  @Override
  protected Object readBody(SerialDecoder in, int versionTag) throws TaskException
  {
    return readItem(in, versionTag);
  }
}
