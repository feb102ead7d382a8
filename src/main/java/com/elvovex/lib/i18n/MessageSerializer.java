/*
 * Serializes Message objects under type tag 1. write emits a count of 1, the key, and a flag for
 * whether args exist. After that comes a length and, for each arg, a type code (0 string, 1 Time,
 * 2 LocaleSettings) followed by its data. read takes a key and the flag, and then for each arg
 * decodes the data according to its type code.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

final class MessageSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Message) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, Message message) {
		// write basic message 
		writer.writeCount(1);
		writer.writeString(message.getKey());

		// write args
		Object[] args = message.getArgs();
		if (args != null) {
			// yes we have args
			writer.writeBoolean(true);
			
			// write args data
			int count = args.length;
			writer.writeLength(count);
			for (int i = 0; i < count; i++) {
				Object arg = args[i];
				
				// write arg
				if (arg == null || arg instanceof Time) {
					writer.writeLength(1);
					Time.serializer.writeNullable(writer, (Time) arg);
				} else if (arg instanceof LocaleSettings) {
					writer.writeLength(2);
					LocaleSettings.serializer.writeNullable(writer, (LocaleSettings) arg);
				} else {
					// fallback: format to string
					writer.writeLength(0);
					writer.writeString(arg.toString());
				}
			}
			
		} else {
			// nothing more to do here
			writer.writeBoolean(false);
		}
	}
	
	protected Message read(SerialDecoder decoder, int version) throws TaskException {
		// read basic message 
		String key = decoder.readString();

		// check if message with args or without 
		Message message;
		if (decoder.readBoolean()) {
			// read args
			int count = decoder.readInt();
			// The count read from the stream sizes the array, and every slot is filled in order.
			Object[] args = new Object[count];
			for (int i = 0; i < count; i++) {
				int argType = decoder.readInt();

				switch (argType) {
				case 0: // String
					args[i] = decoder.readString();
					break;
				case 1: // Time
					args[i] = Time.serializer.readNullable(decoder);
					break;
				case 2: // LocaleSettings
					args[i] = LocaleSettings.serializer.readNullable(decoder);
					break;
				// An unknown type code is logged and leaves that slot null, and reading goes on
				// with the next type code.
				default: 
					Log2.error("Cannot parse argument type: " + argType);
				}
			}

			// create message with args
			message = new Message(key, args);
		} else {
			// create message without args
			message = new Message(key);
		}
		
		return message;
	}

}
