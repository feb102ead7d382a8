/*
 * Writes a WeatherType as its ordinal in a single byte and maps that byte back to the constant
 * through WeatherType.getValues.
 */
package com.elrefen.app.component;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class WeatherTypeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeWeather(out, (WeatherType)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int formatVersion) throws TaskException {
		return readWeather(in, formatVersion);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeWeather(Writer out, WeatherType object) {
		out.writeCount(1);
		// Storing the ordinal ties saved data to the order of the constants, so reordering them
		// changes what old data reads as.
		out.writeByte((byte)object.ordinal());
	}

	protected WeatherType readWeather(SerialDecoder in, int formatVersion) throws TaskException {
		byte ordinal = in.readByte();
		// Rejects bytes outside the constant table; with the single WEATHER constant, only 0 is
		// accepted.
		if (ordinal < 0 || ordinal >= WeatherType.getValues().length)
			throw new TaskException("Weather: invalid ordinal: " + ordinal);
		return WeatherType.getValues()[ordinal];
	}

}
