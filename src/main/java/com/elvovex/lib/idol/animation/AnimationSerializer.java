/*
 * Converts an Animation to and from a stream: writeBody and readBody cast and hand off to write
 * and read, which handle only the clip list. write stores the clip count followed by each clip
 * through Clip.serializer's nullable form. read takes that count first, makes an ArrayList with
 * that capacity, then reads the same number of clips back in order.
 */
package com.elvovex.lib.idol.animation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class AnimationSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object body) {
		write(out, (Animation)body);
	}

	@Override
	protected Object readBody(SerialDecoder in, int id) throws TaskException {
		return read(in, id);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	/** Write this animation. */
	protected void write(Writer out, Animation animation) {
		out.writeCount(1);

		// clips
		out.writeLength(animation.clips.size());
		for (int i = 0; i < animation.clips.size(); i++) {
			// a clip
			Clip.serializer.writeNullable(out, animation.clips.get(i));
		}
	}

	/** Read this animation. */
	protected Animation read(SerialDecoder in, int id) throws TaskException {
		Animation result = new Animation();

		// clips
		int clips = in.readInt();
		result.clips = new ArrayList(clips);
		for (int i = 0; i < clips; i++) {
			// a clip
			result.clips.add(Clip.serializer.readNullable(in));
		}

		return result;
	}

}
