/*
 * Writes a TextProvince as a version number followed by its formatter card, which may be null,
 * through the card serializer, and reads the card back into a new TextProvince.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class EntrySerializer extends KeyValueCodec {

    @Override
    protected Object readContent(SerialDecoder in, Object game, int version) throws TaskException {
        return readEntryBody(in, (GameState) game, version);
    }

    @Override
    protected void writeContent(Writer out, Object game, Object target) {
        writeEntryBody(out, (GameState) game, (TextProvince) target);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

	protected void writeEntryBody(Writer out, GameState game, TextProvince target) {
        int version = 1;
        // The version goes first; readEntryBody gets the version as a parameter rather than
        // reading it itself.
        out.writeCount(version);

        Card.SERIALIZER.writeNullable(out, target.formatter);
    }

    protected TextProvince readEntryBody(SerialDecoder in, GameState game, int version) throws TaskException {
        TextProvince result = new TextProvince();
        // Only the formatter is restored; every other field keeps what the no-argument constructor
        // gives it.
        result.formatter = (Card) Card.SERIALIZER.readNullable(in);
        return result;
    }
}
