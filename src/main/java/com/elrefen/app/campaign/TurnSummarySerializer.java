/*
 * Converts a TurnSummary to and from a stream: a leading count of 1, the nullable digest, a
 * length-prefixed list of label strings, then the last and next order times in write order.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;

final class TurnSummarySerializer extends ObjectSerializer {
    @Override
    protected void writeBody(Writer out, Object object) {
        writeTurnSummary(out, (TurnSummary) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return readTurnSummary(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeTurnSummary(Writer out, TurnSummary summary) {
        out.writeCount(1);

        // fields

        WorldDigest.serializer.writeNullable(out, summary.turn);

        // Length first, then one writeString per label in list order, so label i still matches
        // account i after reading.
        out.writeLength(summary.labels.size());
        for (int i = 0; i < summary.labels.size(); i++) {
            out.writeString((String) summary.labels.get(i));
        }

        Time.serializer.writeNullable(out, summary.primaryData);

        Time.serializer.writeNullable(out, summary.secondaryData);
    }

    protected TurnSummary readTurnSummary(SerialDecoder decoder, int version) throws TaskException {
        TurnSummary summary = new TurnSummary();

        summary.turn = (WorldDigest) WorldDigest.serializer.readNullable(decoder);

        // The length written by writeLength is read with readInt and presizes the list; zero gives
        // an empty list.
        int size = decoder.readInt();

        summary.labels = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            summary.labels.add(decoder.readString());
        }

        // primaryData is read before secondaryData, matching the order they were written.
        summary.primaryData = (Time) Time.serializer.readNullable(decoder);

        summary.secondaryData = (Time) Time.serializer.readNullable(decoder);

        // complete
        return summary;
    }
}
