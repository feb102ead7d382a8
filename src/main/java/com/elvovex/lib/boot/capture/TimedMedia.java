package com.elvovex.lib.boot.capture;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A frame that carries both a duration and painting, so it can be handed to
 * DisplayListener.onFrame.
 */
public interface TimedMedia extends Timing, Graphics2 {

	/** Fills the rectangle with the gradient, as fillRect with a shading. */
	default void fillGradient(float x, float y, float width, float height, com.elvovex.lib.boot.graphics.Shading gradient) {
		fillRect(x, y, width, height, gradient);
	}

	/** Draws the line with the gradient, as drawLine with a shading. */
	default void drawGradientLine(float x1, float y1, float x2, float y2, com.elvovex.lib.boot.graphics.Shading gradient) {
		drawLine(x1, y1, x2, y2, gradient);
	}

	/** Draws a region of the image scaled to the target rectangle, as drawImage. */
	default void drawRegion(com.elvovex.lib.boot.graphics.Scalable image, float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight) {
		drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight);
	}

	/** Same as drawRegion. */
	default void drawImageFloat(com.elvovex.lib.boot.graphics.Scalable image, float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight) {
		drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight);
	}

	/** Reverts the last rotate(), as endRotate. */
	default void resetRotation() {
		endRotate();
	}

	/** Reverts the last translate(), as endTranslate. */
	default void resetTranslation() {
		endTranslate();
	}

	/** Scales what is drawn next by the factor around the centre; popScale() reverts it. */
	default void pushScale(float scale, float centerX, float centerY) {
		scale(scale, scale, centerX, centerY);
	}

	/** Reverts the last pushScale(), as endScale. */
	default void popScale() {
		endScale();
	}

	/** The scale of the display drawn on: display pixels per point. */
	default double getScale() {
		return com.elvovex.lib.boot.app.Services.getSettings().getDisplay().getScale();
	}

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

	/** Limits drawing to the region, as pushClip; endBatch() reverts it. */
	default void clipRegion(float minX, float maxX, float minY, float maxY) {
		pushClip(minX, maxX, minY, maxY);
	}

	/** Ends drawing into the region set with clipRegion(), as popClip. */
	default void endBatch() {
		popClip();
	}

	// names the settlement view (app ui.action.SettlementMapView) draws under

	/** Fills the rectangle with the shading, as fillRect. */
	default void drawShading(float x, float y, float width, float height, com.elvovex.lib.boot.graphics.Shading shading) {
		fillRect(x, y, width, height, shading);
	}

	/** Moves what is drawn next by (x, y), as translate; popTransform() reverts it. */
	default void pushTranslate(float x, float y) {
		translate(x, y);
	}

	/** Same as pushTranslate: a small offset, such as a shadow one pixel below. */
	default void pushOffset(float x, float y) {
		translate(x, y);
	}

	/** Reverts the last pushTranslate() or pushOffset(), as endTranslate. */
	default void popTransform() {
		endTranslate();
	}

	/** Scales what is drawn next by the factors, as scale; popScale() reverts it. */
	default void pushScale(float x, float y) {
		scale(x, y);
	}

	/** Tints what is drawn next with the colour, as setArgb; popColor() reverts it. */
	default void pushColor(int argb) {
		setArgb(argb);
	}

	/** Fills the mesh in the colour, as drawShape. */
	default void fillMesh(com.elvovex.lib.font.shape.Mesh mesh, int argb) {
		drawShape(mesh, argb);
	}

	/** Draws the line through the polyline's points, one segment after the other, in the colour. */
	default void drawLine(com.elvovex.lib.font.shape.Polyline line, int argb) {
		for (int i = 0; i + 1 < line.getCount(); i++) {
			com.elvovex.lib.math2.Vector2 from = line.getPoint(i);
			com.elvovex.lib.math2.Vector2 to = line.getPoint(i + 1);
			drawLine(from.getX(), from.getY(), to.getX(), to.getY(), argb);
		}
	}
}
