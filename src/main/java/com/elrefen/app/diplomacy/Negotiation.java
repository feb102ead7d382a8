package com.elrefen.app.diplomacy;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Holds two pictures with a count for each; retain, release and close require both pictures to be
 * non-null.
 */
public final class Negotiation implements Retainable
{
  public static final ObjectSerializer SERIALIZER = new NegotiationSerializer();
  
  Negotiation() {}
  
  Pict first;
  
  Pict second;
  
  int firstCount;
  
  int secondCount;
  
  public static Negotiation create()
  {
    Negotiation n = new Negotiation();
    n.first = null;
    n.second = null;
    n.firstCount = 0;
    n.secondCount = 0;
    return n;
  }
  
  public Pict getFirst()
  {
    return first;
  }
  
  /** The league's icon, same as getFirst. */
  public Pict getIcon() {
    return getFirst();
  }

  public void setFirst(Pict first) {
    this.first = first;
  }
  
  /** The flag; same as getSecond. */
  public Pict getFlag() {
    return getSecond();
  }

  public Pict getSecond() {
    return second;
  }
  
  public void setSecond(Pict second) {
    this.second = second;
  }
  
  public int getFirstCount() {
    return firstCount;
  }
  
  public void setFirstCount(int firstCount) {
    this.firstCount = firstCount;
  }
  
  public int getSecondCount() {
    return secondCount;
  }
  
  public void setSecondCount(int secondCount) {
    this.secondCount = secondCount;
  }
  
  @Override
  public void retain()
  {
    first.retain();
    // The sound starts after the first picture is retained and is stopped after the second, so the
    // order here matters.
    Services.getResources().play(SoundBank.getSessionSound3());
    second.retain();
    Services.getResources().stop();
  }
  
  @Override
  public void release()
  {
    first.release();
    second.release();
  }
  
  public void close()
  {
    // Disposes both pictures; nothing stops them from being retained again afterwards.
    first.dispose();
    second.dispose();
  }

  // the flag offsets of the module's "flag:" line, as the parser sets and the map draws them

  /** Same as setFirstCount. */
  public void setFlagOffsetX(int offsetX) {
    setFirstCount(offsetX);
  }

  /** Same as setSecondCount. */
  public void setFlagOffsetY(int offsetY) {
    setSecondCount(offsetY);
  }

  /** The x offset of the flag; same as getFirstCount. */
  public int getX() {
    return getFirstCount();
  }

  /** The y offset of the flag; same as getSecondCount. */
  public int getY() {
    return getSecondCount();
  }

  /** Same as getIcon. */
  public Pict getPicture() {
    return getIcon();
  }

  /** Same as getIcon. */
  public Pict getDrawable() {
    return getIcon();
  }
}
