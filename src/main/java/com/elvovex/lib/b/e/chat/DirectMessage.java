package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

/**
 * This chat entry class represents a direct message.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class DirectMessage extends Message {

  /** The serializer tp read/write a message. */
  public static final ObjectSerializer DIRECT_SERIALIZER = new DirectMessageSerializer();

  // the direct message recipient
  Member recipient;
  
  // no instantiation
  DirectMessage() {
  }

  @Override
  protected byte getType() {
    return 0x40;
  }
 
}
