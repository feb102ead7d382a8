/*
 * Takes a loaded bitmap for a MovingSprite, crops it to its used area and stores it as the
 * sprite's base image, together with base X and Y offsets read from the cropped view. It then asks
 * the owning ModuleConfigParser to finish if nothing else is pending. Failures are passed to the
 * owner unchanged.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.MovingSprite;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.a.task.TaskException;

class UnitImageCallback implements Callback {
    final ModuleConfigParser owner;
    final MovingSprite target;

    UnitImageCallback(final ModuleConfigParser owner, final MovingSprite target) {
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
        // trim can return null, and in that case the whole bitmap is used.
        final BitmapView view = input.trim();

        // create proper icon
        target.setBaseImage(Pict.fromBitmap(view != null ? view : input, PictFormat.INT_SMOOTH));
        // X comes from findLeft and Y from findRight on the view. Both are 0 when trim returned no
        // view.
        target.setBaseX(view != null ? view.findLeft() : 0);
        target.setBaseY(view != null ? view.findRight() : 0);

        // icon loaded > continue
        owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException error) {
        // The error object is forwarded as it is through failWith.
        owner.failWith(error);
    }
}
