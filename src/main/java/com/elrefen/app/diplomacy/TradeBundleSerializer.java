/*
 * Stores a TradeBundle in two parts. The entry part holds only the key and builds a bundle with no
 * trade or items. The optional part, read into that bundle, holds the trade's key followed by the
 * item count and each province's key. On reading, the trade is resolved with getTreatyById and
 * each province with getNationById, in the written order.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import java.util.ArrayList;

final class TradeBundleSerializer extends OptionalKeyValueCodec
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeKey(Writer out, GameState game, TradeBundle bundle)
  {
    out.writeCount(1);
    UnsignedInt.SERIALIZER.writeNullable(out, bundle.key);
  }
  
  protected TradeBundle readBundle(SerialDecoder in, GameState game, int versionTag) throws TaskException
  {
    TradeBundle bundle = new TradeBundle();
    
    bundle.key = ((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
    
    return bundle;
  }
  
  protected void writeBundle(Writer out, GameState game, TradeBundle bundle)
  {
    out.writeCount(1);
    
    UnsignedInt.SERIALIZER.writeNullable(out, bundle.trade.getTarget());
    
    // The count comes before the keys so the reader knows how many keys follow; each province must
    // be non-null, as its getKey is called.
    out.writeLength(bundle.items.size());
    
    for (int i = 0; i < bundle.items.size(); i++) {
      UnsignedInt.SERIALIZER.writeNullable(out, ((Province)bundle.items.get(i)).getKey());
    }
  }
  
  protected void readBundleItems(SerialDecoder in, GameState game, TradeBundle bundle, int versionTag)
    throws TaskException
  {
    bundle.trade = game.getTreatyById((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
    
    int count = in.readInt();
    // The list is sized to exactly count and replaces any list the bundle had, so items added
    // earlier are dropped.
    bundle.items = new ArrayList(count);
    
    for (int i = 0; i < count; i++) {
      Province province = game.getNationById((UnsignedInt)UnsignedInt.SERIALIZER.readNullable(in));
      bundle.items.add(province);
    }
  }
  
  @Override
  protected void writeEntryBody(Writer out, Object game, Object bundle)
  {
    writeKey(out, (GameState)game, (TradeBundle)bundle);
  }
  
  @Override
  protected Object readEntryBody(SerialDecoder in, Object game, int version) throws TaskException
  {
    return readBundle(in, (GameState)game, version);
  }
  
  @Override
  protected void writeOptionalEntryBody(Writer out, Object game, Object bundle)
  {
    writeBundle(out, (GameState)game, (TradeBundle)bundle);
  }
  
  @Override
  protected void readOptionalEntryBody(SerialDecoder in, Object game, Object bundle, int version) throws TaskException
  {
    readBundleItems(in, (GameState)game, (TradeBundle)bundle, version);
  }
}
