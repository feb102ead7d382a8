/*
 * Static helpers that draw text, ellipses and rounded rectangles on a Graphics2 by reshaping a few
 * shared shape instances and passing their meshes to drawShape. Once the caches are filled, the
 * shapes are reused instead of being built per call. Each shared shape holds only the geometry of
 * its latest call, so a mesh fetched from one must be drawn before the next call reshapes it.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.font.Alignment;

/**
 * Draws more complex shapes using shared, lazily created shape instances.
 * 
 */
public final class ShapeDrawer {
	
	private static Ellipse[] circleCache = new Ellipse[4];
	
	/**
	 * Picks a cache slot by width plus height, using more points for bigger ellipses. A 100 by 100
	 * box sums to 200, which gives slot 1 and 32 points; sums of 512 or more use slot 3 with 64
	 * points.
	 */
	private static Ellipse circleForSize(float width, float height) {
		Ellipse circle;
		float size = width + height;
		int index;
		if (size < 128) index = 0;
		else if (size < 256) index = 1;
		else if (size < 512) index = 2;
		else index = 3;
		circle = circleCache[index];
		if (circle == null) {
			circle = Ellipse.create(16 * (index + 1));
			circleCache[index] = circle;
		}
		return circle;
	}
	
	/**
	 * Created on first use with 10 segments, then reused by every drawRoundedRect call.
	 */
	private static RoundedRectangle sharedRoundedRect;

	private static RoundedRectangle getSharedRoundedRect() {
		if (sharedRoundedRect == null) {
			sharedRoundedRect = RoundedRectangle.ofSegments(10);
		}
		return sharedRoundedRect;
	}
	
	private static RoundedRectShape sharedRoundRectShape;
	
	private static RoundedRectShape getSharedRoundRectShape() {
		if (sharedRoundRectShape == null) {
			sharedRoundRectShape = RoundedRectShape.unit();
		}
		return sharedRoundRectShape;
	}

	
	//////////////////////////////////////////////////////////////////////////////

	public static void drawText(Graphics2 g, CharSequence text, int length, int x, int y) {
		drawText(g, text, length, x, y, 4);
	}
	
	public static void drawText(Graphics2 g, CharSequence text, int length, int x, int y, int color) {
		// The text is drawn at the local origin after translating to x, y, and the translation is
		// ended again before returning so later drawing on g is not shifted.
		g.translate(x, y);
		g.setGray(color);
		FontFactory.getFont().drawText(g, text, length, Alignment.POPULAR, Alignment.POPULAR, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
		g.endScale();
		g.endTranslate();
	}

	public static void drawRoundedRect(Graphics2 g, float x, float y, float width, float height, float radius, int color) {
		RoundedRectangle rectangle = ShapeDrawer.getSharedRoundedRect();
		rectangle.setBoundsWithRadius(x, y, width, height, radius);
		g.drawShape(rectangle.getMesh(), color);
	}

	/** Draws a rounded rectangle with corners of ROUNDED_RADIUS. */
	public static void drawRoundedRect(Graphics2 g, float x, float y, float width, float height, int color) {
		drawRoundedRect(g, x, y, width, height, ROUNDED_RADIUS, color);
	}

	/** The corner radius of drawRoundedRect without a radius. */
	public static final float ROUNDED_RADIUS = 8f;

	public static void drawEllipse(Graphics2 g, float x, float y, float width, float height, int color) {
		// The same cached ellipse serves every call of a similar size, so reshape moves its points
		// and bounds to the requested box before the mesh is fetched.
		Ellipse ellipse = ShapeDrawer.circleForSize(width, height);
		ellipse.reshape(x, y, width, height);
		g.drawShape(ellipse.getMesh(), color);
	}

	public static void fillEllipse(Graphics2 g, float x, float y, float width, float height, int color) {
		Ellipse ellipse = ShapeDrawer.circleForSize(width, height);
		ellipse.reshape(x, y, width, height);
		g.drawShape(ellipse.getMesh(), color);
	}

	public static void strokeEllipse(Graphics2 g, float x, float y, float width, float height, Shading shading) {
		Ellipse ellipse = ShapeDrawer.circleForSize(width, height);
		ellipse.reshape(x, y, width, height);
		g.drawShape(ellipse.getMesh(), shading);
	}

	public static void fillRoundedRect(Graphics2 g, float x, float y, float width, float height, float radius, int color) {
		RoundedRectShape mesh = ShapeDrawer.getSharedRoundRectShape();
		mesh.update(x, y, width, height, radius);
		g.drawShape(mesh.getMesh(), color);
	}

	
}
