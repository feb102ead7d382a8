/*
 * Encodes a ComponentOutput as a flat sequence of fields and rebuilds it from the same sequence.
 * readEntryBody and writeEntryBody cast the key to StateReader and the value to ComponentOutput,
 * then hand off to readComponent and writeComponent. Referenced objects are written as ids or keys
 * and come back through the StateReader's readUnit and readCity lookups, so those objects must
 * already be known to the reader. Any change to the field order has to be made in both methods.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.climate.Province;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ComponentSerializer extends KeyValueCodec {
  
  @Override
  protected Object readEntryBody(SerialDecoder in, Object key, int formatVersion) throws TaskException {
    // The key is the StateReader that later resolves resource and item ids; a key of another type
    // fails this cast.
    return readComponent(in, (StateReader)key, formatVersion);
  }

  @Override
  protected void writeEntryBody(Writer out, Object key, Object value) {
    writeComponent(out, (StateReader)key, (ComponentOutput)value);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * Write order is output, resource flag and id, owner, kind, the four range values, the
   * enhancement levels, then pillage, strength and durability; readComponent consumes exactly this
   * order.
   */
  protected void writeComponent(Writer out, StateReader key, ComponentOutput value) {
    out.writeCount(1);
    out.writeLength(value.output);
    // A boolean marks whether a resource id follows, so a null resource costs one flag and the
    // reader sets the field to null without reading an id.
    if (value.resource != null) {
      out.writeBoolean(true);
      UnsignedInt.serializer.writeNullable(out, value.resource.getId());
    } else {
      out.writeBoolean(false);
    }
    Stockpile.serializer.writeNullable(out, value.owner);
    Province.SERIALIZER.writeNullable(out, value.kind);
    out.writeLength(value.minValue);
    out.writeLength(value.maxValue);
    out.writeLength(value.bonus);
    out.writeLength(value.efficiency);
    // enhanced effects
    out.writeLength(value.enhanceEffects.length);
    // Each level writes its effect, its charge count with resource-id and cost pairs, then the
    // nullable item key; the three arrays share one index because setEnhancements requires equal
    // lengths.
    for (int index = 0; index < value.enhanceEffects.length; index++) {
      out.writeLength(value.enhanceEffects[index]);
      // affordable charges
      out.writeLength(value.enhanceCharges[index].size());
      for (int index2 = 0; index2 < value.enhanceCharges[index].size(); index2++) {
        Settlement resource = (Settlement) value.enhanceCharges[index].keyAt(index2);
        // A null charge key is written as a null id and read back as a null key.
        UnsignedInt.serializer.writeNullable(out, resource != null? resource.getId() : null);
        out.writeLength(((Integer) value.enhanceCharges[index].valueOf(resource)).intValue());
      }
      // enhancement items
      UnsignedInt key2 = value.enhanceItems[index] != null? value.enhanceItems[index].getKey() : null;
      // Items are written by key and come back through readCity; a level without an item writes
      // null.
      UnsignedInt.serializer.writeNullable(out, key2);
    }
    out.writeLength(value.pillage);
    out.writeLength(value.strength);
    out.writeLength(value.durability);
  }

  protected ComponentOutput readComponent(SerialDecoder in, StateReader key, int formatVersion) throws TaskException {
    ComponentOutput value = new ComponentOutput();
    value.output = in.readInt();
    if (in.readBoolean()) {
      UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      value.resource = key.readUnit(id);
    } else {
      value.resource = null;
    }
    value.owner = (Stockpile) Stockpile.serializer.readNullable(in);
    value.kind = (Province) Province.SERIALIZER.readNullable(in);
    value.minValue = in.readInt();
    value.maxValue = in.readInt();
    value.bonus = in.readInt();
    value.efficiency = in.readInt();
    // enhanced properties
    int enhancements = in.readInt();
    // This is the same bound setEnhancements enforces, and it keeps getMaxEnhancement's lookup
    // Size.getAll()[length] in range; for example, 4 Size constants allow 0 to 3 levels.
    if (enhancements < 0 || enhancements >= Size.getAll().length)
      throw new TaskException("CompOut: invalid number of enhancements: " + enhancements);
    value.enhanceEffects = new int[enhancements];
    value.enhanceCharges = new IndexedMap[enhancements];
    value.enhanceItems = new Invention[enhancements];
    for (int index = 0; index < enhancements; index++) {
      value.enhanceEffects[index] = in.readInt();
      // affordable charges
      int charges = in.readInt();
      if (charges < 0)
        throw new TaskException("CompOut: invalid number of charges: " + charges);
      // The size handed to the map is capped at 64, yet the loop below still reads every one of
      // the charges entries.
      value.enhanceCharges[index] = new IndexedMap(Math.min(charges, 64));
      for (int index2 = 0; index2 < charges; index2++) {
        UnsignedInt id2 = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        // A null id gives a null key, mirroring how the writer stores a null resource.
        Settlement resource = id2 != null? key.readUnit(id2) : null;
        value.enhanceCharges[index].put(resource, in.readInt());
      }
      // enhancement items
      UnsignedInt id2 = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      Invention key2 = id2 != null? key.readCity(id2) : null;
      value.enhanceItems[index] = key2;
    }
    value.pillage = in.readInt();
    value.strength = in.readInt();
    value.durability = in.readInt();
    return value;
  }

}
