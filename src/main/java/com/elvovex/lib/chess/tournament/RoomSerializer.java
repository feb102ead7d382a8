/*
 * Converts a Room to and from a stream, field by field. readRoom must consume values in exactly
 * the order writeRoom emits them. Version checks decide whether a field is read from the stream or
 * given a default. Object fields go through their own nullable codecs, while strings and
 * primitives use the writer and decoder directly.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;

final class RoomSerializer extends ObjectSerializer {
        
  @Override
  protected void writeBody(Writer writer, Object o) {
    writeRoom(writer, (Room)o);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return readRoom(reader, version);
  }
  
  @Override
  protected int typeTag() {
    return 4;
  }
  
  /**
   * The hosts array is written as a presence flag, then its length, then each entry. A null array
   * writes false, and an empty array writes true followed by 0, so the two stay distinct after
   * reading.
   */
  protected void writeRoom(Writer writer, Room room) {
    writer.writeCount(1);
    Participant.CODEC.writeNullable(writer, room.key);
    Member.serializer.writeNullable(writer, room.user);
    writer.writeString(room.name);
    writer.writeString(room.info);
    Pict.CODEC.writeNullable(writer, room.picture);
    writer.writeLength(room.size);
    writer.writeString(room.category);
    
    if (room.hosts != null) {
      writer.writeBoolean(true);
      writer.writeLength(room.hosts.length);
      for (int i=0; i<room.hosts.length; i++) writer.writeString(room.hosts[i]);
    } else {
      writer.writeBoolean(false);
    }
    
    writer.writeString(room.path);
    SecretKey.serializer.writeNullable(writer, room.salt);
    writer.writeCount(4);
    writer.writeBoolean(room.active);
    writer.writeCount(1);
    Rank.serializer.writeNullable(writer, room.pictureType);
    Time.CODEC.writeNullable(writer, room.lastSeen);
    writer.writeBoolean(room.secret);
    writer.writeCount(3);
    writer.writeBoolean(room.deleted);
    writer.writeCount(1);
    writer.writeString(room.tag);
    // Writes Rank.ZERO into this slot on every call instead of a room field; readRoom reads the
    // value and discards it.
    Rank.serializer.writeNullable(writer, Rank.ZERO);
    writer.writeString(room.note);
    writer.writeCount(2);
    // The order here, startFrom, endFrom, startUntil, endUntil, must match the readLongOrNull
    // calls in readRoom.
    writer.writeBoxedLong(room.startFrom);
    writer.writeBoxedLong(room.endFrom);
    writer.writeBoxedLong(room.startUntil);
    writer.writeBoxedLong(room.endUntil);
    writer.writeCount(1);
    writer.writeBoxedBoolean(room.flagged);
    writer.writeLong(room.timestamp);
    Time.CODEC.writeNullable(writer, room.created);
    Time.CODEC.writeNullable(writer, room.updated);
  }
  
  /**
   * Version gates: active is read from version 4 on (older data defaults to true), deleted from
   * version 3 on (older data defaults to true), and the speed bounds from version 2 on. For
   * example, version 2 data reads the bounds but gets active=true and deleted=true.
   */
  protected Room readRoom(SerialDecoder reader, int version) throws TaskException {
    Room room = new Room((Participant) Participant.CODEC.readNullable(reader));
    
    room.user = (Member) Member.serializer.readNullable(reader);
    room.name = reader.readString();
    room.info = reader.readString();
    room.picture = (Pict) Pict.CODEC.readNullable(reader);
    room.size = reader.readInt();
    room.category = reader.readString();
    
    if (reader.readBoolean()) {
      // The array is sized by the stored count, and each entry is read back in the order it was
      // written.
      room.hosts = new String[reader.readInt()];
      for (int i=0; i<room.hosts.length; i++) room.hosts[i] = reader.readString();
    } else {
      room.hosts = null;
    }
    
    room.path = reader.readString();
    room.salt = (SecretKey) SecretKey.serializer.readNullable(reader);

    if (version >= 4) {
      room.active = reader.readBoolean();
    } else {
      // on reading old versions we set Room as active
      room.active = true;
    }
    
    room.pictureType = (Rank) Rank.serializer.readNullable(reader);
    room.lastSeen = (Time) Time.CODEC.readNullable(reader);
    room.secret = reader.readBoolean();

    if (version >= 3) {
      room.deleted = reader.readBoolean();
    } else {
      // on reading old versions we set Room as deleted
      room.deleted = true;
    }
    
    room.tag = reader.readString();
    
    // skip the stored rank
    Rank.serializer.readNullable(reader);
    
    room.note = reader.readString();

    // In version 1 data all four bounds stay null, so the room falls back to FLASH_SPEED_SHORT and
    // SLOW_SPEED_MEDIUM.
    if (version >= 2) {
      room.startFrom = reader.readLongOrNull();
      room.endFrom = reader.readLongOrNull();
      room.startUntil = reader.readLongOrNull();
      room.endUntil = reader.readLongOrNull();
    } else {
      room.startFrom = null;
      room.endFrom = null;
      room.startUntil = null;
      room.endUntil = null;
    }
    room.flagged = reader.readBooleanOrNull();
    room.timestamp = reader.readLong();
    // created and updated are taken as stored rather than derived from the key as in Room.create.
    room.created = (Time) Time.CODEC.readNullable(reader);
    room.updated = (Time) Time.CODEC.readNullable(reader);

    return room;
  }
}
