/*
 * Persists an Army's strength and its defending, attacking and fortified flags, writing them after
 * a version count and reading them back in the same order.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ArmySerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder decoder, Object services, int version) throws TaskException {
		return readArmy(decoder, (GameState) services, version);
	}

	@Override
	protected void writeEntryBody(Writer encoder, Object services, Object value) {
		writeArmy(encoder, (GameState) services, (Army) value);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeArmy(Writer encoder, GameState services, Army value) {
		encoder.writeCount(1); // version
		// The field order here must match readArmy; the restore payer and the cached label are not
		// written.
		encoder.writeLength(value.strength);
		encoder.writeBoolean(value.defending);
		encoder.writeBoolean(value.attacking);
		encoder.writeBoolean(value.fortified);
	}

	protected Army readArmy(SerialDecoder decoder, GameState services, int version) throws TaskException {
		Army army = new Army();
		// Fields are assigned directly, so setStrength's clamp to full strength is not applied on
		// load.
		army.strength = decoder.readInt();
		army.defending = decoder.readBoolean();
		army.attacking = decoder.readBoolean();
		army.fortified = decoder.readBoolean();
		return army;
	}

}
