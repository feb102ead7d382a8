/*
 * Writes a TradeGood's key, name, description, quantity and kind in that order, and reads them
 * back in the same order into a new TradeGood.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class TradeGoodSerializer extends ObjectSerializer
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeTradeGood(Writer out, TradeGood good)
  {
    out.writeCount(1);
    
    UnsignedInt.SERIALIZER.writeNullable(out, good.key);
    
    out.writeString(good.name);
    
    out.writeString(good.description);
    
    out.writeLength(good.quantity);
    
    Stockpile.SERIALIZER.writeNullable(out, good.kind);
  }
  
  protected TradeGood readTradeGood(SerialDecoder in, int versionTag)
    throws TaskException
  {
    TradeGood good = new TradeGood();
    
    // The key is assigned directly, not through setKey, so the once-only check there does not
    // apply to decoded goods.
    good.key = ((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
    
    good.name = in.readString();
    
    good.description = in.readString();
    
    // quantity is written with writeLength and read with readInt, the same pair these codecs use
    // for counts.
    good.quantity = in.readInt();
    
    good.kind = ((Stockpile)Stockpile.SERIALIZER.readNullable(in));
    
    return good;
  }
  
  @Override
  protected void writeBody(Writer out, Object good)
  {
    writeTradeGood(out, (TradeGood)good);
  }
  
  @Override
  protected Object readBody(SerialDecoder in, int versionTag) throws TaskException
  {
    return readTradeGood(in, versionTag);
  }
}
