/*
 * Converts a Campaign's location, viewer, name, listener, state, saved state and provider to and
 * from a stream, with a leading count of 1 and each field in the same order on both sides.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.PackKey;

final class MapDataSerializer extends ObjectSerializer {
    @Override
    protected void writeBody(Writer out, Object object) {
        writeMapData(out, (Campaign) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return readMapData(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeMapData(Writer out, Campaign ad) {
        // Leading count ahead of the fields; readMapData does not consult its version argument, so
        // every stream is read with this one layout.
        out.writeCount(1);

        PackKey.SERIALIZER.writeNullable(out, ad.location);

        Version.CODEC.writeNullable(out, ad.viewer);

        // name goes through writeString rather than a nullable serializer, and the reader pairs it
        // with readString at the same position.
        out.writeString(ad.name);

        Rank.serializer.writeNullable(out, ad.listener);

        DateTime.serializer.writeNullable(out, ad.state);

        DateTime.serializer.writeNullable(out, ad.savedState);

        LocalIdGenerator.serializer.writeNullable(out, ad.provider);
    }

    protected Campaign readMapData(SerialDecoder decoder, int version) throws TaskException {
        // The location is read first because Campaign's constructor takes it; the remaining fields
        // are assigned afterward in write order.
        Campaign ad = new Campaign((PackKey) PackKey.SERIALIZER.readNullable(decoder));

        ad.viewer = (Version) Version.CODEC.readNullable(decoder);

        ad.name = decoder.readString();

        ad.listener = (Rank) Rank.serializer.readNullable(decoder);

        ad.state = (DateTime) DateTime.serializer.readNullable(decoder);

        ad.savedState = (DateTime) DateTime.serializer.readNullable(decoder);

        ad.provider = (LocalIdGenerator) LocalIdGenerator.serializer.readNullable(decoder);

        // done
        return ad;
    }
}
