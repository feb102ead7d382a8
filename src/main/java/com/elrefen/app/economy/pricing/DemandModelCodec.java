/*
 * Saves and loads a DemandModel as a keyed entry whose body needs the GameState as context, which
 * turns stored ids back into Settlement and Province objects. The writer emits the two flags, the
 * period, the price levels and the per-settlement demands, then empty legacy order lists and
 * tables. The reader fills a fresh model field by field, rebuilds missing maps through
 * DemandModel.reset, and reads past the legacy data so the stream stays aligned for what follows.
 */
package com.elrefen.app.economy.pricing;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * DemandModel codec class.
 */
final class DemandModelCodec extends KeyValueCodec {

	public DemandModelCodec() {
		super();
	}

	@Override
	protected Object readEntryBody(SerialDecoder in, Object context, int minorVersion) throws TaskException {
		GameState state = (GameState)context;
		return this.readModel(in, state, minorVersion);
	}

	@Override
	protected void writeEntryBody(Writer out, Object context, Object body) {
		this.writeModel(out, (GameState)context, (DemandModel)body);
	}

	@Override
	protected int typeTag() {
		return 3;
	}

	protected void writeModel(Writer out, GameState state, DemandModel model) {
		out.writeCount(1);

		// output format
		out.writeBoolean(model.cached);
		out.writeBoolean(model.dirty);

        out.writeCount(3);
        out.writeLong(model.periodMillis);

        // Each price level is written as the settlement's id followed by the single long held in
        // its array; a null map is written as length -1.
        if (model.priceLevels != null) {
            out.writeLength(model.priceLevels.size());
            for (int i = 0; i < model.priceLevels.size(); ++i) {
                Settlement character = (Settlement)model.priceLevels.keyAt(i);
                UnsignedInt.serializer.writeNullable(out, character.getTarget());
                long[] levels = (long[])model.priceLevels.get(character);
                out.writeLong(levels[0]);
            }
        } else {
            out.writeLength(-1);
        }

        if (model.demands != null) {
            // Demands nest: for each settlement id, a count, then pairs of nation id and that
            // nation's summed demand.
            out.writeLength(model.demands.size());
            for (int i = 0; i < model.demands.size(); ++i) {
                Settlement character = (Settlement)model.demands.keyAt(i);
                UnsignedInt.serializer.writeNullable(out, character.getTarget());
                IndexedMap m = (IndexedMap)model.demands.get(character);
                out.writeLength(m.size());
                for (int n = 0; n < m.size(); ++n) {
                    Province nation = (Province)m.keyAt(n);
                    UnsignedInt.serializer.writeNullable(out, nation.getTarget());
                    out.writeLength((Integer)m.get(nation));
                }
            }
        } else {
            out.writeLength(-1);
        }
        
        // Empty legacy sections: a null id sequence with a zero-length order list, twice, then
        // four empty tables.
        out.writeCount(1);
        LocalIdGenerator.serializer.writeNullable(out, null);
        out.writeLength(0);

        // Empty legacy order list.
        LocalIdGenerator.serializer.writeNullable(out, null);
        out.writeLength(0);

        out.writeCount(2);

        // Empty legacy tables.
        out.writeLength(0);
        out.writeLength(0);
        out.writeLength(0);
        out.writeLength(0);

        out.writeCount(1);
	}

	protected DemandModel readModel(SerialDecoder in, GameState state, int majorVersion) throws TaskException {
		DemandModel model = new DemandModel();

		// input format
		model.cached = in.readBoolean();
		model.dirty = in.readBoolean();

		// Older bodies carry no period or maps, so reset rebuilds them from the game state, with
		// the period set to ten seconds per nation.
		if (majorVersion >= 3) {
			model.periodMillis = in.readLong();
	
			int levelCount = in.readInt();
			// A negative count marks a map saved as null; reset then creates both maps, seeding
			// one level per settlement, and recomputes the period, replacing the value just read.
			if (levelCount >= 0) {
				model.priceLevels = new IndexedMap(levelCount);
				for (int i = 0; i < levelCount; ++i) {
					Settlement character = state.readUnit((UnsignedInt)UnsignedInt.serializer.readNullable(in));
	                model.priceLevels.put(character, new long[] { in.readLong() });
				}
			} else {
				model.reset(state);
			}
	
			int demandGroupCount = in.readInt();
			if (demandGroupCount >= 0) {
				model.demands = new IndexedMap(demandGroupCount);
				for (int i = 0; i < demandGroupCount; ++i) {
					Settlement character = state.readUnit((UnsignedInt)UnsignedInt.serializer.readNullable(in));
					int m = in.readInt();
					IndexedMap map = new IndexedMap(m);
					model.demands.put(character, map);
					for (int b = 0; b < m; ++b) {
						Province nation = state.getNationById((UnsignedInt)UnsignedInt.serializer.readNullable(in));
						int demand = in.readInt();
						map.put(nation, demand);
					}
				}
			} else {
				// Reset replaces both maps and recomputes the period, so the levels are held aside
				// and put back. When the levels were read from the stream, demands is still null
				// here, so reset builds new maps instead of clearing the held one.
				IndexedMap levels = model.priceLevels;
				model.reset(state);
				model.priceLevels = levels;
			}
		} else {
			model.reset(state);
		}

		// Legacy id sequence, read and discarded.
		LocalIdGenerator.serializer.readNullable(in);
		
		// Legacy order lists, read and discarded.
		int quoteCount = in.readInt();
		// Orders are decoded only to move past their bytes; the results are dropped.
		for (int i = 0; i < quoteCount; ++i) {
			QueuedOrder.CODEC.readEntry(in, state);
		}

		LocalIdGenerator.serializer.readNullable(in);
		quoteCount = in.readInt();
		for (int i = 0; i < quoteCount; ++i) {
			QueuedOrder.CODEC.readEntry(in, state);
		}
		
		// From version 2 on, four legacy tables follow, each a count and then pairs of a nullable
		// settlement and a nullable int or long, in int, long, int, long order.
		if (majorVersion >= 2) {
			// Legacy tables, read and discarded.
			
        	int intEntryCount = in.readInt();
        	for (int j = 0; j < intEntryCount; ++j) {
        		Settlement.CODEC.readNullable(in);
        		in.readIntOrNull();
        	}
        	
        	int longEntryCount = in.readInt();
        	for (int j = 0; j < longEntryCount; ++j) {
        		Settlement.CODEC.readNullable(in);
        		in.readLongOrNull();
        	}
        	
        	intEntryCount = in.readInt();
        	for (int j = 0; j < intEntryCount; ++j) {
        		Settlement.CODEC.readNullable(in);
        		in.readIntOrNull();
        	}
        	
        	longEntryCount = in.readInt();
        	for (int j = 0; j < longEntryCount; ++j) {
        		Settlement.CODEC.readNullable(in);
        		in.readLongOrNull();
        	}
		}
		
        return model;
	}

}
