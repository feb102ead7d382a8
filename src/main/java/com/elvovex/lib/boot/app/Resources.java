package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.handle.Data;

/**
 * This is the entry point for more low level service access.
 */
public final class Resources {

    /**
     * Every call resolves the platform per thread, so results depend on the calling thread's
     * override.
     */
    public String getInfo() {
        return Services.findPlatform().getGraphicsReport();
    }

    public void attach(com.elvovex.lib.boot.graphics.SpriteSheet attachable) { Services.findPlatform().pushAtlas(attachable); }

    /** The named file, as Catalog.get. */
    public com.elvovex.lib.boot.handle.Handle get(String name) { return Services.getCatalog().get(name); }

    /** Same as attach; with null, the images loaded next go into no sheet. */
    public void setSpriteSheet(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { attach(sheet); }

    /** Same as attach: registers the sheet with the platform. */
    public void addSheet(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { attach(sheet); }

    /** Same as detach. */
    public void removeSheet(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { detach(sheet); }

    /** Same as createImage(String, int, int): a new sheet of the given name and size. */
    public com.elvovex.lib.boot.graphics.SpriteSheet createSheet(String name, int width, int height) { return createImage(name, width, height); }

    /** Same as createImage(String, int, int): a new atlas the loaded images can be packed into. */
    public com.elvovex.lib.boot.graphics.SpriteSheet createAtlas(String name, int width, int height) { return createImage(name, width, height); }

    /** Same as createImage(String, int, int, boolean, boolean), arguments in the same order. */
    public com.elvovex.lib.boot.graphics.SpriteSheet createAtlasWithOptions(String name, int width, int height, boolean a, boolean b) { return createImage(name, width, height, a, b); }

    /** Same as attach: the images loaded next are packed into the sheet. */
    public void beginAtlas(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { attach(sheet); }

    /** Ends beginAtlas: the images loaded next go into no sheet. */
    public void endAtlas() { attach(null); }

    /** Same as getInfo. */
    public String getVersion() { return getInfo(); }
    
    /**
     * Delegates to the platform close().
     */
    public void reset() { Services.findPlatform().popAtlas(); }
    /** Makes the sheet the current one, as attach; pop restores the one before. */
    public void push(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { attach(sheet); }
    /** Restores the sheet current before the last push, as reset. */
    public void pop() { reset(); }
    /** Same as push. */
    public void pushSoundBank(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { push(sheet); }
    /** Same as pop. */
    public void popSoundBank() { pop(); }

    /** Same as pushSoundBank: the sheet's sound plays until stop. */
    public void play(com.elvovex.lib.boot.graphics.SpriteSheet sheet) { pushSoundBank(sheet); }

    /** Same as popSoundBank. */
    public void stop() { popSoundBank(); }
    
    public com.elvovex.lib.boot.graphics.SpriteSheet createImage(String text, int x, int y) {
        return Services.findPlatform().createFont(text, x, y);
    }

    /**
     * Arguments go to createStyledFont in the same order; keep call sites matching that order.
     */
    public com.elvovex.lib.boot.graphics.SpriteSheet createImage(String italic, int bold, int x, boolean y, boolean z) {
        return Services.findPlatform().createStyledFont(italic, bold, x, y, z);
    }

    public void detach(com.elvovex.lib.boot.graphics.SpriteSheet attachable) {
        Services.findPlatform().removeAtlas(attachable);
    }

    /**
     * Overload with depth and height goes to createShadow; the five-argument overload goes to
     * createGradient.
     */
    public Shading createShape(float x, float y, int depth, float width, float height, int color) {
        return Services.findPlatform().createShadow(x, y, depth, width, height, color);
    }

    public Shading createShape(float x, float y, float width, int startColor, int endColor) {
        return Services.findPlatform().createGradient(x, y, width, startColor, endColor);
    }

    /** A linear gradient from the first point and color to the second, as createShading. */
    public Shading create(float x1, float y1, int color1, float x2, float y2, int color2) { return createShading(x1, y1, color1, x2, y2, color2); }

    /** Same as the six-argument createShape: a linear gradient from (x1, y1, color1) to (x2, y2, color2). */
    public Shading createShading(float x1, float y1, int color1, float x2, float y2, int color2) {
        return createShape(x1, y1, color1, x2, y2, color2);
    }

    public com.elvovex.lib.boot.graphics.Bitmap createBuffer(byte[] data) { return Services.findPlatform().loadImage(data); }
    
    /**
     * Uses Scalable.DEFAULT_MODE as the scale mode.
     */
    public com.elvovex.lib.boot.graphics.Scalable wrap(com.elvovex.lib.boot.graphics.Bitmap b) {
        return wrap(b, com.elvovex.lib.boot.graphics.Scalable.DEFAULT_MODE);
    }

    /** Same as wrap. */
    public com.elvovex.lib.boot.graphics.Scalable createImage(com.elvovex.lib.boot.graphics.Bitmap b) {
        return wrap(b);
    }

    public com.elvovex.lib.boot.graphics.Scalable wrap(com.elvovex.lib.boot.graphics.Bitmap b, com.elvovex.lib.boot.graphics.ScaleMode mode) {
        return Services.findPlatform().createImage(b, mode);
    }

    public com.elvovex.lib.boot.graphics.Scalable wrap(byte[] data, com.elvovex.lib.boot.graphics.ScaleMode mode) {
        return Services.findPlatform().loadImageData(data, mode);
    }
    
    /**
     * Without a mode this goes to paintComponent, while draw2 and the three-argument draw go to
     * paintIcon with a mode.
     */
    public void draw(com.elvovex.lib.boot.schedule.Callback callback, Data data) { Services.findPlatform().loadBitmapAsync(callback, data); }
    /** Same as draw(callback, data): loads the bitmap behind the data handle for the callback. */
    public void load(com.elvovex.lib.boot.schedule.Callback callback, Data data) { draw(callback, data); }
    /** Same as load: the bitmap behind the location (a file handle). */
    public void loadLocationAsync(com.elvovex.lib.boot.schedule.Callback callback, Data location) { load(callback, location); }
    public void draw2(com.elvovex.lib.boot.schedule.Callback callback, Data data) {
        draw(callback, data, com.elvovex.lib.boot.graphics.Scalable.DEFAULT_MODE);
    }
    public void draw(com.elvovex.lib.boot.schedule.Callback callback, Data data, com.elvovex.lib.boot.graphics.ScaleMode mode) { Services.findPlatform().loadImageAsync(callback, data, mode); }
               
    /**
     * Empty bitmap in the default scale mode.
     */
    public com.elvovex.lib.boot.graphics.ImageSource createBitmap(int width, int height) {
        return createBitmap(width, height, com.elvovex.lib.boot.graphics.Scalable.DEFAULT_MODE);
    }

    /** Same as createBitmap(width, height): an empty image to draw into. */
    public com.elvovex.lib.boot.graphics.ImageSource createImage(int width, int height) {
        return createBitmap(width, height);
    }

    /** Same as createBitmap(width, height, mode). */
    public com.elvovex.lib.boot.graphics.ImageSource createImage(int width, int height, com.elvovex.lib.boot.graphics.ScaleMode mode) {
        return createBitmap(width, height, mode);
    }

    /**
     * Creates an empty bitmap for display.
     */
    public com.elvovex.lib.boot.graphics.ImageSource createBitmap(int width, int height, com.elvovex.lib.boot.graphics.ScaleMode mode) {
        return Services.findPlatform().createSprite(width, height, mode);
    }

    /**
     * Decodes with Scalable.DEFAULT_MODE.
     */
    public ScalableBitmap decode(byte[] data) { return decode(data, com.elvovex.lib.boot.graphics.Scalable.DEFAULT_MODE); }
    public ScalableBitmap decode(byte[] data, com.elvovex.lib.boot.graphics.ScaleMode mode) { return Services.findPlatform().decodeImage(data, mode); }
    
}
