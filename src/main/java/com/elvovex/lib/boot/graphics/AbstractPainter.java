/*
 * Turns drawing calls into triangles and quads whose corners are mapped through a current Matrix3,
 * and hands them to abstract fill methods. Each translate, rotate, scale or shear copies the
 * current matrix into the next slot of a reused stack and changes that copy; the matching end call
 * steps back one slot, so pushes and ends must be paired in reverse order. Clips and paints have
 * their own stacks: pushClip keeps the untransformed rectangle with a copy of the matrix so
 * popClip can reapply the outer clip unchanged. All corner mapping goes through the single scratch
 * vector tempPoint, so each result is read out right after its transform.
 */
package com.elvovex.lib.boot.graphics;

import java.util.ArrayList;

import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Matrix3;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.geometry.vertex.BezierSegment;

public abstract class AbstractPainter extends AbstractGraphics {
	// is used for internal transform operations
	private Vector2 tempPoint = new Vector2();
	/**
	 * Starts as null; pushPaint saves it before replacing it, so popPaint can restore any earlier
	 * value including that initial null.
	 */
	private BlendMode paint = null;
	
	// current clipping bounds
	private Bounds currentBounds = null;
	// current transform and the stack of saved transforms
	private Matrix3 matrix = new Matrix3();
	/**
	 * Slot 0 holds the painter's base matrix; deeper slots are created on first use and then
	 * reused, so repeated pushes to a depth already reached allocate nothing.
	 */
	private ArrayList matrixStack = new ArrayList(128);
	/**
	 * Index of the current matrix in matrixStack; every method that changes it also resets matrix
	 * to matrixStack.get(matrixDepth), keeping the two in step.
	 */
	private int matrixDepth;
	private ArrayList paintStack;
	/**
	 * Slot 0 is null and means no clip; popping back to it takes the resetClip branch of popClip.
	 */
	private ArrayList boundsStack;
	private int boundsDepth;
	// matrix that was current when the clip at the same depth was pushed
	private ArrayList clipMatrixStack = new ArrayList(16);
	
	/**
	 * Seeds slot 0 of the matrix, bounds and clip-matrix stacks so depth 0 stands for the base
	 * matrix with no clip; the paint stack starts empty.
	 */
	protected AbstractPainter() {
		matrixStack.add(matrix);
		matrixDepth = 0;
		paintStack = new ArrayList(16);
		boundsStack = new ArrayList(16);
		boundsStack.add(null);
		clipMatrixStack.add(null);
		boundsDepth = 0;
	}
	
	/**
	 * True while fewer than four transforms are pushed: after translate and rotate the depth is 2
	 * and this returns true, after four pushes it returns false.
	 */
	public final boolean hasMatrixRoom() {
		return matrixDepth < 4;
	}
	 
	/**
	 * Drops pushed transforms without matching end calls until two remain; depth 5 goes to 2, and
	 * a depth of 2 or less is left as it is.
	 */
	public final void trimMatrixStack() {
		while (matrixDepth > 2) {
			matrixDepth--;
			matrix = (Matrix3)matrixStack.get(matrixDepth);
		}
	}
	
	@Override
	public final void translate(float dx, float dy) {
		// push a copy of the current matrix, then modify it
		matrixDepth++;
		// Depth only rises by one per push, so the stack grows by at most one slot here; an
		// existing slot is overwritten by the copy below instead of being replaced.
		if (matrixDepth >= matrixStack.size()) {
			matrixStack.add(new Matrix3());
		}
		((Matrix3)matrixStack.get(matrixDepth)).set(matrix);
		matrix = (Matrix3)matrixStack.get(matrixDepth);
		// The change lands on the copy, so it composes with all earlier transforms while the
		// parent slot stays untouched for endTranslate to return to.
		matrix.translate(dx, dy);
	}

	@Override
	public final void endTranslate() {
		// Only steps back one slot; the old slot keeps its values until the next push overwrites
		// it. Since all transforms share one stack, any end call undoes the most recent push
		// whatever its kind.
		matrixDepth--;
		matrix = (Matrix3)matrixStack.get(matrixDepth);
	}

	@Override
	public final void rotate(float angle) {
		matrixDepth++;
		if (matrixDepth >= matrixStack.size()) {
			matrixStack.add(new Matrix3());
		}
		((Matrix3)matrixStack.get(matrixDepth)).set(matrix);
		matrix = (Matrix3)matrixStack.get(matrixDepth);
		matrix.rotate(angle);
	}

