package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.TaggedCodec;
import com.elvovex.lib.account.access.Member;

/**
 * Message super class that manages all the message meta data.
 *
 * Serial Version UID History:
 * 1 first version
 */
public abstract class Message extends ChatEntry {

  /** The codec/serializer of a chat message. */
  protected static final TaggedCodec MESSAGE_SERIALIZER = new MessageSerializer();

  
  // the message meta data
  Priority priority;
  Member sender;
  String channel;
  String text;

  // prohibit instantiation
  protected Message() {
  }

  protected void init(Priority priority, Member sender, String channel, String text) {
    this.priority = priority;
    this.sender = sender;
    this.channel = channel;
    this.text = text;
  }
  
  public Priority getPriority() {
    return priority;
  }

  public Member getSender() {
    return sender;
  }
  
  public String getChannel() {
    return channel;
  }

  public String getText() {
    return text;
  }
  
}
