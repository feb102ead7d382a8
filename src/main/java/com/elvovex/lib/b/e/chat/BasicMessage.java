package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This chat entry class represents a message.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class BasicMessage extends Message {

  /** The serializer tp read/write a message. */
  public static final ObjectSerializer BASIC_SERIALIZER = new BasicMessageSerializer();

  // no instantiation
  BasicMessage() {
  }
  
  @Override
  protected byte getType() {
    return 0x10;
  }
 
}
