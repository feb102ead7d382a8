package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This abstract base entry class defines a chat entry.
 */
public abstract class ChatEntry {

  /** The serializer to read/write entries. */
  public static final ObjectSerializer SERIALIZER = new ChatEntrySerializer();

  // prohibit instantiation
  protected ChatEntry() {
  }

  protected abstract byte getType();
  
}
