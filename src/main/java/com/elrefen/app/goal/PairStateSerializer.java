package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * Stores no goal data: only a version number is written, and reading gives a fresh SupremacyGoal.
 */
final class PairStateSerializer extends KeyValueCodec {

    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected Object readEntryBody(SerialDecoder in, Object key, int version) {
        return readDetails(in, (GameState) key, version);
    }

    @Override
    protected void writeEntryBody(Writer out, Object key, Object value) {
        writeDetails(out, (GameState) key, (SupremacyGoal) value);
    }

    /**
     * Writes the type details to the stream.
     *
     * @param game the game state.
     * @param details the type details.
     */
    protected void writeDetails(Writer out, GameState game, SupremacyGoal details) {
        // The version header is still written so the stream layout matches other versioned
        // entries.
        int version = 1;
        out.writeCount(version);
    }

    /**
     * Reads the type details from the stream.
     *
     * @param game the game state.
     */
    protected SupremacyGoal readDetails(SerialDecoder in, GameState game, int version) {
        // The stream is not read past the header, since writeDetails writes nothing more.
        SupremacyGoal details = new SupremacyGoal();

        return details;
    }
}