	@Override
	public final void rotate(float angle, float x, float y) {
		matrixDepth++;
		if (matrixDepth >= matrixStack.size()) {
			matrixStack.add(new Matrix3());
		}
		((Matrix3)matrixStack.get(matrixDepth)).set(matrix);
		matrix = (Matrix3)matrixStack.get(matrixDepth);
		matrix.rotateAround(angle, x, y);
	}

	@Override
	public final void endRotate() {
		matrixDepth--;
		matrix = (Matrix3)matrixStack.get(matrixDepth);
	}

	@Override
	public final void scale(float x, float y) {
		matrixDepth++;
		if (matrixDepth >= matrixStack.size()) {
			matrixStack.add(new Matrix3());
		}
		((Matrix3)matrixStack.get(matrixDepth)).set(matrix);
		matrix = (Matrix3)matrixStack.get(matrixDepth);
		matrix.scale(x, y);
	}

	@Override
	public final void scale(float x, float y, float centerX, float centerY) {
		// The translation, the scale and the reverse translation all go into one pushed slot, so a
		// single endScale undoes all three.
		matrixDepth++;
		if (matrixDepth >= matrixStack.size()) {
			matrixStack.add(new Matrix3());
		}
		((Matrix3)matrixStack.get(matrixDepth)).set(matrix);
		matrix = (Matrix3)matrixStack.get(matrixDepth);
		matrix.translate(centerX, centerY);
		matrix.scale(x, y);
		matrix.translate(-centerX, -centerY);
	}

	@Override
	public final void endScale() {
		matrixDepth--;
		matrix = (Matrix3)matrixStack.get(matrixDepth);
	}

	/**
	 * Unlike the other transform methods, shear and endShear are not final, so a subclass can
	 * override them.
	 */
	@Override
	public void shear(float x, float y) {
		matrixDepth++;
		if (matrixDepth >= matrixStack.size()) {
			matrixStack.add(new Matrix3());
		}
		((Matrix3)matrixStack.get(matrixDepth)).set(matrix);
		matrix = (Matrix3)matrixStack.get(matrixDepth);
		matrix.shear(x, y);
	}

	@Override
	public void endShear() {
		matrixDepth--;
		matrix = (Matrix3)matrixStack.get(matrixDepth);
	}

	@Override
	public final void pushPaint(BlendMode mode) {
		// applyPaint runs on every push and pop, even when the paint does not change.
		paintStack.add(paint);
		paint = mode;
		applyPaint(mode);
	}

	@Override
	public final void popPaint() {
		// Calling this more often than pushPaint asks ArrayList for index -1 and throws
		// IndexOutOfBoundsException.
		paint = (BlendMode)paintStack.remove(paintStack.size() - 1);
		applyPaint(paint);
	}

	@Override
	public final void pushClip(float minX, float maxX, float minY, float maxY) {
		// get a new bounds
		boundsDepth++;
		// boundsStack and clipMatrixStack grow together, so each depth above 0 has both a Bounds
		// and a matrix slot.
		if (boundsDepth >= boundsStack.size()) {
			boundsStack.add(new Bounds());
			clipMatrixStack.add(new Matrix3());
		}
		// Arguments come as minX, maxX, minY, maxY, not as x/y pairs; the Bounds object at this
		// depth is reused and overwritten.
		Bounds bounds = (Bounds)boundsStack.get(boundsDepth);
		// set up the current bounds
		bounds.minX = minX;
		bounds.maxX = maxX;
		bounds.minY = minY;
		bounds.maxY = maxY;
		// The bounds are stored untransformed together with a copy of the current matrix, so
		// popClip can map them again the same way they were mapped here.
		((Matrix3)clipMatrixStack.get(boundsDepth)).set(matrix);
		currentBounds = bounds;
		
		// apply the transformed corners as the clip
		tempPoint.x = currentBounds.minX;
		// Corners go (minX, minY), (maxX, minY), (maxX, maxY), (minX, maxY), so under a rotated
		// matrix the clip is a rotated quad, not an axis-aligned box.
		tempPoint.y = currentBounds.minY;
		tempPoint.transform(matrix);
		float ax = tempPoint.x;
		float ay = tempPoint.y;

		tempPoint.x = currentBounds.maxX;
		tempPoint.y = currentBounds.minY;
		tempPoint.transform(matrix);
		float bx = tempPoint.x;
		float by = tempPoint.y;

		tempPoint.x = currentBounds.maxX;
		tempPoint.y = currentBounds.maxY;
		tempPoint.transform(matrix);
		float cx = tempPoint.x;
		float cy = tempPoint.y;

		tempPoint.x = currentBounds.minX;
		tempPoint.y = currentBounds.maxY;
		tempPoint.transform(matrix);

		applyClip(ax, ay, bx, by, cx, cy, tempPoint.x, tempPoint.y);
	}

