/*
 * Encodes and decodes an AgreementLog within a GameState context: the treaty list, then the
 * snapshot list, each written as a length followed by entries handed to the Treaty and
 * RelationsSnapshot codecs with the same game. writeLog and readLog must keep this order, because
 * the stream holds no field names.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;

final class DiplomacyStateSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder dec, Object ctx, int version) throws TaskException {
		return readLog(dec, (GameState) ctx, version);
	}

	@Override
	protected void writeEntryBody(Writer enc, Object ctx, Object obj) {
		writeLog(enc, (GameState) ctx, (AgreementLog) obj);
	}

	@Override
	protected int typeTag() { return 1; }

	protected void writeLog(Writer enc, GameState game, AgreementLog log) {
		// version-prefixed payloads: v1 = treaties + snapshots lists.
		final int schemaVersion = 1;
		// readLog reads no such prefix itself; it begins at the treaty count and receives the
		// version as a parameter.
		enc.writeCount(schemaVersion);
		// 1) Treaty list
		enc.writeLength(log.agreements.size());
		for (int i = 0; i < log.agreements.size(); i++) {
			Treaty.SERIALIZER.writeEntry(enc, game, log.agreements.get(i));
		}
		// 2) RelationsSnapshot list
		enc.writeLength(log.snapshots.size());
		for (int i = 0; i < log.snapshots.size(); i++) {
			RelationsSnapshot.SERIALIZER.writeEntry(enc, game, log.snapshots.get(i));
		}
	}
	
	protected AgreementLog readLog(SerialDecoder dec, GameState game, int version) throws TaskException {
		AgreementLog result = new AgreementLog();
		// 1) Treaty list
		final int treatyCount = dec.readInt();
		// Fresh lists replace whatever the new log held, and a count of zero or below leaves them
		// empty because the loop never runs.
		result.agreements = new ArrayList<Treaty>();
		for (int i = 0; i < treatyCount; i++) {
			result.agreements.add((Treaty) Treaty.SERIALIZER.readEntry(dec, game));
		}
		// 2) RelationsSnapshot list
		final int snapshotCount = dec.readInt();
		result.snapshots = new ArrayList<RelationsSnapshot>();
		for (int i = 0; i < snapshotCount; i++) {
			result.snapshots.add((RelationsSnapshot) RelationsSnapshot.SERIALIZER.readEntry(dec, game));
		}
		return result;
	}
	
	
	
}
