/*
 * Streams a MapSummary through the ObjectSerializer base. writeBody and readBody cast the object
 * and hand it to writeMapSummary and readMapSummary, which cover realm, name, description,
 * optional icon and the board's width and height. Reader and writer list the fields in the same
 * sequence, which the format depends on.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.account.access.Member;

final class MapSummarySerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer out, Object structure) {
        writeMapSummary(out, (MapSummary)structure);
    }

    @Override
    protected Object readBody(SerialDecoder in, int version) throws TaskException {
        return readMapSummary(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeMapSummary(Writer out, MapSummary summary) {
        // write version
        out.writeCount(1);

        // write content
        Member.serializer.writeNullable(out, summary.realm);
        out.writeString(summary.name);
        out.writeString(summary.description);
        Pict.CODEC.writeNullable(out, summary.icon);
        // Width and height come after the icon, so a summary built without an icon still carries
        // both sizes.
        out.writeLength(summary.width);
        out.writeLength(summary.height);
    }

    protected MapSummary readMapSummary(SerialDecoder in, int version) throws TaskException {
        // Fields are assigned directly and the version number passed in is ignored, so every
        // stream is read with the same layout.
        MapSummary summary = new MapSummary();

        // read content
        summary.realm = (Member)Member.serializer.readNullable(in);
        summary.name = in.readString();
        summary.description = in.readString();
        summary.icon = (Pict)Pict.CODEC.readNullable(in);
        summary.width = in.readInt();
        summary.height = in.readInt();
        
        // return it
        return summary;
    }

}
