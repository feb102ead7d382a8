package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This chat entry class represents a message with a roster.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class RosterMessage extends Message {

  /** The serializer tp read/write a message. */
  public static final ObjectSerializer ROSTER_SERIALIZER = new RosterMessageSerializer();

  // the member roster
  Pict roster;
  
  // no instantiation
  RosterMessage() {
  }
  
  @Override
  protected byte getType() {
    return 0x31;
  }
  
}
