/*
 * Cuts a loaded horizontal strip into tileCount equal-width tiles and stores them, with a centre
 * point for each tile, in an AnimationSet through setAlternate, then calls the owner's
 * finishIfDone. Before the cut, the strip has its transparent pixels cleared and the optional
 * colour filter applied. With a tileStyle, each slice is loaded as an animation and packed.
 * Without one, each slice is trimmed, and the trim position shifts that tile's centre. Errors go
 * to ModuleConfigParser.failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.climate.AnimationSet;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.graphics.animation.AnimationLoader;
import com.elvovex.lib.pict.Film;
import com.elvovex.lib.pict.Interpolation;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;

class SpriteSheetLoader implements Callback {

    private final ColorFilter filter;

    private final int tileCount;

    private final AnimationSet tileSink;

    private final int centerX;

    private final int centerY;

    private final String tileStyle;

    private final ModuleConfigParser owner;

    SpriteSheetLoader(final ModuleConfigParser owner, final ColorFilter filter, final int tileCount, final int centerX, final int centerY, final String tileStyle, final AnimationSet tileSink) {
        this.owner = owner;
        this.filter = filter;
        this.tileCount = tileCount;
        this.centerX = centerX;
        this.centerY = centerY;
        this.tileStyle = tileStyle;
        this.tileSink = tileSink;
    }

    @Override
    public void onSuccess(final Object value) {
        this.renderTiles((Bitmap) value);
    }

    @Override
    public void onProgress(final float rate) {
    }

    public void renderTiles(Bitmap bitmap) {
        bitmap.clearTransparent();
        if (filter != null) {
            filter.filterImage(bitmap);
        }
        // Integer division: a 100-pixel strip with tileCount 3 gives 33-pixel tiles at x 0, 33 and
        // 66, and the last column is never used; a tileCount of 0 throws ArithmeticException here.
        int tileSide = bitmap.getWidth() / tileCount;
        Pict[] tileImages = new Pict[tileCount];
        int[] tileCenterX = new int[tileCount];
        int[] tileCenterY = new int[tileCount];
        for (int index = 0; index < tileCount; index++) {
            Bitmap slice = bitmap.view(index * tileSide, 0, tileSide, bitmap.getHeight());
            tileCenterX[index] = centerX;
            tileCenterY[index] = centerY;
            if (tileStyle != null) {
                Animation animation = AnimationLoader.load(slice, tileStyle);
                Animation packed = animation.pack();
                // A pack result equal to Animation.DEFAULT leaves the tile null; a null pack
                // result falls back to the unpacked animation.
                if (packed == Animation.DEFAULT) {
                    tileImages[index] = null;
                } else {
                    tileImages[index] = Pict.fromSource(Film.fromData(packed == null ? animation : packed, Interpolation.INT_SMOOTH));
                }
            } else {
                BitmapView trimmed = slice.trim();
                // When trim returns null, the tile is null and its centre stays at centerX and
                // centerY.
                if (trimmed == null) {
                    tileImages[index] = null;
                } else {
                    tileImages[index] = Pict.fromBitmap(trimmed, PictFormat.INT_SMOOTH);
                    // findLeft is added to the centre X and findRight to the centre Y, so a centre
                    // of 16 and 24 with results 5 and 2 becomes 21 and 26.
                    tileCenterX[index] += trimmed.findLeft();
                    tileCenterY[index] += trimmed.findRight();
                }
            }
        }
        tileSink.setAlternate(tileImages, tileCenterX, tileCenterY);
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