	@Override
	public final void popClip() {
		// go back to previous bounds and apply them again
		boundsDepth--;
		// Returning to depth 0 reads the null sentinel, so popping the outermost clip removes
		// clipping; popping more often than pushing reads index -1 and throws.
		currentBounds = (Bounds)boundsStack.get(boundsDepth);
		// without previous bounds the clip is removed
		if (currentBounds != null) {
			// Uses the matrix saved with this clip, not the current one, so transforms pushed
			// after that clip do not move it when it is restored.
			Matrix3 clipMatrix = (Matrix3)clipMatrixStack.get(boundsDepth);
			tempPoint.x = currentBounds.minX;
			tempPoint.y = currentBounds.minY;
			// The pop uses the matrix that was active when the clip was pushed, so the restored
			// clip is placed as it was originally.
			tempPoint.transform(clipMatrix);
			float ax = tempPoint.x;
			float ay = tempPoint.y;

			tempPoint.x = currentBounds.maxX;
			tempPoint.y = currentBounds.minY;
			tempPoint.transform(clipMatrix);
			float bx = tempPoint.x;
			float by = tempPoint.y;

			tempPoint.x = currentBounds.maxX;
			tempPoint.y = currentBounds.maxY;
			tempPoint.transform(clipMatrix);
			float cx = tempPoint.x;
			float cy = tempPoint.y;

			tempPoint.x = currentBounds.minX;
			tempPoint.y = currentBounds.maxY;
			tempPoint.transform(clipMatrix);

			applyClip(ax, ay, bx, by, cx, cy, tempPoint.x, tempPoint.y);
		}
		else {
			resetClip();			
		}
	}
	
	@Override
	public final void drawLine2(float startX, float startY, float endX, float endY, boolean shadow, int color) {
		// Draws only four faint copies, at offsets (-0.25, -0.25), (0.25, -0.25), (-0.25, 0.25)
		// and (0.25, 0.25); each recursive call passes shadow false, so recursion stops after one
		// level and the full-colour line is not drawn.
		if (shadow) {
			// paint four copies offset by a quarter pixel with a quarter of the alpha
			int shadowColor = ColorMath.scaleRgbAlpha(color, 1.0f, 0.25f); 
			for (int i = 0; i < 2; i++) {
				float y;
				if (i == 0) {
					y = -0.25f;
				}
				else {
					y = 0.25f;
				}
				
				for (int j = 0; j < 2; j++) {
					float x;
					if (j == 0) {
						x = -0.25f;
					}
					else {
						x = 0.25f;
					}
					
					drawLine2(startX + x, startY + y, endX + x, endY + y, false, shadowColor);
				}
			}
		}
		else {
			// the line is painted as a quad around both end points
			float a = MathUtil.atan2(endY - startY, endX - startX);

			// The half-pixel shift, together with corners about 0.5 from each end point, gives a
			// one-pixel-thick quad. For a = 0 the offsets come to about (-0.5, -0.5), (0.5, -0.5),
			// (0.5, 0.5) and (-0.5, 0.5), so a line from (0, 0) to (10, 0) becomes the quad (0,
			// 0), (11, 0), (11, 1), (0, 1) before the matrix.
			float startPointX = startX + 0.5f; 
			float startPointY = startY + 0.5f; 
			float endPointX = endX + 0.5f; 
			float endPointY = endY + 0.5f; 

			tempPoint.x = 0.7071f * MathUtil.cos(3.9269907f + a) + startPointX;
			tempPoint.y = 0.7071f * MathUtil.sin(3.9269907f + a) + startPointY;
			// Offsets are computed in untransformed space and only then mapped, so the matrix also
			// scales the line's thickness.
			tempPoint.transform(matrix);
			float ax = tempPoint.x;
			float ay = tempPoint.y;
			
			tempPoint.x = 0.7071f * MathUtil.cos(5.497787f + a) + endPointX;
			tempPoint.y = 0.7071f * MathUtil.sin(5.497787f + a) + endPointY;
			tempPoint.transform(matrix);
			float bx = tempPoint.x;
			float by = tempPoint.y;

			tempPoint.x = endPointX + 0.7071f * MathUtil.cos(0.7853982f + a);
			tempPoint.y = endPointY + 0.7071f * MathUtil.sin(0.7853982f + a);
			tempPoint.transform(matrix);
			float cx = tempPoint.x;
			float cy = tempPoint.y;
			
			tempPoint.x = startPointX + 0.7071f * MathUtil.cos(2.3561945f + a);
			tempPoint.y = MathUtil.sin(a + 2.3561945f) * 0.7071f + startPointY;
			tempPoint.transform(matrix);

			fillQuadColored(ax, ay, bx, by, cx, cy, tempPoint.x, tempPoint.y, color);
		}
	}

