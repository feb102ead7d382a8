/*
 * Serializes a WeatherPowerAction as its unit reference followed by its weather type, both
 * nullable; writeBody and readBody cast the value and delegate to the typed methods.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.component.WeatherType;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class WeatherPowerActionCodec extends ObjectSerializer {
  @Override
  protected void writeBody(Writer output, Object value) {
    writeWeatherPower(output, (WeatherPowerAction)value);
  }

  @Override
  protected Object readBody(SerialDecoder input, int version) throws TaskException {
    return readWeatherPower(input, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeWeatherPower(Writer output, WeatherPowerAction instance) {
    output.writeCount(1);
    UnsignedInt.serializer.writeNullable(output, instance.unitRef);
    // The event uses WeatherType's own SERIALIZER; readWeatherPower must read it after the unit
    // reference to match this order.
    WeatherType.SERIALIZER.writeNullable(output, instance.event);
  }

  protected WeatherPowerAction readWeatherPower(SerialDecoder input, int version) throws TaskException {
    WeatherPowerAction instance = new WeatherPowerAction();
    instance.unitRef = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
    // Fields are assigned directly to the new action, so this codec must sit in the action's
    // package.
    instance.event = (WeatherType)WeatherType.SERIALIZER.readNullable(input);
    return instance;
  }
}
