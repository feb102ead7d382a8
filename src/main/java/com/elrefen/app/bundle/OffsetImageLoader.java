/*
 * Turns a loaded bitmap into the trimmed base image of a UnitSprite. Transparent pixels are
 * cleared and the bitmap is trimmed, and the trim position is added to the configured offsets. The
 * sprite's base X, Y and image are then set before the owner's finishIfDone. Errors go to
 * ModuleConfigParser.failWith.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elrefen.app.economy.structures.UnitSprite;

class OffsetImageLoader implements Callback {

    private final int offsetX;
    private final int offsetY;
    private final UnitSprite canvas;

    private final ModuleConfigParser owner;

    OffsetImageLoader(final ModuleConfigParser owner, final int offsetX, final int offsetY, final UnitSprite canvas) {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.canvas = canvas;
    }

    @Override
    public void onSuccess(final Object result) {
        this.applyOffsetImage((Bitmap) result);
    }

    @Override
    public void onProgress(final float level) {
    }

    public void applyOffsetImage(final Bitmap orig) {
        int adjustX = this.offsetX;
        int adjustY = this.offsetY;
        Bitmap bitmap = orig;
        bitmap.clearTransparent();
        // When trim returns null, the whole bitmap is kept and the offsets stay as configured.
        BitmapView trimmed = bitmap.trim();
        if (trimmed != null) {
            bitmap = trimmed;
            // findLeft is added to X and findRight to Y; for offsets 4 and 6 and results 10 and 3,
            // the base position becomes 14 and 9.
            adjustX += trimmed.findLeft();
            adjustY += trimmed.findRight();
        }
        this.canvas.setBaseX(adjustX);
        this.canvas.setBaseY(adjustY);
        this.canvas.setBaseImage(Pict.fromBitmap(bitmap, PictFormat.INT_SMOOTH));
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
