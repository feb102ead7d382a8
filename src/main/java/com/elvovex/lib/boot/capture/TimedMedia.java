package com.elvovex.lib.boot.capture;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A frame that carries both a duration and painting, so it can be handed to
 * DisplayListener.onFrame.
 */
public interface TimedMedia extends Timing, Graphics2 {

	/**
	 * Tints what is drawn next with the colour (blended onto the colour stack, as setArgb does);
	 * resetIndex() takes the tint off again.
	 */
	default void setIndex(int argb) {
		setArgb(argb);
	}

	default void resetIndex() {
		popColor();
	}

	/** Reverts the last translate(), as endTranslate. */
	default void endFrame() {
		endTranslate();
	}

	/** Reverts the last scale(), as endScale. */
	default void saveState() {
		endScale();
	}

	/** The duration in milli-seconds, as getMillis; views blink on it. */
	default long getTime() {
		return getMillis();
	}

	/** Draws a shade line, as drawLine. */
	default void drawShade(float x1, float y1, float x2, float y2, int argb) {
		drawLine(x1, y1, x2, y2, argb);
	}

	/** Reverts the last rotate(), as endRotate. */
	default void resetTransform() {
		endRotate();
	}

	/** Tints what is drawn next with the colour, as setArgb; resetTint() takes it off again. */
	default void setTintColor(int argb) {
		setArgb(argb);
	}

	/** Same as popColor. */
	default void resetTint() {
		popColor();
	}

	/** Reverts the last colour or opacity set (setAlpha, setColor), as resetColor. */
	default void restore() {
		resetColor();
	}

}
