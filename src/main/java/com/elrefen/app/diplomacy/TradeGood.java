/*
 * A keyed, named good with a description, a quantity and a Stockpile kind, compared and hashed by
 * key alone. The key can be set only once: setKey refuses any assignment while key is non-null.
 * copyFrom moves every other stored field from another good but leaves key and color as they are,
 * so a good can take another's content without changing its identity.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

public final class TradeGood
  implements Ref
{
  public static final ObjectSerializer SERIALIZER = new TradeGoodSerializer();
  
  TradeGood() {}
  
  UnsignedInt key;
  String name;
  String description;
  int quantity;
  Stockpile kind;
  
  public static TradeGood create(String name, String desc, int quantity, Stockpile kind) {
    // Passes a null key, so setKey leaves key null and a later setKey call can still assign it.
    return create(name, desc, quantity, kind, null);
  }
  
  public static TradeGood create(String name, String desc, int quantity, Stockpile kind, UnsignedInt key)
  {
    TradeGood n = new TradeGood();
    n.setKey(key);
    n.setName(name);
    n.setDescription(desc);
    n.setQuantity(quantity);
    n.setKind(kind);
    return n;
  }
  
  public void copyFrom(TradeGood from)
  {
    name = from.name;
    description = from.description;
    quantity = from.quantity;
    kind = from.kind;
  }
  
  @Override
  public UnsignedInt getTarget()
  {
    return key;
  }
  
  public void setKey(UnsignedInt id)
  {
    // Only a non-null key blocks the call, so setKey(null) on a fresh good leaves it unset. For
    // example, create("x", "d", 3, k) followed by setKey(id) succeeds, and a further setKey
    // throws.
    if (key != null) {
      throw new RuntimeException("ID already set.");
    }
    key = id;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getDescription() {
    return description;
  }
  
  public void setDescription(String description) {
    this.description = description;
  }
  
  public int getQuantity() {
    return quantity;
  }
  
  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }
  
  public void setKind(Stockpile kind) {
    this.kind = kind;
  }
  
  @Override
  public int hashCode()
  {
    return key.hashCode();
  }
  
  @Override
  public boolean equals(Object o)
  {
    return (o != null) && ((o instanceof TradeGood)) ? key.equals(((TradeGood)o).key) : false;
  }
  
  public String describe(LocaleSettings locale)
  {
    return Messages.translateIn(locale, name);
  }
  
  @Override
  public String toString()
  {
    return describe(LocaleSettings.current());
  }

  /** The colour the league is shown in; not stored with the league, so 0 unless set. */
  int color;

  public int getColor() {
    return color;
  }
}
