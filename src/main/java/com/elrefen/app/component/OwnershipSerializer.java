/*
 * Saves a UnitOwnership as its owner's key, its state and its revealed flag, then reads them back
 * in that order, resolving the owner through GameState.getProvince.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class OwnershipSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder in, Object key, int formatVersion) throws TaskException {
		return readOwnership(in, (GameState)key, formatVersion);
	}

	@Override
	protected void writeEntryBody(Writer out, Object key, Object value) {
    writeOwnership(out, (GameState)key, (UnitOwnership)value);
	}

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeOwnership(Writer out, GameState key, UnitOwnership value) {
    out.writeCount(1);
    // A unit without an owner writes a null key and is read back with a null owner.
    UnsignedInt id = value.owner != null? value.owner.getKey() : null;
    UnsignedInt.serializer.writeNullable(out, id);
    out.writeLength(value.state);

    out.writeBoolean(value.revealed);
	}

	protected UnitOwnership readOwnership(SerialDecoder in, GameState key, int formatVersion) throws TaskException {
    // Fields are set directly, so setOwner's cache clearing and tile updates do not run while
    // loading; the unit must still be attached with setUnit.
    UnitOwnership value = new UnitOwnership();
		UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
    value.owner = id != null? key.getProvince(id) : null;
    value.state = in.readInt();
    value.revealed = in.readBoolean();
		return value;
	}

}
