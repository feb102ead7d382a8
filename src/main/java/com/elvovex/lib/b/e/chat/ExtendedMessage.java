package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This chat entry class represents an extended message.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class ExtendedMessage extends Message {

  /** The serializer tp read/write a message. */
  public static final ObjectSerializer EXTENDED_SERIALIZER = new ExtendedMessageSerializer();

  // no instantiation
  ExtendedMessage() {
  }
  
  @Override
  protected byte getType() {
    return 0x11;
  }
 
}