	@Override
	public final void fillRect2(float startX, float startY, float endX, float endY, Shading shading) {
		// Builds the same end-point quad as drawLine2, with factor 0.71, but passes fillQuadStyled
		// the shifted start point and the end-minus-start delta as the shading area. The delta can
		// be negative or zero: (0, 0) to (10, 0) gives x 0.5, y 0.5, width 10, height 0.
		float a = MathUtil.atan2(endY - startY, endX - startX);

		float startPointX = startX + 0.5f; 
		float startPointY = startY + 0.5f; 
		float endPointX = endX + 0.5f; 
		float endPointY = endY + 0.5f; 

		tempPoint.x = 0.71f * MathUtil.cos(3.9269907f + a) + startPointX;
		tempPoint.y = 0.71f * MathUtil.sin(3.9269907f + a) + startPointY;
		tempPoint.transform(matrix);
		float ax = tempPoint.x;
		float ay = tempPoint.y;

		tempPoint.x = 0.71f * MathUtil.cos(5.497787f + a) + endPointX;
		tempPoint.y = 0.71f * MathUtil.sin(5.497787f + a) + endPointY;
		tempPoint.transform(matrix);
		float bx = tempPoint.x;
		float by = tempPoint.y;

		tempPoint.x = 0.71f * MathUtil.cos(0.7853982f + a) + endPointX;
		tempPoint.y = 0.71f * MathUtil.sin(0.7853982f + a) + endPointY;
		tempPoint.transform(matrix);
		float cx = tempPoint.x;
		float cy = tempPoint.y;

		tempPoint.x = 0.71f * MathUtil.cos(2.3561945f + a) + startPointX;
		tempPoint.y = MathUtil.sin(a + 2.3561945f) * 0.71f + startPointY;
		tempPoint.transform(matrix);

		fillQuadStyled(ax, ay, bx, by, cx, cy, tempPoint.x, tempPoint.y, startPointX, startPointY, endPointX - startPointX, endPointY - startPointY, shading);
	}

	@Override
	public final void drawText(Toggleable polyline, boolean shadow, int color) {
		// With fewer than two vertices nothing is drawn; with two, one segment is drawn and no
		// closing one, since count must reach 3.
		int count = polyline.getCount();
		for (int i = 0; i < count - 1; i++) {
			Vector2 start = (Vector2)polyline.getVertex(i);
			Vector2 end = (Vector2)polyline.getVertex(i + 1);
			drawLine2(start.x, start.y, end.x, end.y, shadow, color);
		}
		// closing segment from the last back to the first point
		if (count >= 3 && polyline.isEnabled()) {
			Vector2 start = (Vector2)polyline.getVertex(count - 1);
			Vector2 end = (Vector2)polyline.getVertex(0);
			drawLine2(start.x, start.y, end.x, end.y, shadow, color);
		}
	}

	@Override
	public final void drawShape2(FrameSource shape, int color) {
		// The frame count is read on every pass of the loop; each frame's a, b and c corners are
		// mapped through the matrix and filled as one triangle.
		for (int i = 0; i < shape.getFrameCount(); i++) {
			BezierSegment triangle = shape.getFrame(i);
			Vector2 a = triangle.a;
			tempPoint.x = a.x;
			tempPoint.y = a.y;
			tempPoint.transform(matrix);
			float ax = tempPoint.x;
			float ay = tempPoint.y;
			Vector2 b = triangle.b;
			tempPoint.x = b.x;
			tempPoint.y = b.y;
			tempPoint.transform(matrix);
			float bx = tempPoint.x;
			float by = tempPoint.y;
			Vector2 c = triangle.c;
			tempPoint.x = c.x;
			tempPoint.y = c.y;
			tempPoint.transform(matrix);
			fillTriangle(ax, ay, bx, by, tempPoint.x, tempPoint.y, color);
		}
	}

