/*
 * Forwards every Graphics2 call unchanged to the delegate field, adding no state or checks of its
 * own. The field is not assigned here, so a subclass has to set it before the first call; until
 * then every method ends in a NullPointerException. Most forwards are final. shear, endShear,
 * pushPaint, popPaint and the three shortest drawImage overloads are not, so a subclass can
 * intercept just those calls.
 */
package com.elvovex.lib.boot.graphics;

public abstract class DelegatingPainter implements Graphics2 {
	
	// receives all calls
	protected Graphics2 delegate;
	

	@Override
	public final void begin() {
		// Even begin is only passed on, so any setup or state lives in the delegate.
		delegate.begin();
	}

	@Override
	public final void translate(float x, float y) {
		delegate.translate(x, y);
	}

	@Override
	public final void endTranslate() {
		delegate.endTranslate();
	}

	@Override
	public final void rotate(float angle) {
		delegate.rotate(angle);
	}

	@Override
	public final void rotate(float angle, float x, float y) {
		delegate.rotate(angle, x, y);
	}

	@Override
	public final void endRotate() {
		delegate.endRotate();
	}

	@Override
	public final void setGray(float grey) {
		delegate.setGray(grey);
	}

	@Override
	public final void setRgb(float red, float green, float blue) {
		delegate.setRgb(red, green, blue);
	}

	@Override
	public final void scale(float x, float y) {
		delegate.scale(x, y);
	}

	@Override
	public final void scale(float x, float y, float centerX, float centerY) {
		delegate.scale(x, y, centerX, centerY);
	}

	@Override
	public final void endScale() {
		delegate.endScale();
	}

	/**
	 * Not final, so a subclass can change how shearing reaches the delegate without touching the
	 * other transforms; shear and endShear should be changed together so each push still has its
	 * end.
	 */
	@Override
	public void shear(float x, float y) {
		delegate.shear(x, y);
	}

	@Override
	public void endShear() {
		delegate.endShear();
	}

	@Override
	public final void setTint(float tint) {
		delegate.setTint(tint);
	}

	/**
	 * Parameters are minX, maxX, minY, maxY in that order, like pushClip, unlike the five-argument
	 * fillRectTint below.
	 */
	@Override
	public final void fillRectTint(float minX, float maxX, float minY, float maxY) {
		delegate.fillRectTint(minX, maxX, minY, maxY);
	}

	/**
	 * pushPaint and popPaint can be overridden; keeping each push matched by a pop on the delegate
	 * matters if it keeps a paint stack like AbstractPainter.
	 */
	@Override
	public void pushPaint(BlendMode paint) {
		delegate.pushPaint(paint);
	}

	@Override
	public void popPaint() {
		delegate.popPaint();
	}

	@Override
	public final void setRgba(float red, float green, float blue, float alpha) {
		delegate.setRgba(red, green, blue, alpha);
	}
	
	@Override
	public final void setArgb(int color) {
		delegate.setArgb(color);
	}

	@Override
	public final void popColor() {
		delegate.popColor();
	}

	@Override
	public final void pushClip(float minX, float maxX, float minY, float maxY) {
		delegate.pushClip(minX, maxX, minY, maxY);
	}

	@Override
	public final void popClip() {
		delegate.popClip();
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, int color) {
		delegate.drawLine(x1, y1, x2, y2, color);
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, boolean shadow, int color) {
		delegate.drawLine(x1, y1, x2, y2, shadow, color);
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, Shading shading) {
		delegate.drawLine(x1, y1, x2, y2, shading);
	}

	@Override
	public final void drawText(Toggleable polyline, int color) {
		delegate.drawText(polyline, color);
	}

	@Override
	public final void fillRectTint(float x, float y, float width, float height, int color) {
		delegate.fillRectTint(x, y, width, height, color);
	}

	@Override
	public final void drawShape(FrameSource component, int color) {
		delegate.drawShape(component, color);
	}

	@Override
	public final void drawShape(FrameSource component, Shading shading) {
		delegate.drawShape(component, shading);
	}

	@Override
	public final void drawShape(FrameSource component, ScalableBitmap texture, int color) {
		delegate.drawShape(component, texture, color);
	}

	@Override
	public final void fillRect(float x, float y, float width, float height, int color) {
		delegate.fillRect(x, y, width, height, color);
	}

	@Override
	public final void drawRect(float x, float y, float width, float height, int color) {
		delegate.drawRect(x, y, width, height, color);
	}

	@Override
	public final void fillRect(float x, float y, float width, float height, Shading shading) {
		delegate.fillRect(x, y, width, height, shading);
	}

	@Override
	public final void drawLine(float x, float y, float width, float height, ScalableBitmap texture) {
		delegate.drawLine(x, y, width, height, texture);
	}

	/**
	 * This overload and the next two can be overridden, while the longer drawImage overloads
	 * always forward directly.
	 */
	@Override
	public void drawImage(Scalable image, float x, float y) {
		delegate.drawImage(image, x, y);
	}

	@Override
	public void drawImage(Scalable image, float x, float y, int color) {
		delegate.drawImage(image, x, y, color);
	}

	@Override
	public void drawImage(Scalable image, float x, float y, float r, float s) {
		delegate.drawImage(image, x, y, r, s);
	}

	@Override
	public final void drawImage(Scalable image, float x, float y, float r, float s, float tx, float ty, float fac, float pac) {
		delegate.drawImage(image, x, y, r, s, tx, ty, fac, pac);
	}

	@Override
	public final void drawImage(Scalable image, float x, float y, float r, float s, float tx, float ty, float fac, float pac, int color) {
		delegate.drawImage(image, x, y, r, s, tx, ty, fac, pac, color);
	}

}
