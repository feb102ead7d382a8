/*
 * Checks that the duration is the latest start plus length over all frames, counting timing-only
 * frames as frames.
 */
package com.elvovex.lib.graphics.animation;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.boot.graphics.Sized;

import org.junit.Test;

public class FrameContainerTest {

	private static final Sized SOURCE = new Sized() {
		public int getWidth() { return 64; }
		public int getHeight() { return 32; }
	};

	@Test
	public void durationIsTheLatestFrameEndIncludingTimingOnlyFrames() {
		FrameContainer frames = new FrameContainer(SOURCE, 20, 18, 1, 0, 0) { };
		assertEquals(0, frames.getDuration());

		frames.addFrame(new Frame(0, 100, 0, 0, 23, 0, 20, 18));
		frames.addFrame(new Frame(50, 200, 3, -2, 84, 5, 14, 5));
		// The second frame ends at 50 + 200 = 250, after the first's 100.
		assertEquals(250, frames.getDuration());

		frames.addTiming(300, 50);
		// The timing frame ends at 300 + 50 = 350.
		assertEquals(350, frames.getDuration());
		assertEquals(3, frames.getFrameCount());
	}

}
