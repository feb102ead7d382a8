/*
 * Decorates a delegate layout with a single TextStyle whose type selects one of seven handled
 * effects. The character and text width measures grow by the horizontal style offset, and the
 * height measures grow by the vertical one. drawText paints extra passes in the style colour and
 * then a final pass of the real text in the caller's colour. hitTest and measureBounds move the
 * probe point and the bounds offsets by the style offsets. Most methods switch on style.getType()
 * on each call, and types outside the seven are logged through Log2 and measured as the plain
 * delegate.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.markup.DecoratedText;

/**
 * A text layout supporting styled text for another text layout.
 */
public class StyledTextLayout extends DelegatingTextLayout {

	/** the text style */
	private TextStyle style;
	
	public StyledTextLayout(TextLayout delegate, TextStyle style) {
		super(delegate);
		
		// store style
		this.style = style;
	}	

	/**
	 * The extra width follows the horizontal span of the passes that drawText adds. SHADOW uses
	 * the absolute offset because a negative offset still widens the run. OUTLINE and GLOW add
	 * twice the offset since their passes reach 2 * offsetX. EMBOSS and ENGRAVE shift only
	 * vertically, so width is unchanged. With offsetX 2, a 10-pixel glyph measures 14 under
	 * OUTLINE.
	 */
	@Override
	public int getCharWidth(int chr) {
		int width;
		switch (style.getType()) {
		case PLAIN:
			width = delegate.getCharWidth(chr);
			break;
		case SHADOW:
			width = delegate.getCharWidth(chr) + MathUtil.absInt(style.getOffsetX());
			break;
		case BOLD:
			width = delegate.getCharWidth(chr) + style.getOffsetX();
			break;
		case OUTLINE:
			width = delegate.getCharWidth(chr) + 2 * style.getOffsetX();
			break;
		case EMBOSS:
			width = delegate.getCharWidth(chr);
			break;
		case ENGRAVE:
			width = delegate.getCharWidth(chr);
			break;
		case GLOW:
			width = delegate.getCharWidth(chr) + 2 * style.getOffsetX(); 
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			width = delegate.getCharWidth(chr);
			break;
		}
		return width;
	}
	
	/**
	 * The same per-style extra as getCharWidth is added once to the whole run, not per character.
	 * A styled text is therefore wider than its plain form by one fixed amount regardless of its
	 * length.
	 */
	@Override
	public int getTextWidth(CharSequence text) {
		int width;
		switch (style.getType()) {
		case PLAIN:
			width = delegate.getTextWidth(text);
			break;
		case SHADOW:
			width = delegate.getTextWidth(text) + MathUtil.absInt(style.getOffsetX());
			break;
		case BOLD:
			width = delegate.getTextWidth(text) + style.getOffsetX();
			break;
		case OUTLINE:
			width = delegate.getTextWidth(text) + 2 * style.getOffsetX();
			break;
		case EMBOSS:
			width = delegate.getTextWidth(text);
			break;
		case ENGRAVE:
			width = delegate.getTextWidth(text);
			break;
		case GLOW:
			width = delegate.getTextWidth(text) + 2 * style.getOffsetX(); 
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			width = delegate.getTextWidth(text);
			break;
		}
		return width;
	}
	
	/**
	 * The range gets the same single extra as getTextWidth. AbstractTextLayout.findIndexAt calls
	 * this method in its binary search, so the extra also enters that comparison, even for an
	 * empty range.
	 */
	@Override
	public int getRangeWidth(CharSequence seq, int start, int end) {
		int width;
		switch (style.getType()) {
		case PLAIN:
			width = delegate.getRangeWidth(seq, start, end);
			break;
		case SHADOW:
			width = delegate.getRangeWidth(seq, start, end) + MathUtil.absInt(style.getOffsetX());
			break;
		case BOLD:
			width = delegate.getRangeWidth(seq, start, end) + style.getOffsetX();
			break;
		case OUTLINE:
			width = delegate.getRangeWidth(seq, start, end) + 2 * style.getOffsetX();
			break;
		case EMBOSS:
			width = delegate.getRangeWidth(seq, start, end);
			break;
		case ENGRAVE:
			width = delegate.getRangeWidth(seq, start, end);
			break;
		case GLOW:
			width = delegate.getRangeWidth(seq, start, end) + 2 * style.getOffsetX(); 
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			width = delegate.getRangeWidth(seq, start, end);
			break;
		}
		return width;
	}

