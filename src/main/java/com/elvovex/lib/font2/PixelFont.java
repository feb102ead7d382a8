/*
 * Built-in 3x5 bitmap font for the first 128 character codes. Glyphs live in one byte table with
 * three column bytes per character, and each byte holds one bit per row. getPixel maps a set bit
 * to opaque white and a clear bit to fully transparent. Every character uses the same cell width,
 * so layout code such as ImageDrawing.drawText advances by the same amount for any char.
 */
package com.elvovex.lib.font2;

/**
 * Implements a fixed-width font. That is, all chars are laid out in a virtual grid
 * of same dimensions (cell width x height).
 *
 */
public final class PixelFont implements Font {

    // three column bytes per ASCII char, one bit per row
    private final static byte[] GLYPH_BITS = {
        63, 33, 63, 18, 8, 18, 10, 16, 10, 14, 28, 14, 12, 30, 12, 20, 26, 20, 22, 31, 22,
        30, 19, 30, 30, 27, 30, 30, 31, 30, 63, 33, 63, 58, 47, 58, 23, 61, 23, 63, 33, 63, 24, 31, 2, 4, 10, 4, 31,
        14, 4, 4, 14, 31, 10, 31, 10, 14, 14, 31, 4, 17, 14, 46, 37, 46, 47, 42, 46, 38, 41, 41, 2, 31, 2, 8, 31, 8,
        21, 14, 4, 4, 14, 21, 14, 21, 21, 27, 21, 27, 4, 6, 4, 4, 12, 4, 0, 0, 0, 0, 23, 0, 3, 0, 3, 31, 10, 31, 22,
        55, 26, 25, 4, 19, 10, 21, 58, 0, 3, 0, 0, 14, 17, 17, 14, 0, 10, 4, 10, 4, 14, 4, 0, 48, 0, 4, 4, 4, 0, 16,
        0, 24, 4, 3, 31, 17, 31, 18, 31, 16, 29, 21, 23, 17, 21, 31, 7, 4, 31, 23, 21, 29, 31, 21, 29, 1, 1, 31, 31,
        21, 31, 23, 21, 31, 0, 10, 0, 0, 50, 0, 4, 10, 17, 10, 10, 10, 17, 10, 4, 1, 21, 2, 14, 17, 23, 30, 5, 30,
        31, 21, 10, 14, 17, 10, 31, 17, 14, 31, 21, 17, 31, 5, 1, 14, 17, 29, 31, 4, 31, 17, 31, 17, 8, 16, 15, 31,
        4, 27, 31, 16, 16, 31, 6, 31, 30, 4, 15, 14, 17, 14, 31, 9, 6, 14, 17, 46, 31, 5, 26, 18, 21, 9, 1, 31, 1,
        31, 16, 31, 15, 24, 15, 31, 12, 31, 27, 4, 27, 3, 28, 3, 25, 21, 19, 0, 31, 17, 3, 4, 24, 17, 31, 0, 2, 1,
        2, 32, 32, 32, 0, 1, 2, 12, 18, 30, 31, 18, 12, 12, 18, 18, 12, 18, 31, 12, 26, 20, 4, 30, 5, 36, 42, 30,
        31, 2, 28, 20, 29, 16, 32, 32, 29, 31, 8, 20, 17, 31, 16, 30, 4, 30, 30, 2, 28, 12, 18, 12, 62, 10, 4, 12,
        18, 62, 30, 4, 2, 20, 22, 10, 2, 15, 18, 14, 16, 30, 14, 16, 14, 30, 8, 30, 18, 12, 18, 38, 40, 30, 50, 42,
        38, 4, 30, 33, 0, 31, 0, 33, 30, 4, 1, 2, 1, 63, 33, 63
    };

    /**
     * Package-private; the shared instance is Font.DEFAULT.
     */
    PixelFont() {
    }

    @Override
    public int getPixel(char c, int x, int y) {
        // Codes outside 0..127 and coordinates outside the 3x5 cell read as transparent instead of
        // indexing past the table.
        if (c >= 0 && c < 128 && x >= 0 && x < 3 && y >= 0 && y < 5) {
            // The column byte is found at index c*3+x, and row y is bit y. For example, a byte of
            // 21 (binary 10101) gives (21 >>> 2) & 1 = 1 at y=2, so that pixel is opaque white.
            return (GLYPH_BITS[c * 3 + x] >>> y & 1) != 0 ? 0xffffffff : 0x00000000;
        } else {
            return 0x00000000;
        }
    }

    @Override
    public int getCharWidth(char c) {
        // Fixed width: returns the cell width whatever the character.
        return getCellWidth();
    }

    @Override
    public int getCellWidth() {
        return 3;
    }

    @Override
    public int getHeight() {
        return 5;
    }

}
