package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This chat entry class represents a message with an attachment.
 *
 * Serial Version UID History
 * 1 first version
 */
public final class AttachmentMessage extends Message {

  /** The serializer tp read/write a message. */
  public static final ObjectSerializer ATTACHMENT_SERIALIZER = new AttachmentMessageSerializer();

  // the message embedded attachment
  Pict attachment;

  // no instantiation
  AttachmentMessage() {
  }
  
  @Override
  protected byte getType() {
    return 0x30;
  }
  
  public Pict getAttachment() {
    return attachment;
  }

}
