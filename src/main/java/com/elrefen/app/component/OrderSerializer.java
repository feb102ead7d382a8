/*
 * Turns an Order into a stream and back: writeEntryBody puts a version count, then the direction,
 * movement points, standing order and destination; readEntryBody reads those four fields in the
 * same order into a new Order.
 */
package com.elrefen.app.component;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.game.rules.HexDirection;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Codec for Order; it writes a version count first, then direction, movement points, order and
 * destination in a fixed order.
 */
final class OrderSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder decoder, Object services, int version) throws TaskException {
		// Only these four fields come back; morale, experience and the other runtime fields keep
		// their defaults, such as defensePoints at 100.
		Order supply = new Order();
		supply.direction = (HexDirection) HexDirection.serializer.readNullable(decoder);
		supply.movementPoints = decoder.readInt();
		supply.order = (ArmyOrder) ArmyOrder.serializer.readNullable(decoder);
		supply.destination = (HexPosition) HexPosition.serializer.readNullable(decoder);
		return supply;
	}

	@Override
	protected void writeEntryBody(Writer encoder, Object services, Object value) {
		Order supply = (Order) value;
		encoder.writeCount(1); // version
		// The fields must stay in the order readEntryBody reads them, or each later field is read
		// from the wrong bytes.
		HexDirection.serializer.writeNullable(encoder, supply.direction);
		encoder.writeLength(supply.movementPoints);
		ArmyOrder.serializer.writeNullable(encoder, supply.order);
		HexPosition.serializer.writeNullable(encoder, supply.destination);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
