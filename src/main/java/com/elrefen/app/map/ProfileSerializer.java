/*
 * Converts a GameDate to and from the codec stream under type tag 2; writeBody and readBody only
 * cast and delegate. writeProfile always emits the newest layout with revision markers.
 * readProfile reads the fields in the same order and gives fields added later a default when the
 * caller's version is older.
 */
package com.elrefen.app.map;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;
import java.util.List;

final class ProfileSerializer extends ObjectSerializer {
  @Override
  protected int typeTag() {
    return 2;
  }

  @Override
  protected void writeBody(Writer writer, Object object) {
    GameDate gameDate = (GameDate) object;
    writeProfile(writer, gameDate);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readProfile(decoder, version);
  }

  protected void writeProfile(Writer writer, GameDate gameDate) {
    // a version marker precedes the fields added with that version
    writer.writeCount(1);  // version/revision number = x.1

    writer.writeLength(gameDate.year);
    writer.writeString(gameDate.eraBefore);
    writer.writeString(gameDate.eraAfter);
    writer.writeLength(gameDate.month);
    writer.writeLength(gameDate.monthNames.length);
    for (int i = 0; i < gameDate.monthNames.length; i++) {
      writer.writeString(gameDate.monthNames[i]);
    }
    // The phase is stored as its enum ordinal in one byte, so the order of the Quarter constants
    // is part of the stored format.
    writer.writeByte((byte)gameDate.phase.ordinal());

    // added with version=2
    writer.writeCount(2);  // version/revision number = x.2
    writer.writeBoolean(gameDate.usesPhases);

    // readProfile reads no markers itself, so only the version it is given decides which fields it
    // consumes.
    writer.writeCount(1);  // version/revision number = x.1
  }
  
  protected GameDate readProfile(SerialDecoder decoder, int version) throws TaskException {
    GameDate result = new GameDate();
    result.year = decoder.readInt();
    result.eraBefore = decoder.readString();
    result.eraAfter = decoder.readString();
    result.month = decoder.readInt();
    int monthCount = decoder.readInt();
    // A negative count throws an unchecked IllegalArgumentException, not TaskException; a count of
    // zero yields an empty monthNames array.
    if (monthCount < 0) {
      throw new IllegalArgumentException("Invalid month count: " + monthCount);
    }
    List<String> monthNames = new ArrayList<String>();
    for (int i = 0; i < monthCount; i++) {
      monthNames.add(decoder.readString());
    }
    result.monthNames = monthNames.toArray(new String[monthNames.size()]);
    int phaseIndex = decoder.readByte();
    Quarter[] quarters = Quarter.getAll();
    // Example: with four Quarter constants, indexes 0 to 3 pass, while 4 or any negative value is
    // rejected.
    if (phaseIndex < 0 || phaseIndex >= quarters.length) {
      throw new IllegalArgumentException("Invalid phase index: " + phaseIndex);
    }
    result.phase = quarters[phaseIndex];

    // added with version=2
    if (version >= 2) {
      result.usesPhases = decoder.readBoolean();
    } else {
      result.usesPhases = true;
    }

    return result;
  }
}
