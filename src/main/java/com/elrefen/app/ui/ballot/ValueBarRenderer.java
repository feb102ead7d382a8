/*
 * Draws a 33 by 43 bar for its ValueBarWidget. Each draw paints a background image, then a colored
 * fill whose height follows the widget's value, then a colored base. The value is read as morale
 * for an Army and as temperature otherwise, and its sign picks red or blue.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.climate.Army;
import com.elrefen.app.climate.Terrain;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.AbstractPicture;

class ValueBarRenderer extends AbstractPicture {
	
	final ValueBarWidget owner;
	
	ValueBarRenderer(ValueBarWidget owner) {
		this.owner = owner;
	}

	@Override
	public int getWidth2() {
		// The size is fixed and matches the 33 by 43 source region of the background image.
		return 33;
	}

	@Override
	public int getWidthAt(int y) {
		return getWidth2();
	}

	@Override
	public int getHeight2() {
		return 43;
	}

	@Override
	public int getHeightAt(int x) {
		return getHeight2();
	}

	@Override
	public void drawScaledRotated(Graphics2 g, int x, int y, int width, int height, double rotate) {
		g.drawImage(SoundBank.getCueSlot22(),
				x, y, width, height,
				0.0f, 0.0f, 33.0f, 43.0f);
		
		int temp;
		// The owner's value is read as an Army or, in every other case, cast to Terrain.
		if (owner.value instanceof Army) {
			temp = ((Army) owner.value).getMorale();
		} else {
			temp = ((Terrain) owner.value).getTemperature();
		}

		// bar height from the value, clamped to 0..32
		int amount = ((temp * 14) / 20) + 18;
		if (amount < 0) {
			amount = 0;
		} else if (amount > 32) {
			amount = 32;
		}
		
		final int color;
		// Values of zero or more are drawn red and negative ones blue; the color tints both the
		// fill and the base.
		if (temp >= 0) {
			color = 0xFFFF0000;
		} else {
			color = 0xFF00AEEF;
		}
		
		// value
		if (amount > 0) {
			// The source rectangle starts at x 33, beside the background region. The fill sits at
			// the bottom of a 32-pixel column that begins 4 pixels down, so only its top edge
			// moves as the amount changes.
			g.drawImage(SoundBank.getCueSlot22(),
					x, y+4+(32-amount),
					15, amount,
					33, (32-amount)+4,
					15, amount,
					color);
		}
			
		// bottom part of the bar
		g.drawImage(SoundBank.getCueSlot22(),
				x, y+36,
				15, 7,
				33, 36,
				15, 7,
				color);
	}

	/**
	 * Nothing is held between draws; the image is fetched from SoundBank on every draw.
	 */
	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}
	
}
