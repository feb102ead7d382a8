package com.elvovex.lib.idol.animation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;

import java.util.List;

/**
 * An animation of an idol, made up of clips.
 * <p/>
 * Important Note: All animation frames for a particular animation MUST HAVE THE SAME WIDTH AND HEIGHT.
 */
public final class Animation {

	public static final ObjectSerializer serializer = new AnimationSerializer();

	List clips;

	/** Created by the serializer. */
	Animation() {
	}

	/** Returns the number of frame combinations over all clips. */
	public long getVariantCount() {
		// The product of frame counts across clips; it is 1 when there are no clips. Example:
		// clips with 3, 2 and 4 frames give 24.
		long result = 1;
		for (int i = 0; i < this.getClipCount(); i++) {
			// Calling this builds every clip's frames as a side effect.
			result *= this.getClip(i).getFrameCount();
		}
		return result;
	}

	/** Builds a frame sequence with one frame per clip. */
	public FrameSequence buildFrames() {
		return buildFrames(false);
	}

	/** Builds a frame sequence with one frame per clip. */
	public FrameSequence buildFrames(boolean random) {
		FrameSequence result = FrameSequence.create();

		for (int i = 0; i < clips.size(); i++) {
			Clip clip = (Clip)clips.get(i);

			// choose random frame?
			if (random) {
				// With random set, each clip has a one-in-two chance of keeping frame 0; otherwise
				// any frame, including 0, may be picked.
				if (MathUtil.randomInt(2) == 0) {
					// random frame selected
					result.addFrame(i, clip.getFrame(MathUtil.randomInt(clip.getFrameCount())));
				} else {
					// the first frame selected (may be transparent)
					result.addFrame(i, clip.getFrame(0));
				}
			} else {
				// the first frame selected (may be transparent)
				result.addFrame(i, clip.getFrame(0));
			}
		}

		return result;
	}

	/** Returns a clip. */
	public Clip getClip(int index) {
		return (Clip)clips.get(index);
	}

	/** Returns the number of clips. */
	public int getClipCount() {
		return clips.size();
	}

}
