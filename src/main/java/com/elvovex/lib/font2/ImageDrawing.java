/*
 * Static helpers that test, create and draw into Bitmap images. The pixel-level routines read and
 * write single pixels through getPixel and setPixel, and the shape builders return newly created
 * bitmaps. Text drawing walks a string and copies each glyph cell from a Font. createErrorImage
 * joins a message and an optional formatted stack trace, wraps the result every 32 characters and
 * renders it with Font.DEFAULT onto a black background.
 */
package com.elvovex.lib.font2;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.RadialGradient;
import com.elvovex.lib.boot.log.StackTraces;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.properties.IndexedMap;

/**
 * Performs drawing to images.
 *
 */
public final class ImageDrawing {

    /**
     * Returns false at the first pixel that differs from color. A bitmap with zero width or height
     * has no pixels to check and counts as uniform.
     */
    public static boolean isUniform(Bitmap bitmap, int color) {
        boolean sameColor = false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
                if (color != bitmap.getPixel(x, y)) {
                    return sameColor;
                }
            }
        }
        return true;
    }

    /**
     * Counts how often each color occurs among pixels whose alpha byte is nonzero, so only fully
     * transparent pixels are skipped. Returns the color with the highest count, or 0 if every
     * pixel is fully transparent. Because the comparison is strictly greater, a tie keeps the
     * entry at the lower map index.
     */
    public static int dominantColor(Bitmap bitmap) {
        // find all colors
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Starting capacity guesses about one distinct color per 16 pixels; the +1 keeps it above
        // zero for tiny bitmaps.
        IndexedMap colors = new IndexedMap(width * height / 16 + 1);
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
                int color = bitmap.getPixel(x, y);
                // ignore transparent color
                if ((color & 0xff_00_00_00) != 0) {
                    Integer index = Integer.valueOf(color);
                    if (colors.containsKey(index)) {
                        colors.put(index, Integer.valueOf(((Integer) colors.get(index)).intValue() + 1));
                    } else {
                        colors.put(index, Integer.valueOf(1));
                    }
                }
            }
        }
        // find most used color
        int maxColor = 0;
        int maxCount = 0;
        for (int i=0; i<colors.size(); i++) {
            int count = (Integer) colors.valueAt(i);
            if (count > maxCount) {
                maxColor = (Integer) colors.keyAt(i);
                maxCount = count;
            }
        }
        return maxColor;
    }

    public static Bitmap createCircle(int w, int h, boolean gradient) {
        return createEllipse(w, h, 0xffff_ffff, gradient);
    }

    public static Bitmap createEllipse(int w, int h, int color, boolean gradient) {
        // The integer division runs before the float conversion, so w=5 gives centerX 2.0, not
        // 2.5.
        float centerX = (w / 2);
        float centerY = (h / 2);
        Bitmap bitmap = Bitmap.create(w, h);
        if (gradient) {
            // Compares the halved sizes, so w=4 with h=5 passes here, since both halve to 2.
            if (centerX != centerY) {
                throw new RuntimeException("Gradient filled ellipses where w=/=h are currently not supported.");
            }
            // Fades from color at the center to the same RGB with alpha 0 at radius centerX.
            bitmap.fillRect(0, 0, w, h, new RadialGradient(centerX, centerX, centerX, color, color & 0x00ff_ffff));
        } else {
            for (int y=0; y<h; y++) {
                float dy = y - centerY;
                for (int x=0; x<w; x++) {
                    float dx = x - centerX;
                    // Normalized ellipse equation: a pixel is filled when (dx/cx)^2 + (dy/cy)^2 is
                    // at most 1, measured from the integer-halved center.
                    float distance = MathUtil.sqrt((dx * dx) / (centerX * centerX) + (dy * dy) / (centerY * centerY));
                    if (distance <= 1.0f) {
                        bitmap.setPixel(x, y, color);
                    }
                }
            }
        }
        return bitmap;
    }

    public static Bitmap createCross(int size) {
        return createCrossColored(size, 0xff_ff_ff_ff);
    }

    public static Bitmap createCrossColored(int size, int color) {
        int centerX = (size / 2);
        int centerY = (size / 2);
        Bitmap cross = Bitmap.create(size, size);
        for (int y=0; y<size; y++) {
            for (int x=0; x<size; x++) {
                // Sets both diagonals plus the middle row and column; for size 5 the middle is
                // index 2, giving an eight-armed star.
                if ((x == y) || (x == size - y - 1) || (x == centerX) || (y == centerY)) {
                    cross.setPixel(x, y, color);
                }
            }
        }
        return cross;
    }

    public static Bitmap createErrorImage(String message, Throwable throwable) {
        String ts = message;
        if (throwable != null) {
            ts += "\n" + StackTraces.format(throwable);
        }
        // replace all newline characters
        ts = ts.replace("\n", " -- ");

        // create image with text
        Font font = Font.DEFAULT;
        // Fixed at 32 character cells per line, each cell plus one pixel of spacing; with the
        // default 3x5 font this is 128 pixels.
        int width = (font.getCellWidth() + 1) * 32;
        // Row count is capped by counting at most 512 characters. For example, a 100-character
        // text gives 100/32+1 = 4 rows of 6 pixels, so 24 pixels tall.
        int height = (font.getHeight() + 1) * (MathUtil.min(512, ts.length()) / 32 + 1);

        // create wrapped multiline string
        StringBuilder multiline = new StringBuilder(ts.length() + 32);
        for (int i=0; i<ts.length(); i++) {
            multiline.append(ts.charAt(i));
            // Inserts a break after every 32nd character, matching the 32-cell width used above.
            if ((i % 32) == 31) {
                multiline.append('\n');
            }
        }

        // render!
        return renderText(multiline.toString(), width, height, font);
    }

    public static Bitmap renderText(String text, int width, int height, Font font) {
        Bitmap result = Bitmap.createFilled(width, height, 0xff_00_00_00);
        drawText(result, font, text, 0, 0);
        return result;
    }

    /**
     * Writes every pixel of each glyph cell, including off pixels, so the glyph's background value
     * replaces what was in the bitmap. Each character advances by its width plus one pixel, and a
     * newline drops by the font height plus one and returns to the starting x.
     */
    public static void drawText(Bitmap bitmap, Font font, String text, int x, int y) {
        if (text != null) {
            int textX = x;
            for (int i=0; i<text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\n') {
                    // next row
                    y = y + font.getHeight() + 1;
                    textX = x;
                } else {
                    // next column
                    for (int fontY=0; fontY<font.getHeight(); fontY++) {
                        for (int fontX=0; fontX<font.getCharWidth(c); fontX++) {
                            bitmap.setPixel(textX + fontX, y + fontY, font.getPixel(c, fontX, fontY));
                        }
                    }
                    textX = textX + font.getCharWidth(c) + 1;
                }
            }
        }
    }

    /**
     * Antialiases the edge of a circle that is already drawn by lowering alpha on the pixels just
     * outside its radius. It scans the whole bitmap, not only the given box, and leaves pixels
     * inside the radius alone.
     */
    public static void drawSmoothCircle(Bitmap bitmap, int startX, int startY, int sizeX, int sizeY) {
        if (sizeX != sizeY) {
            throw new RuntimeException("Needs implementation for when w =/= h!");
        }

        // Uses pixel-center coordinates; size 10 at offset 0 gives center 4.5 and radius 4.5.
        float centerX = startX + sizeX / 2.0f - 0.5f;
        float centerY = startY + sizeY / 2.0f - 0.5f;
        float r = sizeX / 2.0f - 0.5f;

        // check all pixels within the bounds
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
                float dx = centerX - x;
                float dy = centerY - y;
                float dist = MathUtil.sqrt(dx * dx + dy * dy);

                float alpha = dist - r;
                if (alpha > 0.0f) {
                    // A pixel 0.25 beyond the radius gets alpha 0.75, which rounds to 191. A pixel
                    // one or more units outside gets 0.
                    alpha = alpha >= 1.0f ? 0.0f : 1.0f - alpha;
                    // The byte cast keeps only the low 8 bits, so alpha values above 127 are
                    // stored as negative bytes.
                    bitmap.setAlpha(x, y, (byte)MathUtil.roundHalfUp(alpha * 255.0f));
                }
            }
        }
        bitmap.clearTransparent();
    }

}
