/*
 * Encodes and decodes WeatherTurn. writeTurn writes a sequence of counts with the nullable weather
 * spawn between them, and readTurn reads the weather only for version 2 or later.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class WeatherTurnSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        this.writeTurn(stream, (WeatherTurn)object);
    }
    
    @Override
    protected Object readBody(SerialDecoder stream, int version) throws TaskException {
        return this.readTurn(stream, version);
    }

    @Override
    protected int typeTag() {
        return 2;
    }

    protected void writeTurn(Writer stream, WeatherTurn object) {
        // Version 1
        stream.writeCount(1);
        
        // Version 2
        stream.writeCount(2);
        // Written through writeNullable, so a turn without weather can be encoded as well.
        WeatherSpawn.serializer.writeNullable(stream, object.weather);
        
        // end...
        stream.writeCount(1);
        
    }

    protected WeatherTurn readTurn(SerialDecoder stream, int version) throws TaskException {
        WeatherTurn object = new WeatherTurn();
        
        // Version 2
        if (version >= 2) {
            object.weather = (WeatherSpawn)WeatherSpawn.serializer.readNullable(stream);
        } else {
            object.weather = null;
        }
        
        return object;
    }

}
