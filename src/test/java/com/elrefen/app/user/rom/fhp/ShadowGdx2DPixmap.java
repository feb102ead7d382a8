/*
 * Decodes image bytes with the JDK's ImageIO into RGBA8888 pixels and makes blank pixmaps. load
 * asks newPixmap to fill the header array and allocate a direct big-endian buffer, then writes the
 * decoded image into it row by row.
 */
package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for libGDX's native image decoder (gdx2d in libgdx.so, which the JVM that runs
 * the tests lacks): decodes with the JDK's ImageIO into RGBA8888 pixels, and makes blank pixmaps.
 */
@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {

    @Implementation
    protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
            // ImageIO.read gives null when no reader recognises the bytes; that null is passed
            // back as the failed load.
            if (image == null) return null;
            ByteBuffer pixels = newPixmap(nativeData, image.getWidth(), image.getHeight(), Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int argb = image.getRGB(x, y);
                    // Rotates ARGB left by 8 bits into RGBA: 0x80FF0000 becomes 0xFF000080,
                    // written big-endian as R, G, B, A bytes.
                    pixels.putInt((argb << 8) | (argb >>> 24));
                }
            }
            // Resets the position to 0 after the writes, so the caller reads the pixels from the
            // start.
            pixels.flip();
            return pixels;
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
        // The header gets slot 0 set to 1, then width, height and format.
        nativeData[0] = 1;
        nativeData[1] = width;
        nativeData[2] = height;
        nativeData[3] = format;
        // Bytes per pixel: alpha 1, RGB888 3, RGBA8888 4, any other format 2.
        int bytes = format == Gdx2DPixmap.GDX2D_FORMAT_ALPHA ? 1 : format == Gdx2DPixmap.GDX2D_FORMAT_RGB888 ? 3 : format == Gdx2DPixmap.GDX2D_FORMAT_RGBA8888 ? 4 : 2;
        return ByteBuffer.allocateDirect(width * height * bytes).order(ByteOrder.BIG_ENDIAN);
    }
}
