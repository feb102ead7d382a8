/*
 * A progress layer that, after its normal painting, blinks a 23x23 spark cut from the GUI image at
 * each point in intro.sparks. Each spark follows an 1800 ms cycle, lit for 800 ms and dark for
 * 1000 ms, and is offset by a hash of its coordinates so each point has its own phase. Until the
 * GUI image is loaded, nothing extra is drawn.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geom.IntPoint;
import com.elvovex.lib.view.layout.DualDrawableFrame;

class SparkRenderer extends DualDrawableFrame {

	final IntroScene intro;

	SparkRenderer(IntroScene intro) {
		super();
		
		this.intro = intro;
	}

	@Override
	public void paint(TimedMedia graphics) {
		super.paint(graphics);
		
		final int frameSizeSpark = 23;
		final int frameDelay = 1000;
		final int frameDuration = 800;
		
		// spark
		Scalable image = this.intro.guiImage;
		if (image != null) {
			for (int i = 0; i < this.intro.sparks.length; i++) {
				IntPoint spark = this.intro.sparks[i];
				// floorModLong keeps time in [0, 1800) even if the hash makes the sum negative.
				long time = MathUtil.floorModLong(graphics.getMillis() + HashUtil.mixIntPair(spark.getX(), spark.getY()), (frameDelay + frameDuration));
				if (time < frameDuration) {
					int srcX = 0;
					int srcY = 384;
					int srcWidth = frameSizeSpark;
					int srcHeight = frameSizeSpark;
					int mask;
					// The mix weight rises from 0 at time 0 to 1 at 400 ms, then falls back to 0
					// at 800 ms; at 200 ms it is 0.5.
					if (time < frameDuration / 2) {
						mask = ColorMath.mix((float)time / (frameDuration / 2), 0xffffff, -1);
					} else {
						mask = ColorMath.mix((float)(frameDuration - time) / (frameDuration / 2), 0xffffff, -1);
					}
					// Subtracting 23 / 2 + 1 = 12 centres the 23-pixel spark on its point.
					graphics.drawImage(image, spark.getX() - frameSizeSpark / 2 - 1, spark.getY() - frameSizeSpark / 2 - 1, frameSizeSpark, frameSizeSpark, srcX, srcY, srcWidth, srcHeight, mask);
				}
			}
		}
	}
	
}
