package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.geometry.vertex.BezierSegment;

public interface FrameSource {

	/**
	 * Returns the frame at the given index.
	 * @return
	 */
	public BezierSegment getFrame(int index);

	/**
	 * Returns the number of frames.
	 * @return
	 */
	public int getFrameCount();
}
