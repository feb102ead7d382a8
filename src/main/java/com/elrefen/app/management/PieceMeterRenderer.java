/*
 * Draws a meter bar from a single image, sized to that image, with a caption on a dark backing. In
 * highlighted mode, value is a signed change, and its sign and size choose the tint. Otherwise the
 * bar is white and grows with MathUtil.isqrt of value. The filled part is tinted and the rest is
 * drawn black.
 */
package com.elrefen.app.management;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.capture.TimedMedia;

/**
 * Renders a horizontal meter with a caption.
 */
final class PieceMeterRenderer extends BaseLayout {
	
	/**
	 * Switches draw between the signed, tinted mode and the plain white mode.
	 */
	boolean highlighted;
	String text;
	int value;
	
	@Override
	public int getPreferredWidth() {
		return SoundBank.getCueSlot23().getWidth();
	}

	@Override
	public int getColumnWidth(int maximum) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return SoundBank.getCueSlot23().getHeight();
	}

	@Override
	public int getRowHeight(int maximum) {
		return getPreferredHeight();
	}

	@Override
	public void draw(TimedMedia media) {
		int v = value;
		// determine color
		int color = 0;
		if (highlighted) {
			// Tints: 0 gives 0xFF00A000, above 0 gives 0xFF00FF00, below -25 gives 0xFFFF0000, and
			// from -25 to -1 gives 0xFFAA0000.
			color = (v == 0) ? 0xFF00A000 : (v > 0 ? 0xFF00FF00 : (v < -25 ? 0xFFFF0000 : 0xFFAA0000));
			v += 100;
		} else {
			color = 0xFFFFFFFF;
		}
		int width = SoundBank.getCueSlot23().getWidth();
		int height = SoundBank.getCueSlot23().getHeight();
		int fill = 0;
		if (highlighted) {
			v += 10;
			// Value is offset by 110 before scaling. For example, 0 gives 110/20*6 = 30 px and -25
			// gives 85/20*6 = 24 px.
			fill = (v / 20) * 6;
		} else {
			// For example, if isqrt returns 10, fill is (10*4/10)*6 = 24 px.
			fill = (MathUtil.isqrt(v) * 4 / 10) * 6;
		}
		// filled part
		if (fill > width) fill = width;
		// Filling is capped at the image width so the second draw never gets a negative width from
		// an oversized value.
		media.drawImage(SoundBank.getCueSlot23(), 0.0f, 1.0f, fill, height, 0.0f, 0.0f, fill, height, color);
		// unfilled part
		media.drawImage(SoundBank.getCueSlot23(), fill, 1.0f, width - fill, height, fill, 0.0f, width - fill, height, 0xFF000000);
		// caption
		int gap = 2;
		// draw panel behind caption
		int tw = SoundBank.getFont().getTextWidth(text);
		// The backing rectangle spans the caption's text width plus the gap and is inset
		// vertically by twice the gap.
		media.fillRect(gap, 3.0f, tw + gap, height - 2 * gap, 0xC0000000);
		// draw caption
		SoundBank.getFont().drawText(media, text, 0xFFF0F0F0, Alignment.POPULAR, Alignment.POPULAR, gap + 1, gap + 1, tw, height);
	}
	
}
