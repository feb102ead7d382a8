/*
 * Converts a MapSetup to and from a stream: a leading count of 1, then key, version, title, rank
 * and the two DateTimes in the same order MapDataSerializer uses for Campaign, then the map
 * summary, the custom world type and a length-prefixed list of ScenarioInfo entries.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.PackKey;

import java.util.ArrayList;

final class MapSetupSerializer extends ObjectSerializer {
    @Override
    protected void writeBody(Writer out, Object object) {
        writeMapSetup(out, (MapSetup) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return readMapSetup(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeMapSetup(Writer out, MapSetup setup) {
        out.writeCount(1);

        PackKey.SERIALIZER.writeNullable(out, setup.map);

        Version.CODEC.writeNullable(out, setup.tiles);

        out.writeString(setup.title);

        Rank.serializer.writeNullable(out, setup.settings);

        DateTime.serializer.writeNullable(out, setup.layerA);

        DateTime.serializer.writeNullable(out, setup.layerB);

        MapSummary.serializer.writeNullable(out, setup.mapSize);

        CustomWorldType.serializer.writeNullable(out, setup.scenario);

        // The list length comes first so the reader knows how many entries follow; each entry is
        // written as nullable, so null entries survive the round trip.
        out.writeLength(setup.scenarios.size());
        for (int i = 0; i < setup.scenarios.size(); i++) {
            ScenarioInfo.serializer.writeNullable(out, setup.scenarios.get(i));
        }
    }

    protected MapSetup readMapSetup(SerialDecoder decoder, int version) throws TaskException {
        // The key is read first because MapSetup's constructor takes it.
        MapSetup setup = new MapSetup((PackKey) PackKey.SERIALIZER.readNullable(decoder));

        setup.tiles = (Version) Version.CODEC.readNullable(decoder);

        setup.title = decoder.readString();

        setup.settings = (Rank) Rank.serializer.readNullable(decoder);

        setup.layerA = (DateTime) DateTime.serializer.readNullable(decoder);

        setup.layerB = (DateTime) DateTime.serializer.readNullable(decoder);

        setup.mapSize = (MapSummary) MapSummary.serializer.readNullable(decoder);

        setup.scenario = (CustomWorldType) CustomWorldType.serializer.readNullable(decoder);

        // The length written by writeLength is read back with readInt; a zero length yields an
        // empty list, never null.
        int size = decoder.readInt();
        setup.scenarios = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            // Entries are added in stream order, which keeps getPart's indexing the same after a
            // round trip.
            setup.scenarios.add(ScenarioInfo.serializer.readNullable(decoder));
        }

        // done...
        return setup;
    }
}
