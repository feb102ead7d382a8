/*
 * Takes a loaded bitmap for a ServicePair and stores it, converted to a smoothed Pict, as the
 * pair's second value. It then asks the owning ModuleConfigParser to finish if nothing else is
 * pending. Load failures reach the owner as a text message through fail.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.pricing.ServicePair;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.a.task.TaskException;

class ImageErrorCallback implements Callback {
    final ModuleConfigParser owner;
    final ServicePair target;

    ImageErrorCallback(final ModuleConfigParser owner, final ServicePair target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result) {
        // The result is cast to Bitmap, so the loader must deliver one.
        this.onImageLoaded((Bitmap) result);
    }

    @Override
    public void onProgress(final float progress) {}

    public void onImageLoaded(final Bitmap input) {
        // create proper icon
        target.setSecond(Pict.fromBitmap(input, PictFormat.INT_SMOOTH));

        // icon loaded > continue
        owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException error) {
        // Only the error's text is passed on, not the exception itself.
        owner.fail("Error loading image: " + error);
    }
}
