package com.elvovex.lib.b.e.chat;

/**
 * This chat entry is the replacement for not yet supported chat entry classes.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class EmptyEntry extends ChatEntry {

  // the one and only singleton instance
  private static final EmptyEntry INSTANCE = new EmptyEntry();

  // private construction
  private EmptyEntry() {
  }
 
  public static EmptyEntry getInstance() {
    return INSTANCE;
  }

  @Override
  protected byte getType() {
    return 0x00;
  }

}
