/*
 * Turns a PairedSprite into a stream entry and back: writeBody and readBody hand off to writePair
 * and readPair, which put down a version count followed by the base image and then the alternate
 * image, each through Pict.CODEC.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

/**
 * Codec for the PairedSprite class.
 */
final class PairSerializer extends ObjectSerializer {

    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer out, Object obj) {
        writePair(out, (PairedSprite) obj);
    }

    @Override
    protected Object readBody(SerialDecoder in, int version) throws TaskException {
        return readPair(in, version);
    }

    protected void writePair(Writer out, PairedSprite unit) {
        // Version 1 goes ahead of the images; readPair gets the version as a parameter and reads
        // only the two images, in the order written here.
        int version = 1;
        out.writeCount(version);

        Pict.CODEC.write(out, unit.baseImage);
        Pict.CODEC.write(out, unit.altImage);
    }

    protected PairedSprite readPair(SerialDecoder in, int version) throws TaskException {
        PairedSprite unit = new PairedSprite();
        unit.baseImage = (Pict)Pict.CODEC.read(in);
        unit.altImage = (Pict)Pict.CODEC.read(in);
        return unit;
    }
}
