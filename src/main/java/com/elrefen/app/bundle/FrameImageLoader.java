/*
 * Turns a loaded bitmap into an extra frame of a UnitSprite. Transparent pixels are cleared first.
 * The picture and the delay given at construction are then stored on the sprite, and the owner's
 * finishIfDone is called. Errors go to ModuleConfigParser.failWith.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elrefen.app.economy.structures.UnitSprite;

class FrameImageLoader implements Callback {

    private final UnitSprite canvas;
    private final int delay;

    private final ModuleConfigParser owner;

    FrameImageLoader(final ModuleConfigParser owner, final UnitSprite canvas, final int delay) {
        this.owner = owner;
        this.canvas = canvas;
        this.delay = delay;
    }

    @Override
    public void onSuccess(final Object value) {
        this.applyFrame((Bitmap) value);
    }

    @Override
    public void onProgress(final float rate) {
    }

    public void applyFrame(final Bitmap image) {
        // clearTransparent runs before the conversion, so the stored picture is built from the
        // cleaned pixels.
        image.clearTransparent();
        this.canvas.setExtraImage(Pict.fromBitmap(image, PictFormat.INT_SMOOTH));
        this.canvas.setExtraValue(this.delay);
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
