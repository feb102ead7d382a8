/*
 * Serializes a ResourceComponent that has no fields of its own in the stream: write puts out only
 * the revision 1, and read returns a new empty component without reading anything, so province and
 * loadPercent are not kept.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ResourceComponentSerializer extends KeyValueCodec {
	@Override
	protected Object readEntryBody(SerialDecoder in, Object context, int revision) {
		return this.read(in, (GameState) context, revision);
	}

	@Override
	protected void writeEntryBody(Writer out, Object context, Object body) {
		this.write(out, (GameState) context, (ResourceComponent) body);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, GameState context, ResourceComponent body) {
		int revision = 1;
		out.writeCount(revision);
	}

	protected ResourceComponent read(SerialDecoder in, GameState context, int revision) {
		return new ResourceComponent();
	}
}
