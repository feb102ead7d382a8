/*
 * A keyed group of Province items under one TradeGood, with equality and hashing by key alone.
 * Items are added and removed only from within the package, and the queries walk the list.
 * hasReadyItem stops at the first province whose isActive holds, while countActive and
 * hasActiveItem test isEnabled instead, so the two checks can disagree for the same list.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import java.util.ArrayList;
import java.util.List;

public final class TradeBundle
  implements Ref
{
  public static final OptionalKeyValueCodec SERIALIZER = new TradeBundleSerializer();
  
  public static TradeBundle create(UnsignedInt key, TradeGood trade)
  {
    TradeBundle bundle = new TradeBundle();
    bundle.key = key;
    bundle.trade = trade;
    // create starts with an empty list sized for 32 items; a bundle built by the serializer gets
    // its list only when the optional part is read.
    bundle.items = new ArrayList(32);
    return bundle;
  }
  
  @Override
  public UnsignedInt getTarget()
  {
    return key;
  }
  
  TradeBundle() {}
  
  UnsignedInt key;
  
  TradeGood trade;
  
  List items;
  
  public TradeGood getTrade()
  {
    return trade;
  }
  
  public boolean hasReadyItem() {
    boolean found = false;
    for (int i = 0; i < items.size(); i++) {
      Province province = (Province)items.get(i);
      if (province.isActive()) {
        found = true;
        break;
      }
    }
    return found;
  }
  
  public Province getItem(int index) {
    return (Province)items.get(index);
  }
  
  public int size() {
    return items.size();
  }
  
  public boolean hasActiveItem() {
    return countActive() > 0;
  }
  
  public int countActive() {
    int count = 0;
    for (int i = 0; i < items.size(); i++) {
      Province province = (Province)items.get(i);
      if (province.isEnabled()) {
        count++;
      }
    }
    return count;
  }
  
  void addItem(Province nation) {
    // Duplicates are allowed, and removeItem drops only the first equal entry, so a province added
    // twice stays listed after one removal.
    items.add(nation);
  }
  
  void removeItem(Province nation) {
    items.remove(nation);
  }
  
  @Override
  public int hashCode()
  {
    return key.hashCode();
  }
  
  @Override
  public boolean equals(Object o)
  {
    boolean eq = false;
    if ((o != null) && ((o instanceof TradeBundle))) {
      TradeBundle obj = (TradeBundle)o;
      eq = key.equals(obj.key);
    }
    
    return eq;
  }
  
  public String describe(LocaleSettings locale)
  {
    return trade.describe(locale);
  }
  
  @Override
  public String toString()
  {
    // Uses the current locale through the trade's describe, so trade must be set.
    return describe(LocaleSettings.current());
  }

  /** The league of the coalition, which holds its colour; as getTrade. */
  public TradeGood getTheme() {
    return getTrade();
  }

  /** The league the coalition plays, whose name it is shown by; as getTrade. */
  public TradeGood getDefinition() {
    return getTrade();
  }

  /** Same as getDefinition. */
  public TradeGood getSettlement() {
    return getTrade();
  }

  /** Same as getTrade: the league of the coalition. */
  public TradeGood getGood() {
    return getTrade();
  }
}
