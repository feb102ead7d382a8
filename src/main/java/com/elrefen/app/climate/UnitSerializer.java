/*
 * Writes a unit as a fixed sequence of fields and reads it back in that same order: active flag,
 * two long times, column, row, speed, a nullable direction, range and strength. Any field added
 * must go in the same position in both. It also offers copy, which builds a new unit with every
 * field taken over from the original.
 */
package com.elrefen.app.climate;

import com.elrefen.app.game.rules.HexDirection;

final class UnitSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

    @Override
    protected void writeBody(com.elvovex.lib.codec.stream.Writer writer, Object obj) {
        write(writer, (Unit)obj);
    }

    @Override
    protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        return read(reader, version);
    }

    @Override
    public Object copy(Object obj) {
        return copy((Unit)obj);
    }

    @Override
    protected int typeTag() {
        return 0x01;
    }


    protected void write(final com.elvovex.lib.codec.stream.Writer writer, final Unit subject) {
        writer.writeCount(0x01);
        // all the properties
        writer.writeBoolean(subject.active);
        writer.writeLong(subject.created);
        writer.writeLong(subject.updated);
        writer.writeShort(subject.column);
        writer.writeShort(subject.row);
        writer.writeShort(subject.speed);
        // The direction goes through its own serializer's nullable form, so a unit with no
        // direction round-trips as null.
        HexDirection.serializer.writeNullable(writer, subject.direction);
        writer.writeShort(subject.range);
        writer.writeByte(subject.strength);
    }

    protected Unit read(final com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        Unit result = new Unit();
        // all the properties
        result.active = reader.readBoolean();
        result.created = reader.readLong();
        result.updated = reader.readLong();
        // The short and byte reads match the field types, so values wider than a short or byte
        // were already cut by the casts in create or setPosition before writing.
        result.column = reader.readShort();
        result.row = reader.readShort();
        result.speed = reader.readShort();
        result.direction = (HexDirection)HexDirection.serializer.readNullable(reader);
        result.range = reader.readShort();
        result.strength = reader.readByte();
        return result;
    }

    /**
     * Make a copy of the object. Remaining references are shared.
     * @param subject The original object.
     * @return The new object with same values on all the properties.
     */
    public Unit copy(final Unit subject) {
        Unit result;

        // A null subject yields null instead of an exception; otherwise the copy is shallow, so
        // the same direction object is shared with the original.
        if (subject != null) {
            result = new Unit();

            // copy all properties
            result.active = subject.active;
            result.created = subject.created;
            result.updated = subject.updated;
            result.column = subject.column;
            result.row = subject.row;
            result.speed = subject.speed;
            result.direction = subject.direction;
            result.range = subject.range;
            result.strength = subject.strength;
        } else {
            // null-safe
            result = null;
        }

        return result;
    }

}
