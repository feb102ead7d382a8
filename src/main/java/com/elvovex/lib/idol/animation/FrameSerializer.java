/*
 * Converts a single Frame to and from a stream: the bitmap as width, height and encoded pixel
 * data, then the color filter through HsbOffset's nullable serializer. read takes the fields back
 * in the same order and fills a Frame made with its package-private no-argument constructor.
 */
package com.elvovex.lib.idol.animation;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.color.HsbOffset;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.codec.ByteEncoder;

final class FrameSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object body) {
		write(out, (Frame)body);
	}

	@Override
	protected Object readBody(SerialDecoder in, int id) throws TaskException {
		return read(in, id);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	/** Write this frame. */
	protected void write(Writer out, Frame frame) {
		out.writeCount(1);

		// bitmap
		out.writeLength(frame.bitmap.getWidth());
		out.writeLength(frame.bitmap.getHeight());
		out.writeBytes(ByteEncoder.encode(frame.bitmap.getData()));

		// filter
		HsbOffset.SERIALIZER.writeNullable(out, frame.filter);
	}

	/** Read this frame. */
	protected Frame read(SerialDecoder in, int id) throws TaskException {
		Frame result = new Frame();

		// bitmap
		int width = in.readInt();
		int height = in.readInt();
		// The decoded bytes are wrapped with the stored width and height, so those two values have
		// to be read before the byte data.
		result.bitmap = Bitmap.wrap(width, height, ByteDecoder.decode(in.readBytes()));

		// filter
		result.filter = (HsbOffset)HsbOffset.SERIALIZER.readNullable(in);

		return result;
	}

}
