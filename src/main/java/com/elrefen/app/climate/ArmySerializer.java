/*
 * Stores an army as its morale byte, its cooldown and a counted list of units. Each unit goes
 * through the unit serializer's nullable form, so null entries survive a round trip. read assigns
 * the fields directly rather than through the setters, so stored values are not clamped again.
 */
package com.elrefen.app.climate;

final class ArmySerializer extends com.elvovex.lib.a.task.ObjectSerializer {

    @Override
    protected void writeBody(com.elvovex.lib.codec.stream.Writer writer, Object obj) {
        write(writer, (Army)obj);
    }

    @Override
    protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 0x01;
    }


    protected void write(final com.elvovex.lib.codec.stream.Writer writer, final Army subject) {
        writer.writeCount(0x01);
        // all the properties
        writer.writeByte(subject.morale);
        writer.writeLength(subject.cooldown);
        // all the units in the army
        writer.writeLength(subject.units.size());
        for (int i = 0; i < subject.units.size(); i++) {
            Unit.serializer.writeNullable(writer, subject.units.get(i));
        }
    }

    protected Army read(final com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        Army result = new Army();
        // all the properties
        result.morale = reader.readByte();
        result.cooldown = reader.readInt();
        // all the units in the army
        int count = reader.readInt();
        // The list is rebuilt with the same starting capacity create uses, whatever count was
        // stored.
        result.units = new java.util.ArrayList(16);
        for (int i = 0; i < count; i++) {
            result.units.add(Unit.serializer.readNullable(reader));
        }
        return result;
    }

}
