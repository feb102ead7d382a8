package com.elrefen.app.diplomacy;

import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Equality and hash depend on the key alone; toString translates the name.
 */
public final class TradeItem
  implements Ref
{
  public static final ObjectSerializer SERIALIZER = new TradeItemSerializer();
  
  TradeItem() {}
  
  UnsignedInt key;
  String name;
  String description;
  String code;
  int count;
  boolean active;
  byte level;
  Stockpile kind;
  
  @Override
  public UnsignedInt getTarget()
  {
    return key;
  }
  
  public String getName() {
    return name;
  }
  
  public String getDescription() {
    return description;
  }
  
  public String getCode() {
    return code;
  }
  
  /**
   * The stored byte widens to an int with its sign, so values above 127 come back negative.
   */
  public int getLevel()
  {
    return level;
  }
  
  public Stockpile getKind() {
    return kind;
  }
  
  @Override
  public int hashCode()
  {
    return key.hashCode();
  }
  
  @Override
  public boolean equals(Object o)
  {
    return (o != null) && ((o instanceof TradeItem)) ? key.equals(((TradeItem)o).key) : false;
  }
  
  @Override
  public String toString()
  {
    return Messages.translate(name);
  }
  /** The modifiers of this item, as getKind. */
  public Stockpile getCategory() {
    return getKind();
  }

  /** The tax percent a holder of this offer pays, as getLevel. */
  public int getTaxPercent() {
    return getLevel();
  }

  /** The third text of the belief, its flavour; as getCode. */
  public String getFlavor() {
    return getCode();
  }
}
