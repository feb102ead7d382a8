package com.elrefen.app.formation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.pict.Pict;

/**
 * A picture placed at an x/y offset.
 */
public final class Placement implements Retainable {
	
	/**
	 * Shared stateless serializer. Its typeTag 1 identifies placements.
	 */
	public static final ObjectSerializer serializer = new PlacementSerializer();
	
	Pict unit;
	int x;
	int y;
	
	Placement() {
	}
	
	public static Placement create(Pict unit, int x, int y) {
		Placement placement = new Placement();
		placement.unit = unit;
		placement.x = x;
		placement.y = y;
		return placement;
	}
	
	public Pict getUnit() {
		return unit;
	}
	
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
	
	/**
	 * The x/y offset is added to the given origin. For example, px 10 with x 5 draws at 15. The
	 * picture must not be null.
	 */
	public void draw(Graphics2 graphics, int px, int py, double rot) {
		unit.drawRotated(graphics, px + x, py + y, rot);
	}
	
	/**
	 * Uses the tint only for this draw and pops it afterwards, so the caller's colour is restored.
	 */
	public void drawTinted(Graphics2 graphics, int px, int py, double rot, int argb) {
		graphics.setArgb(argb);
		draw(graphics, px, py, rot);
		graphics.popColor();
	}
	
	@Override
	public void retain() {
		unit.retain();
	}
	
	@Override
	public void release() {
		unit.release();
	}
	
	/**
	 * Disposes the picture but keeps the reference. The placement should not be drawn after this.
	 */
	public void reset() {
		unit.dispose();
	}

	// names the unit views read the graphic under

	/** The picture, as getUnit. */
	public Pict getDrawable() {
		return getUnit();
	}

	/** The horizontal offset of the picture, as getX. */
	public int getOffsetX() {
		return getX();
	}

	/** The vertical offset of the picture, as getY. */
	public int getOffsetY() {
		return getY();
	}

	/** The picture of the placement, as getUnit. */
	public Pict getSprite() {
		return getUnit();
	}

	/** Same as getUnit: the placement's picture. */
	public Pict getPict() {
		return getUnit();
	}
}
