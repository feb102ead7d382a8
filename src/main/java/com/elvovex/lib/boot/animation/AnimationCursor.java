package com.elvovex.lib.boot.animation;

import com.elvovex.lib.boot.handle.ByteInput;

/**
 * An animation cursor provides access to the animation at its current
 * position within a collection of animations.
 */
public final class AnimationCursor implements Animation {

	private Animations animations;
	/**
	 * Position within the collection; always 0, since no code here changes it.
	 */
	private int index;

	/**
	 * Creates an AnimationCursor from the given Animations object positioned at
	 * the first element.
	 */
	public AnimationCursor(Animations animations) {
		this.animations = animations;
		this.index = 0;
	}

	@Override
	public Frame getFrame() {
		// Each call looks up the current animation again, so changes to the underlying collection
		// show up.
		return asFrame(animations.getAnimation(index).getFrame());
	}

	@Override
	public Frame getFrameBetween(long fromMillis, long toMillis) {
		return asFrame(animations.getAnimation(index).getFrameBetween(fromMillis, toMillis));
	}

	@Override
	public Frame getFrameAt(int millis) {
		return asFrame(animations.getAnimation(index).getFrameAt(millis));
	}

	/**
	 * Returns the given frame unchanged.
	 */
	private Frame asFrame(Frame frame) {
		return frame;
	}

	@Override
	public ByteInput openStream() {
		// A Frame is a Channel, and is returned here directly as the stream.
		return getFrame();
	}

	@Override
	public ByteInput openStreamAt(int position) {
		// position is used as a time in milliseconds.
		return getFrameAt(position);
	}

	@Override
	public String toString() {
		String result = "";
		for (int i=0; i<animations.size(); i++) {
			// One line per animation, each ending with a newline; an empty collection gives "".
			result = result + animations.getAnimation(i).toString() + '\n';
		}
		return result;
	}

}
