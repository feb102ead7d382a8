/*
 * Writes and reads an animation set as a mode, a counted list of entries, then a flag and, if set,
 * an equal number of alternative entries. Each entry is a nullable picture with x and y offsets.
 * writeBody and readBody only cast and hand off to write and read, whose field order must stay the
 * same on both sides.
 */
package com.elrefen.app.climate;

final class AnimationSetSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

    @Override
    protected void writeBody(com.elvovex.lib.codec.stream.Writer writer, Object obj) {
        write(writer, (AnimationSet)obj);
    }

    @Override
    protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 0x01;
    }


    protected void write(final com.elvovex.lib.codec.stream.Writer writer, final AnimationSet subject) {
        writer.writeCount(0x01);
        // all the properties
        writer.writeLength(subject.mode);

        // The entry count is taken from effects, so offsetX and offsetY must be at least as long
        // or indexing fails. For two effects the stream holds 2, picture, x, y, picture, x, y.
        writer.writeLength(subject.effects.length);
        for (int i = 0; i < subject.effects.length; i++) {
            com.elvovex.lib.pict.Pict.CODEC.writeNullable(writer, subject.effects[i]);
            writer.writeLength(subject.offsetX[i]);
            writer.writeLength(subject.offsetY[i]);
        }
        
        // No count is written for the alternative entries, and the reader sizes them with the
        // effects count, so altEffects and both alt offset arrays must match effects in length.
        if (subject.altEffects != null) {
            writer.writeBoolean(true);
            for (int i = 0; i < subject.altEffects.length; i++) {
                com.elvovex.lib.pict.Pict.CODEC.writeNullable(writer, subject.altEffects[i]);
                writer.writeLength(subject.altOffsetX[i]);
                writer.writeLength(subject.altOffsetY[i]);
            }
        } else {
            writer.writeBoolean(false);
        }
    }

    protected AnimationSet read(final com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        AnimationSet result = new AnimationSet();
        // all the properties
        result.mode = reader.readInt();
        int entries = reader.readInt();
        java.util.List<com.elvovex.lib.pict.Pict> effects = new java.util.ArrayList<com.elvovex.lib.pict.Pict>();
        java.util.List<int[]> offsets = new java.util.ArrayList<int[]>();
        // Entries are gathered into lists first and then copied into the three parallel arrays, so
        // index i in effects, offsetX and offsetY always comes from the same entry.
        for (int i = 0; i < entries; i++) {
            com.elvovex.lib.pict.Pict effect = (com.elvovex.lib.pict.Pict) com.elvovex.lib.pict.Pict.CODEC.readNullable(reader);
            int x = reader.readInt();
            int y = reader.readInt();
            effects.add(effect);
            offsets.add(new int[] {x, y});
        }
        int count = effects.size();
        result.effects = new com.elvovex.lib.pict.Pict[count];
        result.offsetX = new int[count];
        result.offsetY = new int[count];
        for (int i = 0; i < count; i++) {
            result.effects[i] = effects.get(i);
            result.offsetX[i] = offsets.get(i)[0];
            result.offsetY[i] = offsets.get(i)[1];
        }
        
        // alternative animation
        boolean alt = reader.readBoolean();
        // Without the flag the alt fields are left as the AnimationSet constructor set them.
        if (alt) {
            result.altEffects = new com.elvovex.lib.pict.Pict[count];
            result.altOffsetX = new int[count];
            result.altOffsetY = new int[count];
            for (int i = 0; i < count; i++) {
                result.altEffects[i] = (com.elvovex.lib.pict.Pict) com.elvovex.lib.pict.Pict.CODEC.readNullable(reader);
                result.altOffsetX[i] = reader.readInt();
                result.altOffsetY[i] = reader.readInt();
            }
        }

        return result;
    }

}
