/*
 * Saves a terrain tile as its nullable climate, temperature and fertility bytes, the terrain
 * type's ordinal and the explored flag, and reads them back in that order. The forest flag is not
 * part of the record, so read tiles have it false.
 */
package com.elrefen.app.climate;

final class TerrainSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

    @Override
    protected void writeBody(com.elvovex.lib.codec.stream.Writer writer, Object obj) {
        write(writer, (Terrain)obj);
    }

    @Override
    protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 0x01;
    }


    protected void write(final com.elvovex.lib.codec.stream.Writer writer, final Terrain subject) {
        writer.writeCount(0x01);
        // all the properties
        ClimateZone.SERIALIZER.writeNullable(writer, subject.climate);
        writer.writeByte(subject.temperature);
        writer.writeByte(subject.fertility);
        // The type is stored by ordinal, so a null type throws here and reordering TerrainType
        // constants changes what saved bytes mean.
        writer.writeByte((byte)subject.terrainType.ordinal());
        writer.writeBoolean(subject.explored);
    }

    protected Terrain read(final com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        Terrain result = new Terrain();
        // all the properties
        result.climate = (ClimateZone)ClimateZone.SERIALIZER.readNullable(reader);
        // Fields are assigned directly, skipping the setters' clamping and the fertility reset for
        // non-earth types.
        result.temperature = reader.readByte();
        result.fertility = reader.readByte();
        result.terrainType = TerrainType.getValues()[(int)reader.readByte()];
        result.explored = reader.readBoolean();
        return result;
    }

}
