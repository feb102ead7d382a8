/*
 * Converts a Clip to and from a stream in a fixed order: name, label, the bitmaps, an optional
 * filter array, then the repeat flag. read must take fields in exactly the order write puts them,
 * or every later field is misread; the frames array is not stored, since Clip builds it lazily
 * from these fields.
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

final class ClipSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object body) {
		write(out, (Clip)body);
	}

	@Override
	protected Object readBody(SerialDecoder in, int id) throws TaskException {
		return read(in, id);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	/** Write this clip. */
	protected void write(Writer out, Clip clip) {
		out.writeCount(1);

		// name and label
		out.writeString(clip.name);
		out.writeString(clip.label);

		// all tile bounds
		out.writeLength(clip.bounds.length);
		for (int i = 0; i < clip.bounds.length; i++) {
			out.writeLength(clip.bounds[i].getWidth());
			out.writeLength(clip.bounds[i].getHeight());
			// Each bitmap is stored as its width and height followed by its encoded pixel data;
			// read decodes the bytes and wraps them with those same dimensions.
			out.writeBytes(ByteEncoder.encode(clip.bounds[i].getData()));
		}

		// filters
		if (clip.filters != null) {
			// A boolean comes before the filters so that a null array can be told apart from an
			// empty one; when read sees false, filters stays null, which Clip turns into one
			// unfiltered frame per bitmap.
			out.writeBoolean(true);
			out.writeLength(clip.filters.length);
			for (int i = 0; i < clip.filters.length; i++) {
				HsbOffset.SERIALIZER.writeNullable(out, clip.filters[i]);
			}
		} else {
			out.writeBoolean(false);
		}

		// repeat
		out.writeBoolean(clip.repeat);
	}

	/** Read this clip. */
	protected Clip read(SerialDecoder in, int id) throws TaskException {
		Clip result = new Clip();

		// name and label
		result.name = in.readString();
		result.label = in.readString();

		// all tile bounds
		result.bounds = new Bitmap[in.readInt()];
		for (int i = 0; i < result.bounds.length; i++) {
			int width = in.readInt();
			int height = in.readInt();
			result.bounds[i] = Bitmap.wrap(width, height, ByteDecoder.decode(in.readBytes()));
		}

		// filters
		if (in.readBoolean()) {
			result.filters = new HsbOffset[in.readInt()];
			for (int i = 0; i < result.filters.length; i++) {
				result.filters[i] = (HsbOffset)HsbOffset.SERIALIZER.readNullable(in);
			}
		}

		// repeat
		result.repeat = in.readBoolean();

		return result;
	}

}
