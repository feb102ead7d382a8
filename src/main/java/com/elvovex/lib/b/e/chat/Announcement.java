package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

/**
 * This chat entry class represents an announcement.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class Announcement extends Message {

  /** The serializer tp read/write a message. */
  public static final ObjectSerializer ANNOUNCEMENT_SERIALIZER = new AnnouncementSerializer();

  // no instantiation
  Announcement() {
  }
  
  public static Announcement create(Priority priority, Member sender, String channel, String text) {
    Announcement result = new Announcement();
    result.init(priority, sender, channel, text);
    return result;
  }

  @Override
  protected byte getType() {
    return 0x20;
  }

}