	/**
	 * The index is passed to the delegate unchanged, unlike in the scaled layout. Only the
	 * returned width receives the style extra.
	 */
	@Override
	public int getPrefixWidth(CharSequence text, int len) {
		int width;
		switch (style.getType()) {
		case PLAIN:
			width = delegate.getPrefixWidth(text, len);
			break;
		case SHADOW:
			width = delegate.getPrefixWidth(text, len) + MathUtil.absInt(style.getOffsetX());
			break;
		case BOLD:
			width = delegate.getPrefixWidth(text, len) + style.getOffsetX();
			break;
		case OUTLINE:
			width = delegate.getPrefixWidth(text, len) + 2 * style.getOffsetX();
			break;
		case EMBOSS:
			width = delegate.getPrefixWidth(text, len);
			break;
		case ENGRAVE:
			width = delegate.getPrefixWidth(text, len);
			break;
		case GLOW:
			width = delegate.getPrefixWidth(text, len) + 2 * style.getOffsetX(); 
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			width = delegate.getPrefixWidth(text, len);
			break;
		}
		return width;
	}
	
	@Override
	public int getWidth() {
		int width;
		switch (style.getType()) {
		case PLAIN:
			width = delegate.getWidth();
			break;
		case SHADOW:
			width = delegate.getWidth() + MathUtil.absInt(style.getOffsetY()); 
			break;
		case BOLD:
			width = delegate.getWidth() + style.getOffsetY();
			break;
		case OUTLINE:
			width = delegate.getWidth() + 2 * style.getOffsetY(); // NOTE: offset on each side
			break;
		case EMBOSS:
			width = delegate.getWidth() + MathUtil.absInt(style.getOffsetY());
			break;
		case ENGRAVE:
			width = delegate.getWidth() + MathUtil.absInt(style.getOffsetY());
			break;
		case GLOW:
			width = delegate.getWidth() + 2 * style.getOffsetY();
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			width = delegate.getWidth();
			break;
		}
		return width;
	}
	
	/**
	 * Heights use the vertical offset by the same rules that widths use for the horizontal one.
	 * SHADOW, EMBOSS and ENGRAVE add its absolute value, and OUTLINE and GLOW add twice the offset
	 * because their passes reach 2 * offsetY. With offsetY -2, a 12-pixel line measures 14 under
	 * EMBOSS.
	 */
	@Override
	public int getTextHeight(CharSequence text) {
		int height;
		switch (style.getType()) {
		case PLAIN:
			height = delegate.getTextHeight(text);
			break;
		case SHADOW:
			height = delegate.getTextHeight(text) + MathUtil.absInt(style.getOffsetY()); 
			break;
		case BOLD:
			height = delegate.getTextHeight(text) + style.getOffsetY();
			break;
		case OUTLINE:
			height = delegate.getTextHeight(text) + 2 * style.getOffsetY(); // NOTE: offset on each side
			break;
		case EMBOSS:
			height = delegate.getTextHeight(text) + MathUtil.absInt(style.getOffsetY());
			break;
		case ENGRAVE:
			height = delegate.getTextHeight(text) + MathUtil.absInt(style.getOffsetY());
			break;
		case GLOW:
			height = delegate.getTextHeight(text) + 2 * style.getOffsetY();
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			height = delegate.getTextHeight(text);
			break;
		}
		return height;
	}
	
	@Override
	public int getPrefixHeight(CharSequence text, int index) {
		int height;
		switch (style.getType()) {
		case PLAIN:
			height = delegate.getPrefixHeight(text, index);
			break;
		case SHADOW:
			height = delegate.getPrefixHeight(text, index) + MathUtil.absInt(style.getOffsetY()); 
			break;
		case BOLD:
			height = delegate.getPrefixHeight(text, index) + style.getOffsetY();
			break;
		case OUTLINE:
			height = delegate.getPrefixHeight(text, index) + 2 * style.getOffsetY(); // NOTE: offset on each side
			break;
		case EMBOSS:
			height = delegate.getPrefixHeight(text, index) + MathUtil.absInt(style.getOffsetY());
			break;
		case ENGRAVE:
			height = delegate.getPrefixHeight(text, index) + MathUtil.absInt(style.getOffsetY());
			break;
		case GLOW:
			height = delegate.getPrefixHeight(text, index) + 2 * style.getOffsetY();
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			height = delegate.getPrefixHeight(text, index);
			break;
		}
		return height;
	}

