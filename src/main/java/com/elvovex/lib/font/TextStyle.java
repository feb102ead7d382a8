/*
 * Builds descriptions of a text effect. Each static factory fills in defaults and hands an effect
 * kind, an x and y offset and a color to the private constructor. Shorter overloads delegate to
 * longer ones, so shadow() ends up as shadow(Integer.MIN_VALUE, 1, 1). No setters exist, and the
 * getters are package-private, so only code in this package reads a style back.
 */
package com.elvovex.lib.font;

/**
 * The style of text for use WITH TEXT chunks.
 *
 */
public final class TextStyle {

	public static TextStyle plain() {
		return new TextStyle(TextEffect.PLAIN, 0, 0, 0);
	}
	
	public static TextStyle shadow() {
		return shadow(Integer.MIN_VALUE);
	}
		
	public static TextStyle shadow(int color) {
		return shadow(color, 1, 1);
	}
	
	public static TextStyle shadow(int color, int offsetX, int offsetY) {
		return new TextStyle(TextEffect.SHADOW, offsetX, offsetY, color);
	}

	public static TextStyle bold() {
		return bold(1);
	}
	
	/**
	 * Bold stores the same offset on both axes and leaves color at 0; bold() gives offsets (1, 1).
	 */
	public static TextStyle bold(int offset) {
		return new TextStyle(TextEffect.BOLD, offset, offset, 0);
	}

	public static TextStyle outline(int color) {
		return outline(color, 1);
	}
	
	public static TextStyle outline(int color, int offset) {
		return new TextStyle(TextEffect.OUTLINE, offset, offset, color);
	}

	public static TextStyle emboss(boolean raised) {
		return emboss(raised, raised ? 0xFFFFFFFF : 0xFF000000);
	}
	
	public static TextStyle emboss(boolean raised, int color) {
		return emboss(raised, color, 1);
	}

	/**
	 * Emboss and engrave put the offset on the y axis only, negated when raised: emboss(true)
	 * yields offsetX 0 and offsetY -1.
	 */
	public static TextStyle emboss(boolean raised, int color, int offset) {
		return new TextStyle(TextEffect.EMBOSS, 0, raised ? -offset : offset, color);
	}
	
	public static TextStyle engrave(boolean raised) {
		// Engrave picks the opposite default color to emboss for the same raised flag.
		return engrave(raised, raised ? 0xFF000000 : 0xFFFFFFFF);
	}
	
	public static TextStyle engrave(boolean raised, int color) {
		return engrave(raised, color, 1);
	}
	
	public static TextStyle engrave(boolean raised, int color, int offset) {
		return new TextStyle(TextEffect.ENGRAVE, 0, raised ? -offset : offset, color);
	}

	public static TextStyle glow() {
		return glow(0x40FFFFFF); 
	}
	
	public static TextStyle glow(int color) {
		return glow(color, 2); 
	}
	
	/**
	 * Glow uses the offset on both axes, 2 unless given.
	 */
	public static TextStyle glow(int color, int offset) {
		return new TextStyle(TextEffect.GLOW, offset, offset, color);
	}
	
	
	//////////////////////////////////////////////////////////////////////////////
	
	
	private TextEffect type;
	private int offsetX;
	private int offsetY;
	private int color;
	
	private TextStyle(TextEffect type, int offsetX, int offsetY, int color) {
		super();
		this.type = type;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.color = color;
	}

	final TextEffect getType() {
		return type;
	}

	final int getOffsetX() {
		return offsetX;
	}

	final int getOffsetY() {
		return offsetY;
	}

	final int getColor() {
		return color;
	}
	
}
