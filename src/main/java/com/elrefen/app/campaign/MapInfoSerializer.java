/*
 * Converts MapInfo to and from a stream for the ObjectSerializer base class. writeBody and
 * readBody cast the object and hand it to writeMapInfo and readMapInfo, which cover realm, name,
 * description, icon and game state in one fixed order. The reader must consume fields in exactly
 * the order the writer emits them, so an added field has to go at the same position in both
 * methods.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.account.access.Member;

final class MapInfoSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer out, Object structure) {
        writeMapInfo(out, (MapInfo)structure);
    }

    @Override
    protected Object readBody(SerialDecoder in, int version) throws TaskException {
        return readMapInfo(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeMapInfo(Writer out, MapInfo info) {
        // write version
        out.writeCount(1);

        // write content
        Member.serializer.writeNullable(out, info.realm);
        out.writeString(info.name);
        out.writeString(info.description);
        Pict.CODEC.writeNullable(out, info.icon);
        GameState.serializer.writeNullable(out, info.content);
    }

    protected MapInfo readMapInfo(SerialDecoder in, int version) throws TaskException {
        // Fields are assigned directly through the package-private constructor, so MapInfo's
        // setters are bypassed, and the version argument is not consulted.
        MapInfo info = new MapInfo();

        // read content
        info.realm = (Member)Member.serializer.readNullable(in);
        info.name = in.readString();
        info.description = in.readString();
        info.icon = (Pict)Pict.CODEC.readNullable(in);
        info.content = (GameState)GameState.serializer.readNullable(in);

        // return it
        return info;
    }

}