	@Override
	public boolean isWrapChar(char c) {
		return delegate.isWrapChar(c);
	}
	
	@Override
	public int hitTest(int x, int y, CharSequence text, Alignment alignX, Alignment alignY, int wrapWidth, int wrapHeight) {
		// fix bounds for hit testing
		switch (style.getType()) {
		case PLAIN:
			break;
		case SHADOW:
			// drawText moves the main text right or down when a shadow offset is negative, and the
			// same shift is applied to the probe point here. A positive offset leaves the point
			// unchanged.
			if (style.getOffsetX() < 0) x -= style.getOffsetX();
			if (style.getOffsetY() < 0) y -= style.getOffsetY();
			break;
		case BOLD:
			// BOLD, OUTLINE and GLOW draw their main text pass at x + offsetX, y + offsetY, and
			// here the point is moved by that same offset.
			x += style.getOffsetX();
			y += style.getOffsetY();
			break;
		case OUTLINE:
			x += style.getOffsetX();
			y += style.getOffsetY();
			break;
		case EMBOSS:
			x += style.getOffsetX();
			y += style.getOffsetY();
			break;
		case ENGRAVE:
			x += style.getOffsetX();
			y += style.getOffsetY();
			break;
		case GLOW:
			x += style.getOffsetX();
			y += style.getOffsetY();
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			break;
		}
		
		// do hit test
		return delegate.hitTest(x, y, text, alignX, alignY, wrapWidth, wrapHeight);
	}	
	
	/**
	 * The delegate fills bounds first. The style then only shifts offsetX and offsetY, leaving
	 * height as the delegate set it.
	 */
	@Override
	public void measureBounds(TextBounds bounds, int width, CharSequence sequence, Alignment alignX, Alignment alignY, int wrapWidth, int wrapHeight) {
		// measure bounds (base)
		delegate.measureBounds(bounds, width, sequence, alignX, alignY, wrapWidth, wrapHeight);
		
		// transform bounds as needed
		switch (style.getType()) {
		case PLAIN:
			break;
		case SHADOW: 
			int shadowOffsetX = style.getOffsetX();
			int shadowOffsetY = style.getOffsetY();
			// This is the same negative-offset shift that drawText and hitTest apply. A shadow
			// lying left of or above the text therefore moves the reported offsets by the absolute
			// offset.
			if (shadowOffsetX < 0) bounds.offsetX -= shadowOffsetX;
			if (shadowOffsetY < 0) bounds.offsetY -= shadowOffsetY;
			break;
		case BOLD:
			bounds.offsetX += style.getOffsetX();
			bounds.offsetY += style.getOffsetY();
			break;
		case OUTLINE:
			bounds.offsetX += style.getOffsetX();
			bounds.offsetY += style.getOffsetY();
			break;
		case EMBOSS:
			bounds.offsetX += style.getOffsetX();
			bounds.offsetY += style.getOffsetY();
			break;
		case ENGRAVE:
			bounds.offsetX += style.getOffsetX();
			bounds.offsetY += style.getOffsetY();
			break;
		case GLOW:
			bounds.offsetX += style.getOffsetX();
			bounds.offsetY += style.getOffsetY();
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			break;
		}
	}
	
