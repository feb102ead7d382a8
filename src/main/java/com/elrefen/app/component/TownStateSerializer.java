/*
 * Encodes and decodes a TownState as a codec entry with type tag 1, taking the GameState as
 * context so that mandate proposals and completed estates travel as ids and are looked up again on
 * read. write emits the fields in a fixed order and read fills a new TownState in that same order,
 * so both methods must change together. Fields not handled here, such as the cached name and text,
 * keep their defaults after read.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Proposal;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

final class TownStateSerializer extends KeyValueCodec {
  @Override
  protected Object readEntryBody(SerialDecoder in, Object context, int version) throws TaskException {
    return read(in, (GameState)context, version);
  }
  
  @Override
  protected void writeEntryBody(Writer out, Object context, Object value) {
    write(out, (GameState)context, (TownState)value);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void write(Writer out, GameState game, TownState state) {
    out.writeCount(1);
    out.writeString(state.customName);
    Size.serializer.encode(out, state.level);
    out.writeLength(state.baseValue);
    out.writeByte(state.percent);
    // The count is the map's size, but an entry follows only for keys found among the game's
    // mandates, so read expects every key to be one the game lists.
    out.writeLength(state.buildingLevels.size());
    for (int j = 0; j < game.getMandateCount(); j++) {
      Proposal proposal = game.getMandateAt(j);
      if (state.buildingLevels.containsKey(proposal)) {
        UnsignedInt.serializer.encode(out, proposal.getKey());
        out.writeByte(((Byte)state.buildingLevels.get(proposal)).byteValue());
      } 
    } 
    out.writeLength(state.wonderCount);
    out.writeByte(state.disorder);
    out.writeByte(state.happiness);
    out.writeLength(state.completed.size());
    // Completed estates follow the same rule and are written as ids in the game's city order.
    for (int j = 0; j < game.getCityCount(); j++) {
      Estate estate = game.getCityAt(j);
      if (state.completed.contains(estate))
        UnsignedInt.serializer.encode(out, estate.getId()); 
    } 
    // The length goes first, so the array comes back at whatever length it had when written.
    out.writeLength(state.timestamps.length);
    for (int i = 0; i < state.timestamps.length; i++)
      out.writeLong(state.timestamps[i]); 
    Stockpile.serializer.encode(out, state.policy);
    out.writeLength(state.pauseTurns);
    out.writeLength(state.stunTurns);
    out.writeLength(state.sabotageTurns);
  }
  
  protected TownState read(SerialDecoder in, GameState game, int version) throws TaskException {
    TownState state = new TownState();
    state.customName = in.readString();
    state.level = (Size)Size.serializer.decode(in);
    state.baseValue = in.readInt();
    state.percent = in.readByte();
    int levelCount = in.readInt();
    // The capacity is clamped to between 0 and the mandate count, plus one, so a large or negative
    // count cannot oversize the map: 1000 entries with 12 mandates gives a capacity of 13.
    state.buildingLevels = new HashMap<>(Math.max(0, Math.min(levelCount, game.getMandateCount())) + 1);
    for (int i = 0; i < levelCount; i++) {
      Proposal proposal = game.getMandateById((UnsignedInt)UnsignedInt.serializer.decode(in));
      state.buildingLevels.put(proposal, Byte.valueOf(in.readByte()));
    } 
    state.wonderCount = in.readInt();
    state.disorder = in.readByte();
    state.happiness = in.readByte();
    int completedCount = in.readInt();
    // The same clamp without the extra one: a count of -5 gives capacity 0, and the loop does not
    // run.
    state.completed = new HashSet(Math.max(0, Math.min(completedCount, game.getCityCount())));
    for (int k = 0; k < completedCount; k++) {
      Estate estate = game.readPlayer((UnsignedInt)UnsignedInt.serializer.decode(in));
      state.completed.add(estate);
    } 
    int timestampCount = in.readInt();
    List<Long> timestamps = new ArrayList<>();
    for (int n = 0; n < timestampCount; n++)
      timestamps.add(Long.valueOf(in.readLong())); 
    state.timestamps = new long[timestamps.size()];
    for (int n = 0; n < state.timestamps.length; n++)
      state.timestamps[n] = timestamps.get(n).longValue(); 
    state.policy = (Stockpile)Stockpile.serializer.decode(in);
    state.pauseTurns = in.readInt();
    state.stunTurns = in.readInt();
    state.sabotageTurns = in.readInt();
    return state;
  }
}
