/*
 * Encodes and decodes WeatherSpawn. The body is a count, then a length followed by each unit
 * written through Unit.serializer, then a length followed by each center written through
 * HexPosition.serializer. readEvent reads the two lists in that same order into new ArrayLists.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class WeatherSpawnSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        this.writeEvent(stream, (WeatherSpawn)object);
    }
    
    @Override
    protected Object readBody(SerialDecoder stream, int version) throws TaskException {
        return this.readEvent(stream, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEvent(Writer stream, WeatherSpawn object) {
        stream.writeCount(1);
        // units
        stream.writeLength(object.units.size());
        for (int i=0; i<object.units.size(); i++) {
            Unit unit = (Unit)object.units.get(i);
            Unit.serializer.writeNullable(stream, unit);
        }
        // centers
        stream.writeLength(object.centers.size());
        for (int i=0; i<object.centers.size(); i++) {
            HexPosition center = (HexPosition)object.centers.get(i);
            HexPosition.serializer.writeNullable(stream, center);
        }
    }

    protected WeatherSpawn readEvent(SerialDecoder stream, int version) throws TaskException {
        WeatherSpawn object = new WeatherSpawn();
        // units
        int length = stream.readInt();
        object.units = new ArrayList();
        for (int i=0; i<length; i++) {
            // Each element is read with readNullable, so the rebuilt list keeps the same length
            // and order as the written one, including any null entries.
            Unit unit = (Unit)Unit.serializer.readNullable(stream);
            object.units.add(unit);
        }
        // centers
        length = stream.readInt();
        object.centers = new ArrayList();
        for (int i=0; i<length; i++) {
            HexPosition center = (HexPosition)HexPosition.serializer.readNullable(stream);
            object.centers.add(center);
        }
        return object;
    }

}
