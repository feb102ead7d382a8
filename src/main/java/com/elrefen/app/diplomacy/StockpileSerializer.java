/*
 * Saves a Stockpile as five shorts, always in the order cash, food, wood, stone, ore, and restores
 * it in that same order. Copies are made through Stockpile.copyOf.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class StockpileSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object _stockpile) {
		writeStockpile(writer, (Stockpile) _stockpile);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readStockpile(decoder, version);
	}

	@Override
	public Object copy(Object other) {
		return duplicate((Stockpile) other);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeStockpile(Writer out, Stockpile stockpile) {
		out.writeCount(1);
		// The field order here must match readStockpile exactly, or values land in the wrong
		// fields on reading.
		out.writeShort(stockpile.cash);
		out.writeShort(stockpile.food);
		out.writeShort(stockpile.wood);
		out.writeShort(stockpile.stone);
		out.writeShort(stockpile.ore);
	}

	protected Stockpile readStockpile(SerialDecoder in, int version) throws TaskException {
		// The fields are assigned directly from the read shorts, so no int-to-short narrowing
		// takes place.
		Stockpile stockpile = new Stockpile();
		stockpile.cash = in.readShort();
		stockpile.food = in.readShort();
		stockpile.wood = in.readShort();
		stockpile.stone = in.readShort();
		stockpile.ore = in.readShort();
		return stockpile;
	}

	public Stockpile duplicate(Stockpile other) {
		// A null stockpile copies to null rather than to a zero stockpile.
		return other != null ? Stockpile.copyOf(other) : null;
	}

}
