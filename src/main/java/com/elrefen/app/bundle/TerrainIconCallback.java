/*
 * Takes a loaded bitmap for a PairedSprite, crops it to its used area and stores it as the
 * sprite's alternate image, converted to a smoothed Pict. It then asks the owning
 * ModuleConfigParser to finish if nothing else is pending. Failures are passed to the owner
 * unchanged.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.PairedSprite;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.a.task.TaskException;

class TerrainIconCallback implements Callback {
    final ModuleConfigParser owner;
    final PairedSprite target;

    TerrainIconCallback(final ModuleConfigParser owner, final PairedSprite target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result) {
        // The result is cast to Bitmap, so the loader must deliver one.
        this.onImageLoaded((Bitmap) result);
    }

    @Override
    public void onProgress(final float progress) {
    }

    public void onImageLoaded(final Bitmap input) {
        // extract used area only
        input.clearTransparent();
        // trim can return null, and in that case the whole bitmap is used instead of a cropped
        // view.
        final BitmapView view = input.trim();

        // create proper icon
        target.setAltImage(Pict.fromBitmap(view != null ? view : input, PictFormat.INT_SMOOTH));

        // icon loaded > continue
        owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException error) {
        // The error object is forwarded as it is through failWith.
        owner.failWith(error);
    }
}
