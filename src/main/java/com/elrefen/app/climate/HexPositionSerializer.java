/*
 * Writes a position as two shorts, column then row, and reads them back through HexPosition.of.
 */
package com.elrefen.app.climate;

final class HexPositionSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

    @Override
    protected void writeBody(com.elvovex.lib.codec.stream.Writer writer, Object obj) {
        write(writer, (HexPosition)obj);
    }

    @Override
    protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 0x01;
    }


    protected void write(final com.elvovex.lib.codec.stream.Writer writer, final HexPosition subject) {
        writer.writeCount(0x01);
        // all the properties
        writer.writeShort(subject.column);
        writer.writeShort(subject.row);
    }

    /**
     * Java evaluates the two readShort calls left to right, so column is read before row, as
     * written. Through of, positions within 256 columns and 128 rows come back as the shared
     * pooled instance rather than a new object.
     */
    protected HexPosition read(final com.elvovex.lib.codec.stream.SerialDecoder reader, int version) throws com.elvovex.lib.a.task.TaskException {
        // all the properties
    	return HexPosition.of((int)reader.readShort(), (int)reader.readShort());
    }

}
