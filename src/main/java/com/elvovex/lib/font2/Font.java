package com.elvovex.lib.font2;

/**
 * The Font interface defines a bitmap font.
 *
 */
public interface Font {

    /// the default bitmap font to be used throughout the system. This default font is built-in.
    public final static Font DEFAULT = new PixelFont();

    /**
     * Width of the fixed cell every glyph occupies, in pixels.
     */
    int getCellWidth();

    int getCharWidth(char c);

    /**
     * Returns the glyph's pixel color at column x and row y inside the cell.
     */
    int getPixel(char c, int x, int y);

    int getHeight();

}