	@Override
	public void drawText(Graphics2 g2, CharSequence text, int argb, Alignment alignX, Alignment alignY, int x, int y, int wrapWidth, int wrapHeight) {
		// A DecoratedText is flattened with toString for the decoration passes, so those passes
		// receive plain characters. In the styled cases only the last pass, drawn in argb,
		// receives the original text.
		final CharSequence cs;
		if (text instanceof DecoratedText) {
			// plain string copy of the decorated text, used for the extra passes
			cs = text.toString();
		} else {
			cs = text;
		}
		
		// draw the decorated text
		switch (style.getType()) {
		case PLAIN:
			delegate.drawText(g2, text, argb, alignX, alignY, x, y, wrapWidth, wrapHeight);
			break;
		case SHADOW:
			int shadowOffsetX = style.getOffsetX();
			int shadowOffsetY = style.getOffsetY();
			// With offsetX -3, x moves right by 3, so the shadow lands at the caller's x and the
			// text at x + 3. A positive offset leaves x alone.
			if (shadowOffsetX < 0) x -= shadowOffsetX;
			if (shadowOffsetY < 0) y -= shadowOffsetY;
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + shadowOffsetX, y + shadowOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, text, argb, alignX, alignY, x, y, wrapWidth, wrapHeight);			
			break;
		case BOLD:
			int boldOffsetX = style.getOffsetX();
			int boldOffsetY = style.getOffsetY();
			// The alpha byte is multiplied by 255 and divided by 255, so it comes out unchanged:
			// 0x80FF0000 yields 0x80FF0000. The bold passes therefore use the caller's colour.
			int boldArgb = (((~0xffffff & argb) >>> 24) * 255 / 255 & 0xff) << 24 | 0xffffff & argb; // NOTE: optional: make this semi-transparent        
			// Four copies at the corners of an offset square thicken the glyphs, and then the main
			// text is drawn on top at the far corner. With offset 1 the copies sit at (0,0),
			// (1,0), (1,1) and (0,1), and the text at (1,1).
			delegate.drawText(g2, cs, boldArgb, alignX, alignY, x, y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, boldArgb, alignX, alignY, x + boldOffsetX, y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, boldArgb, alignX, alignY, x + boldOffsetX, y + boldOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, boldArgb, alignX, alignY, x, y + boldOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, text, argb, alignX, alignY, x + boldOffsetX, y + boldOffsetY, wrapWidth, wrapHeight);
			break;
		case OUTLINE:
			int outlineOffsetX = style.getOffsetX();
			int outlineOffsetY = style.getOffsetY();
			int outlineDoubleOffsetX = 2 * outlineOffsetX;
			int outlineDoubleOffsetY = 2 * outlineOffsetY;
			// Eight passes in the style colour fill a 3-by-3 grid with step offset, leaving out
			// only the centre, where the main text is drawn last. With offset 1 the text sits at
			// (1,1) and the outline covers every neighbour from (0,0) to (2,2).
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x , y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x, y + outlineOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x, y + outlineDoubleOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + outlineOffsetX, y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + outlineOffsetX, y + outlineDoubleOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + outlineDoubleOffsetX, y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + outlineDoubleOffsetX, y + outlineOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + outlineDoubleOffsetX, y + outlineDoubleOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, text, argb, alignX, alignY, x + outlineOffsetX, y + outlineOffsetY, wrapWidth, wrapHeight);
			break;
		case EMBOSS:
			int embossOffsetY = style.getOffsetY();
			// EMBOSS and ENGRAVE draw one style-coloured copy shifted vertically by offsetY, then
			// the main text unshifted over it. The sign of offsetY decides on which side the copy
			// appears.
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x, y + embossOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, text, argb, alignX, alignY, x, y, wrapWidth, wrapHeight);
			break;
		case ENGRAVE:
			int engraveOffsetY = style.getOffsetY();
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x, y + engraveOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, text, argb, alignX, alignY, x, y, wrapWidth, wrapHeight);
			break;
		case GLOW:
			int glowOffsetX = style.getOffsetX();
			int glowOffsetY = style.getOffsetY();
			int glowDoubleOffsetX = 2 * glowOffsetX;
			int glowDoubleOffsetY = 2 * glowOffsetY;
			// The halves use integer division. For offset 4 the double is 8, the half 2 and the
			// extended 6. Four passes go to the corners (0,0) to (8,8) and four to (2,2) to (6,6),
			// with the main text centred at (4,4). An odd offset such as 3 gives half 1 and
			// extended 5.
			int glowHalfOffsetX = glowOffsetX / 2;
			int glowHalfOffsetY = glowOffsetY / 2;
			int glowExtendedOffsetX = glowDoubleOffsetX - glowHalfOffsetX;
			int glowExtendedOffsetY = glowDoubleOffsetY - glowHalfOffsetY;
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x, y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x, y + glowDoubleOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + glowDoubleOffsetX, y, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + glowDoubleOffsetX, y + glowDoubleOffsetY, wrapWidth, wrapHeight);			
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + glowHalfOffsetX, 	y + glowHalfOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + glowHalfOffsetX, y + glowExtendedOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + glowExtendedOffsetX, y + glowHalfOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, cs, style.getColor(), alignX, alignY, x + glowExtendedOffsetX, y + glowExtendedOffsetY, wrapWidth, wrapHeight);
			delegate.drawText(g2, text, argb, alignX, alignY, x + glowOffsetX, y + glowOffsetY, wrapWidth, wrapHeight);
			break;
		default:
			Log2.error("Style not implemented: " + style.getType());
			break;
		}
	}

}
