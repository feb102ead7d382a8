/*
 * Saves a Ledger as a version number, its id generator, then its card entries and its advice
 * entries, each group preceded by its length. It rebuilds the ledger by reading them back in the
 * same order. Every entry goes through Order.serializer.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;

final class LedgerSerializer extends KeyValueCodec {

    @Override
    protected Object readContent(SerialDecoder in, Object game, int version) throws TaskException {
        return readEntryBody(in, (GameState) game, version);
    }

    @Override
    protected void writeContent(Writer out, Object game, Object target) {
        writeEntryBody(out, (GameState) game, (Ledger) target);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEntryBody(Writer out, GameState game, Ledger target) {
        int version = 1;
        out.writeCount(version);

        LocalIdGenerator.serializer.writeNullable(out, target.ids);
        // Card entries are written in the map's key order; the reader re-keys them by unit stats,
        // not by position.
        out.writeLength(target.entriesByKind.size());
        for (int i = 0; i < target.entriesByKind.size(); i++) {
            Order.serializer.writeEntry(out, game, target.entriesByKind.get(target.entriesByKind.keyAt(i)));
        }
        out.writeLength(target.entries.size());
        for (int i = 0; i < target.entries.size(); i++) {
            Order.serializer.writeEntry(out, game, target.entries.get(i));
        }
    }

    protected Ledger readEntryBody(SerialDecoder in, GameState game, int version) throws TaskException {
        // A fresh Ledger starts with its cached count at -1, so countInactive recounts after
        // loading.
        Ledger result = new Ledger();
        result.ids = (LocalIdGenerator) LocalIdGenerator.serializer.readNullable(in);
        int rpsize = in.readInt();
        result.entriesByKind = new OrderedMap(32);
        for (int i = 0; i < rpsize; i++) {
            final TextProvince rp = (TextProvince) Order.serializer.readEntry(in, game);
            // A card entry read without unit stats is dropped but still counted against rpsize, so
            // the stream stays aligned for the advice list.
            if (rp.getUnitStats() != null) {
                result.entriesByKind.put(rp.getUnitStats(), rp);
            }
        }
        int trsize = in.readInt();
        result.entries = new ArrayList<>(32);
        for (int i = 0; i < trsize; i++) {
            final Advice announcement = (Advice) Order.serializer.readEntry(in, game);
            // Likewise, an advice entry without a topic is read and skipped rather than added.
            if (announcement.getTopic() != null) {
                result.entries.add(announcement);
            }
        }
        return result;
    }
}