	@Override
	public final void drawShape2(FrameSource shape, Shading shading) {
		for (int i = 0; i < shape.getFrameCount(); i++) {
			BezierSegment triangle = shape.getFrame(i);
			Vector2 a = triangle.a;
			tempPoint.x = a.x;
			tempPoint.y = a.y;
			tempPoint.transform(matrix);
			float ax = tempPoint.x;
			float ay = tempPoint.y;
			// The untransformed corners are kept alongside the mapped ones so the shading refers
			// to shape coordinates; corner c is read straight from the vertex because tempPoint
			// now holds its mapped value.
			float sourceAx = a.x;
			float sourceAy = a.y;
			Vector2 b = triangle.b;
			tempPoint.x = b.x;
			tempPoint.y = b.y;
			tempPoint.transform(matrix);
			float bx = tempPoint.x;
			float by = tempPoint.y;
			float sourceBx = b.x;
			float sourceBy = b.y;
			Vector2 c = triangle.c;
			tempPoint.x = c.x;
			tempPoint.y = c.y;
			tempPoint.transform(matrix);
			fillTriangleStyled(ax, ay, bx, by, tempPoint.x, tempPoint.y, sourceAx, sourceAy, sourceBx, sourceBy, c.x, c.y, shading);
		}
	}

	@Override
	public final void drawShape2(FrameSource shape, ScalableBitmap texture, int color) {
		for (int i = 0; i < shape.getFrameCount(); i++) {
			BezierSegment triangle = shape.getFrame(i);
			Vector2 a = triangle.a;
			tempPoint.x = a.x;
			tempPoint.y = a.y;
			tempPoint.transform(matrix);
			float ax = tempPoint.x;
			float ay = tempPoint.y;
			// As in the shaded overload, untransformed corners go along, here as texture
			// coordinates, so the texture stays fixed to the shape under any transform.
			float sourceAx = a.x;
			float sourceAy = a.y;
			Vector2 b = triangle.b;
			tempPoint.x = b.x;
			tempPoint.y = b.y;
			tempPoint.transform(matrix);
			float bx = tempPoint.x;
			float by = tempPoint.y;
			float sourceBx = b.x;
			float sourceBy = b.y;
			Vector2 c = triangle.c;
			tempPoint.x = c.x;
			tempPoint.y = c.y;
			tempPoint.transform(matrix);
			fillTexturedTriangle(texture, ax, ay, bx, by, tempPoint.x, tempPoint.y, sourceAx, sourceAy, sourceBx, sourceBy, c.x, c.y, color);
		}
	}

	@Override
	public final void fillRectTint(float x, float y, float width, float height, boolean shadow, int color) {
		// draw 4 lines, one for each side
		drawLine2(x, y, x + width - 1, y, shadow, color);
		drawLine2(x + width - 1, y, x + width - 1, y + height - 1, shadow, color);
		drawLine2(x + width - 1, y + height - 1, x, y + height - 1, shadow, color);
		drawLine2(x, y + height - 1, x, y, shadow, color);
	}

	@Override
	public final void fillRect2(float ax, float ay, float width, float height, int color) {
		// Unlike fillRectTint, the corners go to x + width with no -1, because the fill covers the
		// full area.
		tempPoint.x = ax;
		tempPoint.y = ay;
		tempPoint.transform(matrix);
		float ax2 = tempPoint.x;
		float ay2 = tempPoint.y;

		tempPoint.x = ax + width;
		tempPoint.y = ay;
		tempPoint.transform(matrix);
		float bx2 = tempPoint.x;
		float by2 = tempPoint.y;

		tempPoint.x = ax + width;
		tempPoint.y = ay + height;
		tempPoint.transform(matrix);												
		float cx2 = tempPoint.x;
		float cy2 = tempPoint.y;

		tempPoint.x = ax;
		tempPoint.y = ay + height;
		tempPoint.transform(matrix);
		
		// Under an identity matrix, (0, 0, 10, 5) gives the corners (0, 0), (10, 0), (10, 5), (0,
		// 5).
		fillQuadColored(ax2, ay2, bx2, by2, cx2, cy2, tempPoint.x, tempPoint.y, color);
	}

