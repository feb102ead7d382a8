/*
 * Writes and reads an Order as a type tag, then the subtype's own body from that subtype's
 * serializer, then the fields shared by every Order. readOrder must consume the stream in exactly
 * the order writeOrder produced it. A subtype other than TextProvince or Advice cannot be written,
 * and an unknown tag cannot be read.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class OrderSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder in, Object key, int version) throws TaskException {
		return readOrder(in, (GameState) key, version);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object key, Object item) {
		writeOrder(writer, (GameState) key, (Order) item);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeOrder(Writer out, GameState state, Order order) {
		out.writeCount(1);
		// the concrete order type goes first
		if (order instanceof TextProvince) {
			// Tag 1 marks a TextProvince and tag 2 an Advice; readOrder switches on the same
			// numbers, so both sides must change together.
			out.writeLength(1);
			TextProvince.LABEL_FORMATTER.write(out, state, (TextProvince) order);
		} else if (order instanceof Advice) {
			out.writeLength(2);
			Advice.adviceSerializer.write(out, state, (Advice) order);
		} else {
			throw new RuntimeException("Write not implemented for: " + order);
		}
		// The shared fields follow the subtype body in this fixed order: location (may be null),
		// turn, stance, active.
		UnsignedInt.serializer.writeNullable(out, order.location);
		out.writeLong(order.turn);
		Placement.SERIALIZER.write(out, state, order.stance);
		out.writeBoolean(order.active);
	}

	protected Order readOrder(SerialDecoder in, GameState state, int version) throws TaskException {
		Order order;
		int tag = in.readInt();
		switch (tag) {
			case 1:
				order = (Order) TextProvince.LABEL_FORMATTER.read(in, state);
				break;
			case 2:
				order = (Order) Advice.adviceSerializer.read(in, state);
				break;
			default:
				throw new RuntimeException("Class not implemented: " + tag);
		}
		// This overwrites whatever the subtype reader left in the shared fields, which is possible
		// because Order keeps them package-private.
		order.location = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		order.turn = in.readLong();
		order.stance = (Placement) Placement.SERIALIZER.read(in, state);
		order.active = in.readBoolean();
		return order;
	}

}