	@Override
	public final void fillRect3(float x, float y, float width, float height, Shading shading) {
		// Unlike the two-point shaded fillRect2, no half-pixel shift or widening is applied, and
		// the untransformed rectangle itself is the shading area.
		tempPoint.x = x;
		tempPoint.y = y;
		tempPoint.transform(matrix);
		float ax2 = tempPoint.x;
		float ay2 = tempPoint.y;

		tempPoint.x = x + width;
		tempPoint.y = y;
		tempPoint.transform(matrix);
		float bx2 = tempPoint.x;
		float by2 = tempPoint.y;

		tempPoint.x = x + width;
		tempPoint.y = y + height;
		tempPoint.transform(matrix);												
		float cx2 = tempPoint.x;
		float cy2 = tempPoint.y;

		tempPoint.x = x;
		tempPoint.y = y + height;
		tempPoint.transform(matrix);
		
		fillQuadStyled(ax2, ay2, bx2, by2, cx2, cy2, tempPoint.x, tempPoint.y, x, y, width, height, shading);
	}

	@Override
	public final void drawLine(float x, float y, float width, float height, ScalableBitmap texture, int color) {
		// The destination rectangle doubles as the source region, so texture coordinates equal the
		// untransformed drawing coordinates.
		drawImage2(texture, x, y, width, height, x, y, width, height, color);
	}
	
	@Override
	public final void drawImage2(Scalable image, float ax, float ay, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight, int color) {
		tempPoint.x = ax;
		tempPoint.y = ay;
		tempPoint.transform(matrix);
		float ax2 = tempPoint.x;
		float ay2 = tempPoint.y;

		tempPoint.x = ax + width;
		tempPoint.y = ay;
		tempPoint.transform(matrix);
		float bx2 = tempPoint.x;
		float by2 = tempPoint.y;

		tempPoint.x = ax + width;
		tempPoint.y = ay + height;
		tempPoint.transform(matrix);												
		float cx2 = tempPoint.x;
		float cy2 = tempPoint.y;

		tempPoint.x = ax;
		tempPoint.y = ay + height;
		tempPoint.transform(matrix);

		// Only the destination corners are mapped; the source rectangle is passed through
		// untouched.
		fillTexturedQuad(image, ax2, ay2, bx2, by2, cx2, cy2, tempPoint.x, tempPoint.y, srcX, srcY, srcWidth, srcHeight, color);
	}
	
	/**
	 * Sets the clip to the given quad (corners already transformed).
	 */
	protected abstract void applyClip(float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy);

	/**
	 * Fills a triangle with the given shading. The second set of coordinates are the untransformed corners.
	 */
	protected abstract void fillTriangleStyled(float x1, float y1, float x2, float y2, float x3, float y3, float sx1, float sy1, float sx2, float sy2, float sx3, float sy3, Shading shading);

	/**
	 * Fills a quad with the given argb color.
	 */
	protected abstract void fillQuadColored(float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy, int argb);
	
	/**
	 * Fills a triangle with the given argb color.
	 */
	protected abstract void fillTriangle(float x1, float y1, float x2, float y2, float x3, float y3, int argb);
	
	/**
	 * Fills a triangle with the given image; tx/ty are the texture coordinates.
	 */
	protected abstract void fillTexturedTriangle(Scalable image, float x1, float y1, float x2, float y2, float x3, float y3, float tx1, float ty1, float tx2, float ty2, float tx3, float ty3, int argb);

	/**
	 * Fills a quad with the given shading. The rectangle (x, y, width, height) is the untransformed area the
	 * shading refers to.
	 */
	protected abstract void fillQuadStyled(float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy, float x, float y, float width, float height, Shading shading);

	/**
	 * Applies the given paint.
	 */
	protected abstract void applyPaint(BlendMode paint);

	/**
	 * Fills a quad with the given source rectangle of the image.
	 */
	protected abstract void fillTexturedQuad(Scalable image, float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy, float srcX, float srcY, float srcWidth, float srcHeight, int argb);

	/**
	 * Removes the clip.
	 */
	protected abstract void resetClip();

}
